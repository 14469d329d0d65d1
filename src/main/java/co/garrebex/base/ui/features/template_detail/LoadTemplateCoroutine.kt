/*
 * Starts a PNG save of the template on the pager's current page. It builds a file name, picks the
 * image URL, hands the template's image URL to the ad-unlock state, and sends a SaveAsPng action
 * whose completion callback is a TemplateScreenLambda. When the current page has no template,
 * nothing happens.
 */
package co.garrebex.base.ui.features.template_detail

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.art.ui.TemplateScreenLambda
import app.ui.helpers.getImageUrl
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun LoadTemplateCoroutine(
    context: Context,
    templates: List<PromptTemplate>,
    stateHolder: PagerState,
    viewModel: TemplateDetailViewModel,
    isPremium: Boolean,
    callbacks: AdUnlockedState,
    scope: CoroutineScope,
    adViewModel: AdUnlockedViewModel,
    state: MutableState<Any?>,
    onDone: MutableState<Any?>
) {
    // For example, a package named com.example gives com.example-template.png, so every save here
    // uses the same name.
    val displayName = buildString {
        append(context.packageName)
        append("-template.png")
    }
    // getOrNull turns an out-of-range page, such as page 3 with three templates, into null instead
    // of throwing, and the save is skipped.
    val template = templates.getOrNull(stateHolder.currentPage)
    template?.let { item ->
        val urlToDownload = item.image
            .ifEmpty { item.getImageUrl() }
        callbacks.updateImageUrl(imageUrl = item.getImageUrl())

        // This local onDone shadows the parameter of the same name, which is passed into
        // TemplateScreenLambda along with the other arguments.
        val onDone = TemplateScreenLambda(
            scope,
            adViewModel,
            item,
            state,
            context,
            onDone,
            2
        )

        // The view model launches the download and save on the IO dispatcher, so this function
        // returns before the image is written.
        viewModel.handleAction(
            SaveAsPng(
                url = urlToDownload,
                displayName = displayName,
                isUserPremium = isPremium,
                onDone = onDone
            )
        )
    }
}
