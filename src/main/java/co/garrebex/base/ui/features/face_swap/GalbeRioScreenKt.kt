// The decompiled Java restart lambdas call these as GalbeRioScreenKt.*
@file:JvmName("GalbeRioScreenKt")

package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.h2_2
import components.AppTopBar
import app.art.ui.AssetImage
import app.art.ui.BottomSheet
import components.GradientButton
import components.RenderPromptGroups
import components.SpacerHeight
import components.StyleCategoryRow
import components.StyleItem
import config.RemoteConfig
import core.appJson
import diagnostics.reportError
import dialogs.LoadingDialog
import dialogs.MessageDialog
import icons.FontIcon
import icons.FontIconType
import icons.FontIcons
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import logging.Logger
import media.rememberImagePicker
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import theme.AccentColor
import theme.ErrorColor
import theme.SuccessColor
import theme.TextPrimaryColor
import theme.ThemeColors
import theme.appTypography

/**
 * Shows a two-page face swap picker: the first page lists template styles grouped by category, and
 * the second lists the user's uploaded styles along with an upload entry point. The screen reads
 * its styles and loading/error flags from GalbeRioViewModel.uiState and the premium flag from
 * AppPremiumViewModel, and uses remote config values to decide which styles are new, which are
 * free and how many uploads are allowed. A tap in a category row, in the see-all bottom sheet or
 * in the uploaded grid reaches navigateFromGalbeRioStyle through one remembered coroutine scope.
 * The page and the sheet share onSeeAllCategory and modalBottomSheetState, so the sheet shows
 * whichever category was last opened. Styles are requested once when the screen first composes,
 * and the loading, error and unsupported-format dialogs are drawn over the content.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun GalbeRioScreen(
    navController: NavController,
    viewModel: GalbeRioViewModel = koinViewModel(),
    purchaseViewModel: AppPremiumViewModel = koinViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val isPremium = purchaseViewModel.premiumState.collectAsState().value.isPremium
    val uiState = viewModel.uiState.collectAsState().value
    val templateStyles = uiState.templateStyles
    val uploadedStyles = uiState.uploadedStyles

    // Ids of all styles in the categories that remote config marks as new
    val newIds = remember(templateStyles.size) {
        val categories = try {
            val json = RemoteConfig.getInstance().getString("face_swap_new_categories")
            appJson.decodeFromString(ListSerializer(String.serializer()), json)
        } catch (e: Exception) {
            Logger.e(RemoteConfig.TAG)
            reportError()
            emptyList()
        }
        categories.map { category -> templateStyles[category]?.map { it.id } ?: emptyList() }.flatten()
    }

    // The first styles of every category except "Hot" are free
    val freeIds = remember(templateStyles.size) {
        // With a config value of 3, each category other than "Hot" contributes its first three
        // ids. A count of 0 frees nothing, and a count larger than a category's size frees the
        // whole category.
        val freeCount = RemoteConfig.getInstance().getLong("face_swap_free_items_count").toInt()
        templateStyles
            .mapValues { (category, styles) -> if (category == "Hot") emptyList() else styles.take(freeCount) }
            .values
            .flatten()
            .map { it.id }
    }

    // The pager has exactly two pages: 0 shows the templates and 1 shows the uploaded images, and
    // PagerIndicator uses the same indices.
    val pagerState = rememberPagerState(initialPage = 0) { 2 }

    // Holds the category whose full list the bottom sheet renders. It is written before the sheet
    // is shown and cleared after a sheet item is tapped.
    val onSeeAllCategory = remember { mutableStateOf("") }

    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // This is saveable rather than plain remember, so the unsupported-format dialog stays open
    // across configuration changes.
    val showUnsupportedFormat = rememberSaveable { mutableStateOf(false) }

    // The picked uri goes to the view model together with navController and a callback that the
    // view model can call to raise the unsupported-format dialog.
    val pickImage = rememberImagePicker(onImagePicked = { uri ->
        viewModel.onImagePicked(uri, navController) { showUnsupportedFormat.value = true }
    })

    // The limit is a Long from config, compared against the list size. The only upload button
    // UploadedStyles draws is in its empty state, where the size is 0, so this gate blocks picking
    // only when the configured maximum is 0 or below.
    val canUpload = uploadedStyles.size < RemoteConfig.getInstance().getLong("face_swap_max_upload")

    // The Unit key makes loadStyles run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadStyles()
    }

    // This dialog and the one below for isLoading are driven by separate flags, so both can be
    // shown at the same time.
    if (uiState.uploading) {
        LoadingDialog()
    }

    Scaffold(
        topBar = { AppTopBar(onBack = { navController.popBackStack() }) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            PagerIndicator(pagerState)
            HorizontalPager(state = pagerState) { page ->
                if (page == 0) {
                    CategorizedStyles(
                        mapStyles = templateStyles,
                        isPremium = isPremium,
                        newIds = newIds,
                        freeIds = freeIds,
                        onSeeAll = { category ->
                            onSeeAllCategory.value = category
                            coroutineScope.launch { modalBottomSheetState.show() }
                        },
                        onSelected = { style, isLocked, _ ->
                            coroutineScope.launch { navigateFromGalbeRioStyle(modalBottomSheetState, isLocked, navController, style, mutableStateOf(templateStyles.categoryOf(style))) }
                        }
                    )
                } else {
                    UploadedStyles(
                        uploadedStyles = uploadedStyles,
                        onSelected = { style ->
                            coroutineScope.launch { navigateFromGalbeRioStyle(modalBottomSheetState, false, navController, style, mutableStateOf("")) }
                        },
                        onUpload = {
                            if (canUpload) {
                                pickImage()
                            }
                        }
                    )
                }
            }
        }
    }

    // The sheet is composed after the Scaffold, so it overlays the whole screen. The lookup uses
    // the selected category, and an unknown key falls back to an empty list.
    styleBottomSheet(
        modalBottomSheetState,
        templateStyles[onSeeAllCategory.value] ?: emptyList(),
        newIds,
        freeIds,
        isPremium,
        onSeeAllCategory.value,
    ) { style, isLocked ->
        coroutineScope.launch { modalBottomSheetState.hide() }
        // Hiding the sheet and navigating are launched as two separate coroutines on the same
        // scope. The hide is not awaited before the navigation starts.
        onSeeAllCategory.value = ""
        coroutineScope.launch { navigateFromGalbeRioStyle(modalBottomSheetState, isLocked, navController, style, mutableStateOf(templateStyles.categoryOf(style))) }
    }

    if (showUnsupportedFormat.value) {
        MessageDialog(
            title = "Format is not supported",
            message = "Please upload jpg or png images",
            onDismiss = { showUnsupportedFormat.value = false }
        )
    }

    if (uiState.isLoading) {
        LoadingDialog()
    }

    if (uiState.isError) {
        MessageDialog(onDismiss = { viewModel.dismissError() })
    }
}

/**
 * The Int overload of RoundedCornerShape takes a percentage, so each corner is 16% of the shape's
 * shorter side.
 */
val cardShape = RoundedCornerShape(16)


/**
 * The list is nullable, but GalbeRioScreen always passes a non-null list, falling back to an empty
 * one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun styleBottomSheet(
    modalBottomSheetState: ModalBottomSheetState,
    list: List<GalbeRioStyle>?,
    newIds: List<Long>,
    freeIds: List<Long>,
    isPremium: Boolean,
    title: String,
    onTap: (GalbeRioStyle, Boolean) -> Unit,
) {
    // With gestures disabled the sheet cannot be dragged shut; it closes only when the caller
    // hides it, as GalbeRioScreen does in onTap.
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState,
        gesturesEnabled = false,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        showHandle = true,
    ) {
        // Locking and new/free badges are computed inside RenderPromptGroups from the id lists and
        // the premium flag passed here.
        RenderPromptGroups(
            title = title,
            isPremiumUser = isPremium,
            styles = list,
            newIds = newIds,
            freeIds = freeIds,
            onSelectItem = onTap
        )
    }
}

@Composable
fun CategorizedStyles(
    mapStyles: Map<String, List<GalbeRioStyle>>,
    isPremium: Boolean,
    newIds: List<Long>,
    freeIds: List<Long>,
    onSeeAll: (String) -> Unit,
    onSelected: (GalbeRioStyle, Boolean, Boolean) -> Unit,
) {

    // Each category becomes one lazy item, in the map's iteration order, with 22dp between rows.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(22.dp)
    ) {
        mapStyles.forEach { (category, styles) ->
            item {
                StyleCategoryRow(
                    category = category,
                    styles = styles,
                    isPremium = isPremium,
                    newIds = newIds,
                    freeIds = freeIds,
                    onSeeAll = onSeeAll,
                    onSelected = onSelected
                )
            }
        }
    }

}


@Composable
fun UploadedStyles(
    uploadedStyles: List<GalbeRioStyle>,
    onSelected: (GalbeRioStyle) -> Unit,
    onUpload: () -> Unit
) {

        // With no uploads, a centered empty state is shown with do/don't hints and the only upload
        // button on this page.
        if (uploadedStyles.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AssetImage(
                    assetPath = "images/bg_empty_uploaded.png",
                    modifier = Modifier.fillMaxWidth(0.7f),
                    contentScale = ContentScale.FillWidth
                )
                SpacerHeight(32.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(0.7f).padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FontIcon(FontIcons.Check, size = 24.dp, tint = SuccessColor)
                    Text(text = stringResource(R.string.face_swap_upload_do))
                }
                SpacerHeight(8.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(0.7f).padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This error-tinted icon marks the "don't" hint, mirroring the success-tinted
                    // check above.
                    FontIcon(FontIconType(61527, 0), size = 24.dp, tint = ErrorColor)
                    Text(text = stringResource(R.string.face_swap_upload_dont))
                }
                SpacerHeight()
                GradientButton(
                    modifier = Modifier.fillMaxWidth(0.7f),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                    gradientColors = listOf(ThemeColors.primary, ThemeColors.primary),
                    enabled = true,
                    onClick = { onUpload() }
                ) {
                    Text(text = stringResource(R.string.label_upload))
                }
            }
        } else {
            // With uploads present, the page shows a hint row with the configured upload maximum
            // above a grid of the styles; no upload button is shown in this state.
            Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                ) {
                    FontIcon(FontIcons.Info)
                    Text(
                        text = stringResource(
                            R.string.face_swap_max_upload_info,
                            RemoteConfig.getInstance().getLong("face_swap_max_upload")
                        ),
                        modifier = Modifier.weight(1f).padding(start = 8.dp),
                        style = appTypography().label.copy(
                            color = TextPrimaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
                // There are two fixed columns whose items may differ in height.
                // navigationBarsPadding keeps the last row clear of the system navigation bar.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    modifier = Modifier.navigationBarsPadding().fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                    verticalItemSpacing = 12.dp,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(uploadedStyles) { style ->
                        StyleItem(style = style, onClick = { onSelected(style) })
                    }
                }
            }
        }
    }


/**
 * Draws the two tab labels above the pager. Tapping a label animates the pager to that page, and
 * the label of pagerState.currentPage is drawn bold with an accent underline.
 */
@Composable
fun PagerIndicator(pagerState: PagerState) {
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The lambda passed in launches the animated scroll to page 0 on this composable's own
        // scope, so it does not depend on the screen's scope.
        Box(
            modifier = h2_2.g(3, { coroutineScope.launch { pagerState.animateScrollToPage(0) } }, Modifier, false),
            contentAlignment = Alignment.BottomCenter
        ) {
            Text(
                text = stringResource(R.string.label_templates),
                modifier = Modifier.padding(vertical = 12.dp),
                style = appTypography().body.copy(
                    fontSize = 16.sp,
                    fontWeight = if (pagerState.currentPage == 0) FontWeight.Bold else FontWeight.SemiBold
                )
            )
            if (pagerState.currentPage == 0) {
                // The underline width is fixed per tab (80dp here and 65dp for the second), not
                // measured from the label text.
                Spacer(
                    modifier = Modifier.width(80.dp).height(2.dp).background(AccentColor, RectangleShape)
                )
            }
        }
        // This is the same as the first tab but targets page 1, the uploaded images.
        Box(
            modifier = h2_2.g(3, { coroutineScope.launch { pagerState.animateScrollToPage(1) } }, Modifier, false),
            contentAlignment = Alignment.BottomCenter
        ) {
            Text(
                text = stringResource(R.string.label_my_images),
                modifier = Modifier.padding(vertical = 12.dp),
                style = appTypography().body.copy(
                    fontSize = 16.sp,
                    fontWeight = if (pagerState.currentPage == 1) FontWeight.Bold else FontWeight.SemiBold
                )
            )
            if (pagerState.currentPage == 1) {
                Spacer(
                    modifier = Modifier.width(65.dp).height(2.dp).background(AccentColor, RectangleShape)
                )
            }
        }
    }
}
