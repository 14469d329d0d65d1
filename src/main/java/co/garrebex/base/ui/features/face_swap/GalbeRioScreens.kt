package co.garrebex.base.ui.features.face_swap

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.h2_2
import icons.AssetIcon
import icons.IconAsset
import kotlinx.coroutines.launch
import picker.rememberMediaPicker
import theme.AppColors
import theme.appTypography

/**
 * A square tile that takes an equal share of the row's width through weight(1f), with an icon
 * above a caption.
 */
@Composable
fun RowScope.ImageCaption(icon: IconAsset, caption: String, onClick: () -> Unit) {
    // The Int argument is a percentage of the tile size, not dp: a 100 dp tile gets 16 dp corners.
    val shape = RoundedCornerShape(16)
    Column(
        modifier = h2_2.g(
            3,
            { onClick() },
            Modifier
                .weight(1f)
                .aspectRatio(1f)
                .background(AppColors.cardBackground, shape)
                .clip(shape),
            false,
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and the caption use the same 50% alpha of the primary text color.
        AssetIcon(icon, size = 32, tint = AppColors.textPrimary.copy(alpha = 0.5f))
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = caption,
            style = appTypography().caption.copy(
                color = AppColors.textPrimary.copy(alpha = 0.5f),
                fontSize = 13.sp,
            ),
        )
    }
}

/**
 * Only the bottom sheet is drawn. content is empty, so nothing shows outside the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalbeRioScreen(
    modifier: Modifier = Modifier,
    isPremium: Boolean,
    onBack: () -> Unit,
    navController: NavController,
    sheetState: ModalBottomSheetState,
    gesturesEnabled: Boolean,
    onSubmit: (GalbeRioStyle, Boolean, Boolean) -> Unit,
    premiumViewModel: AppPremiumViewModel = hiltViewModel(),
    onPremium: () -> Unit,
    onSelectedMedia: (Uri, Boolean) -> Unit,
) {
    // This scope is tied to the composition. It launches sheet hiding, because hide is a suspend
    // call.
    val scope = rememberCoroutineScope()
    // Subscribes to the premium state so the sheet recomposes when it changes.
    val premiumState = premiumViewModel.uiState.collectAsState().value

    // Picked media is always passed on with false as the second argument.
    val pickMedia: () -> Unit = rememberMediaPicker(
        onPremium = onPremium,
        onPicked = { uri: Uri -> onSelectedMedia(uri, false) },
    )

    // The sheet's swipe gestures follow gesturesEnabled, the same flag handed to the sheet
    // content.
    ModalBottomSheetLayout(
        sheetContent = {
            GalbeRioSheetContent(
                isPremium = isPremium,
                gesturesEnabled = gesturesEnabled,
                onSubmit = onSubmit,
                onBack = onBack,
                onPickMedia = pickMedia,
                onDismiss = { scope.launch { sheetState.hide() } },
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = gesturesEnabled,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetBackgroundColor = AppColors.sheetBackground,
        content = {},
    )
}
