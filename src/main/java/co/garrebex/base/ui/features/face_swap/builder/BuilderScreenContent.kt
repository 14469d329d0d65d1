package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.data.galberio.UserFace
import com.google.android.gms.internal.measurement.h2_2
import components.GradientButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors
import theme.appTypography

/**
 * The builder's content: the template preview, the template's faces (the selected one is the face
 * being mapped), the user's saved faces to map onto it with the (+) button that adds a new one,
 * and the generate button below the scrolling part.
 *
 * [selectedFace] holds the id of the selected template face as text (it survives recreation).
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
    selectedFace: MutableState<String?>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    userFaces: List<UserFace>,
    showAdLimitDialog: MutableState<Boolean>,
    isFreeTrial: Boolean,
) {
    // Without a choice yet, the first template face is the one being mapped.
    val selectedFaceId = selectedFace.value?.toLongOrNull() ?: faceMappings.firstOrNull()?.faceId ?: 0L
    val selectedMapping = faceMappings.firstOrNull { it.faceId == selectedFaceId }
    Column(Modifier.navigationBarsPadding().fillMaxSize()) {
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
                ImageComparison(
                    Modifier.fillMaxSize(),
                    thumbnailUrl = style.galbeRioStyle?.thumbnailUrl.orEmpty(),
                    fullImageUrl = currentThumbnail,
                )
            }
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
            Column(Modifier.fillMaxWidth().background(AppColors.surface).padding(16.dp)) {
                Text(
                    stringResource(R.string.face_swap_choose_faces),
                    style = appTypography().title.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(8.dp))
                TemplateFacesRow(Modifier.fillMaxWidth(), faceMappings, selectedFaceId) { _, face ->
                    selectedFace.value = face.faceId.toString()
                }
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        h2_2.g(
                            3,
                            { scope.launch { sheetState.show() } },
                            Modifier.size(56.dp).clip(CircleShape).background(AppColors.accent, CircleShape),
                            false,
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.face_swap_add_face), tint = Color.White)
                    }
                    Spacer(
                        Modifier.padding(start = 8.dp).width(1.dp).height(32.dp)
                            .background(AppColors.onBackground.copy(alpha = 0.2f), RoundedCornerShape(100))
                    )
                    if (userFaces.isEmpty()) {
                        Text(
                            stringResource(R.string.face_swap_add_face_hint),
                            Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                            style = appTypography().body.copy(color = AppColors.primary, fontSize = 16.sp),
                        )
                    } else {
                        // The user's saved faces; a tap maps the face onto the selected template face.
                        val faces = LocalFaceItem(userFaces, selectedMapping?.userFaceUrl.orEmpty()) { face ->
                            if (selectedMapping != null) {
                                builderViewModel.handleAction(UpdateMapping(selectedMapping.faceId, face.imageFile))
                            }
                        }
                        LazyRow(
                            Modifier.weight(1f),
                            contentPadding = PaddingValues(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            items(userFaces.size) { index -> with(faces) { Content(index) } }
                        }
                    }
                }
            }
        }
        GradientButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            contentPadding = PaddingValues(16.dp),
            gradientColors = if (hasSelectedFace) listOf(AppColors.primary, AppColors.primary) else listOf(Color.Transparent, Color.Transparent),
            enabled = hasSelectedFace,
            onClick = {
                onGenerateClick(style, isPremium, navController, isAlreadyShowAd, builderViewModel, showAdLimitDialog, null)
            },
        ) {
            Text(stringResource(R.string.label_generate), style = appTypography().buttonText.copy(fontSize = 18.sp))
            // A free user with free swaps left sees that this one is free.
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
