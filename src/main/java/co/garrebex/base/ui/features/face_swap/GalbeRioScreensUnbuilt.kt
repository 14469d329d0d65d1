package co.garrebex.base.ui.features.face_swap

import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.global.AppPremiumViewModel
import kotlinx.coroutines.launch
import picker.rememberMediaPicker
import theme.AppColors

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
