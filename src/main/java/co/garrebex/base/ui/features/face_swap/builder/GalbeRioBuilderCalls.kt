package co.garrebex.base.ui.features.face_swap.builder

import O0.call
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.data.galberio.UserFace
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import theme.appTypography

/**
 * The builder's content under the name the builder screen calls it by: the first commit's
 * [GalbeRioBuilderContent] (kind 0) run in this composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenContent(
    hasSelectedFace: Boolean,
    style: GalbeRioBuilderArg,
    isPremium: Boolean,
    navController: NavController,
    builderViewModel: GalbeRioBuilderViewModel,
    isAlreadyShowAd: Boolean,
    currentThumbnail: String,
    faceMappings: List<FaceMapping>,
    selectedFace: MutableState<Long>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    userFaces: List<UserFace>,
    showAdLimitDialog: MutableState<Boolean>,
    isFreeTrial: Boolean,
) {
    GalbeRioBuilderContent(
        hasSelectedFace, style, isPremium, navController, builderViewModel, isAlreadyShowAd, currentThumbnail,
        faceMappings, selectedFace, scope, sheetState, userFaces, showAdLimitDialog, isFreeTrial,
    ).invoke(PaddingValues(), currentComposer, 0)
}

/** The builder screen's own composables, as the decompiled content calls them (composer by hand). */
object GalbeRioBuilderWidgets {
    /** The template preview ([ImageComparison]); bit 3 of [defaults] leaves the content scale at Fit. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun stylePreview(
        modifier: Modifier,
        thumbnailUrl: String?,
        imageUrl: String?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call {
            ImageComparison(modifier, thumbnailUrl.orEmpty(), imageUrl.orEmpty(), contentScale ?: ContentScale.Fit)
        }
    }

    /** The template's faces ([TemplateFacesRow]); [onSelected] gets the index and the face. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun faceSelector(
        modifier: Modifier,
        faces: List<*>,
        selectedFaceId: Long,
        onSelected: Function2<Any?, Any?, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call {
            TemplateFacesRow(modifier, faces as List<FaceMapping>, selectedFaceId) { index, face -> onSelected(index, face) }
        }
    }

    /** The user's saved faces ([UserFacesRow]); [onPicked] gets the tapped face. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun imageGallery(
        modifier: Modifier,
        images: List<*>,
        selectedImageUrl: String?,
        onPicked: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        composer.call {
            UserFacesRow(modifier, images as List<UserFace>, selectedImageUrl) { face -> onPicked(face) }
        }
    }
}

/**
 * The generate button's label: "Generate", and "Free" beside it while a free user still has free
 * swaps ([isFreeTrial]). The premium flag and the enabled state the first commit passes along
 * are not read here.
 */
class GenerateButtonContent(
    private val isFreeTrial: Boolean,
    @Suppress("unused") private val isPremium: Boolean,
    @Suppress("unused") private val enabled: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        composer.call {
            Text(stringResource(R.string.label_generate), style = appTypography().buttonText.copy(fontSize = 18.sp))
            if (isFreeTrial) {
                Text(
                    stringResource(R.string.label_free),
                    Modifier.padding(start = 8.dp),
                    style = appTypography().label.copy(color = AppColors.accent),
                )
            }
        }
    }
}
