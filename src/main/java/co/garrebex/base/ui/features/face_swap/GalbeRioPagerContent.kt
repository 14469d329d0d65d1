package co.garrebex.base.ui.features.face_swap

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.template_detail.TemplateDetailBody
import co.garrebex.base.ui.global.AppGlobalState
import app.ui.helpers.getImageUrl

/**
 * Page content of the template pager: each page shows one template together with
 * the art style whose name matches the template's style, if any.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun galbeRioPagerContent(
    styles: List<ArtStyle>,
    templates: List<PromptTemplate>,
    appState: AppGlobalState,
    navController: NavHostController,
    sheetState: ModalBottomSheetState,
    isPremium: Boolean,
    clipboardManager: ClipboardManager,
    context: Context,
    copiedPrompt: MutableState<String?>,
    showCopied: MutableState<Boolean>,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val style = styles.firstOrNull { it.name == templates[page].style }
    val template = templates[page]
    val imageUrl = template.getImageUrl()
    appState.preloadImage(imageUrl)
    TemplateDetailBody(
        navController,
        template,
        sheetState,
        // The built body takes a style; no matching one gets the empty style, as its screen does.
        style ?: ArtStyle(),
        isPremium,
        { prompt ->
            clipboardManager.setText(AnnotatedString(prompt))
            // Both states are written in the same callback, so the next recomposition sees the new
            // prompt and showCopied set to true together.
            copiedPrompt.value = prompt
            // This is only ever set to true here, so showing the copied notice again for a new
            // prompt depends on the flag being cleared elsewhere.
            showCopied.value = true
            // The toast shows the full prompt text, not a fixed message, so a long prompt appears
            // in full for the short duration.
            Toast.makeText(context, prompt, Toast.LENGTH_SHORT).show()
        },
    )
}
