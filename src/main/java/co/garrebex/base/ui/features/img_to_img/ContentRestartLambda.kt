package co.garrebex.base.ui.features.img_to_img

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

import androidx.navigation.NavHostController
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.TxtToImgContent
import co.garrebex.base.ui.global.AppPremiumViewModel

/** Restart block of the text-to-image content: composes it again with the same arguments. */
class ContentRestartLambda(
    private val navController: NavHostController,
    private val template: PromptTemplate?,
    private val onSeeAll: Function1<Any?, Any?>,
    private val onShowPromptBuilder: Function0<Any?>,
    private val promptGenerateViewModel: PromptGenerateViewModel,
    private val appPremiumViewModel: AppPremiumViewModel,
    private val discoverState: DiscoveryState,
    private val listState: LazyListState,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        TxtToImgContent(
            navController, template, onSeeAll, onShowPromptBuilder, promptGenerateViewModel, appPremiumViewModel,
            discoverState, listState, composer as Composer, O0.b_2.z(changed or 1)
        )
        return Unit
    }
}
