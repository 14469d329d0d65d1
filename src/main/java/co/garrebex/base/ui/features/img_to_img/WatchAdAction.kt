package co.garrebex.base.ui.features.img_to_img

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.galberio.AbstractEncoder
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import kotlinx.coroutines.CoroutineScope
import params.ResultParams

/**
 * The no-ads dialog's watch-ad button: the dialog closes and the face swap runs again behind an
 * ad ([AbstractEncoder.dispatchGalbeRio], the flags in the order the first commit's
 * GalbeRioHideAction hands them); when again no ad can be shown the dialog reopens.
 */
class WatchAdAction(
    private val noAdsDialog: MutableState<Any?>,
    private val infoDialog: MutableState<Any?>,
    private val params: ResultParams,
    private val scope: CoroutineScope,
    private val artGenerateViewModel: ArtGenerateViewModel,
    private val viewModel: GalbeRioResultViewModel,
    private val navController: NavHostController,
    private val isPremium: Boolean,
    private val isRemoveAds: Boolean,
) : () -> Unit {
    override fun invoke() {
        noAdsDialog.value = false
        AbstractEncoder.dispatchGalbeRio(
            infoDialog, noAdsDialog, params, scope, artGenerateViewModel, viewModel, navController, isPremium, isRemoveAds,
        )
    }
}
