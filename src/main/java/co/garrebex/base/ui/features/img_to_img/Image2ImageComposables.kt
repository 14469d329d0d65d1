/*
 * Hosts the image-to-image screen by reading state from the image-to-image, premium and discovery
 * view models, sending the first-load event while the style list is empty, and drawing the content
 * above a bottom sheet that lists all styles. Image2ImageScreen owns the list state, sheet state
 * and coroutine scope and passes them down to ImageToImageContent and AllStylesSheetContent. The
 * same generate lambda reaches both the body and the ad limit dialog's continue action.
 */
package co.garrebex.base.ui.features.img_to_img

import analytics.AnalyticsManager
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.art.ui.ScreenActionHandler
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import common.BaseScreen
import components.AppModalBottomSheet
import dialogs.AdLimitDialog
import kotlinx.coroutines.launch
import app.startup.UsageQuota

/**
 * Is true only when the selected style is premium and UsageQuota.isWithinLimit allows its id. With
 * no style selected, the second operand is false, so the result is false whatever the quota says.
 * The quota is still checked first, with a null id.
 */
fun isPremiumGate(state: State<ImagePromptState>): Boolean =
    UsageQuota.isWithinLimit(state.value.prompt.style?.id) && state.value.prompt.style?.isPremium == true

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Image2ImageScreen(
    navController: NavController,
    onAction: ScreenActions?,
    imageToImageViewModel: Image2ImageViewModel = hiltViewModel(),
    premiumViewModel: AppPremiumViewModel = hiltViewModel(),
    discoveryViewModel: DiscoveryViewModel = hiltViewModel()
) {
    // Refreshes discovery on first composition and again whenever onAction changes by equality.
    LaunchedEffect(onAction) {
        discoveryViewModel.refresh()
    }
    val discoverState = discoveryViewModel.state.collectAsState().value
    val scope = rememberCoroutineScope()
    val isPremium = premiumViewModel.state.collectAsState().value.isPremium
    val listState = rememberLazyListState()
    val viewState = imageToImageViewModel.state.collectAsState()
    val prompt = viewState.value.prompt
    val artStyles = viewState.value.artStyles
    // Scroll the style list to the selected style.
    LaunchedEffect(prompt.style, artStyles.size) {
        // Gives -1 when no style's id matches the selected one. Keying on the list size lets the
        // scroll happen once the styles arrive, even if the style was set earlier.
        val position = artStyles.indexOfFirst { it.id == prompt.style?.id }
        if (position != -1) {
            listState.scrollToItem(position)
        }
    }
    // Starts hidden and, with the half-expanded state skipped, show() opens it fully.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Keyed on isEmpty() rather than the list, so later changes that keep the list non-empty do
    // not dispatch FirstLoad again. FirstLoad is what fills the list, so it is sent while the list
    // is still empty; nothing is sent when onAction is null.
    LaunchedEffect(onAction, artStyles.isEmpty()) {
        if (artStyles.isEmpty() && onAction != null) {
            imageToImageViewModel.handleAction(onAction.toFirstLoad())
        }
    }
    val focusManager = LocalFocusManager.current
    // The onSeeAll lambda ignores the list it is given and only opens the sheet.
    ImageToImageContent(
        navController = navController,
        onAction = onAction,
        onSeeAll = {
            scope.launch {
                // show() is a suspend call, so it runs in the scope remembered for this
                // composition.
                sheetState.show()
            }
        },
        viewModel = imageToImageViewModel,
        premiumViewModel = premiumViewModel,
        discoverState = discoverState,
        listState = listState,
        onGenerate = {
            // Clears focus, then opens generating (or the result screen with generate_on_result).
            ScreenActionHandler(focusManager, navController as NavHostController, prompt)()
        }
    )
    // The sheet stays in composition with the screen and is only shown or hidden through
    // sheetState.
    AppModalBottomSheet(
        sheetState = sheetState,
        isFullScreen = false,
        dismissOnOutsideClick = true
    ) {
        AllStylesSheetContent(
            artStyles,
            prompt,
            isPremium,
            viewState,
            scope,
            sheetState,
            imageToImageViewModel,
            navController
        )
    }
}

/**
 * Renders the screen body inside BaseScreen and hosts the ad limit dialog. The dialog flag is
 * handed to ImageToImageBody as a MutableState, so the body can raise it, and every dialog
 * callback lowers it again.
 */
@Composable
fun ImageToImageContent(
    navController: NavController,
    onAction: ScreenActions?,
    onSeeAll: (List<ArtStyle>) -> Unit,
    viewModel: Image2ImageViewModel,
    premiumViewModel: AppPremiumViewModel,
    discoverState: DiscoveryState,
    listState: LazyListState,
    onGenerate: () -> Unit
) {
    val context = LocalContext.current
    val premiumState = premiumViewModel.state.collectAsState()
    val isPremium = premiumState.value.isPremium
    val isTrial = premiumState.value.isTrial
    val viewState = viewModel.state.collectAsState()
    val prompt = viewState.value.prompt
    val commonState = viewModel.commonState.collectAsState().value
    val isSelectedStyle = prompt.style != null
    val isLoading = viewState.value.isLoading
    // Held with remember, so it survives recomposition but resets when this composable leaves
    // composition.
    val isShowAdLimitDialog = remember { mutableStateOf(false) }

    if (isShowAdLimitDialog.value) {
        // Keyed on Unit inside the if, so the event is logged once each time the dialog appears;
        // closing and reopening it logs again.
        LaunchedEffect(Unit) {
            AnalyticsManager.logEvent("POPUP_TIRED", "AdLimitDialog")
        }
        // Continue runs the same onGenerate as the body's own generate action, after hiding the
        // dialog.
        AdLimitDialog(
            onDismiss = {
                isShowAdLimitDialog.value = false
            },
            onBuyPremium = {
                isShowAdLimitDialog.value = false
                navController.navigateToPremium()
            },
            onContinueGenerate = {
                isShowAdLimitDialog.value = false
                onGenerate()
            }
        )
    }

    RoundedCornerShape(100)
    val focusManager = LocalFocusManager.current
    // commonState from the view model is given to BaseScreen alongside the content.
    BaseScreen(
        commonState = commonState,
        topBar = {
            ImageToImageTopBar(navController, focusManager)
        }
    ) {
        ImageToImageBody(
            isPremium,
            navController,
            viewModel,
            onAction,
            prompt,
            onSeeAll,
            listState,
            discoverState,
            isSelectedStyle,
            onGenerate,
            viewState,
            isLoading,
            isShowAdLimitDialog,
            isTrial
        )
    }
}
