/*
 * Renders a horizontally swipeable detail view of prompt templates, with a preview, the prompt
 * text and an apply button on each page, plus a modal bottom sheet for export actions.
 * TemplateDetailScreen reads premium, ad and template state from view models and asks the view
 * model to select the passed template. Once the list arrives, it scrolls the pager to that
 * template. Each page pairs a template with the art style at the same index and is drawn by
 * TemplateDetailBody, which uses ThumbnailPreview for the image. The premium flag decides whether
 * the watermark and star icon show and whether taps lead to the subscription route. A shared
 * message text and a visibility flag drive a popup that hides itself after two seconds.
 */
package co.garrebex.base.ui.features.template_detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import co.garrebex.base.R
import co.garrebex.base.ui.features.intro.GenerateArtCoroutine
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.face_swap.builder.MediaPreview
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.bumptech.glide.d_2
import com.facebook.appevents.g_2
import com.facebook.appevents.o_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.h2_2
import common.AppScaffold
import helpers.fallbackImage
import helpers.fallbackThumbnail
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import popup.MessagePopup
import theme.AppColors
import theme.appTypography
import widgets.AssetImage
import widgets.HeightSpacer
import widgets.PrimaryButton
import widgets.SecondaryButton

/**
 * Hosts the pager, the top bar, the message popup, the PDF save launcher and the bottom sheet. The
 * same sheet state is handed to every page so they can close it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun TemplateDetailScreen(
    navController: NavHostController,
    template: PromptTemplate,
    templateDetailVm: TemplateDetailViewModel = koinViewModel(),
    appPremiumViewModel: AppPremiumViewModel = koinViewModel(),
    adUnlockedViewModel: AdUnlockedViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val isPremium = D1_2.e(appPremiumViewModel.premiumState, currentComposer).value.isPremium
    val uiState = D1_2.e(templateDetailVm.uiStateFlow, currentComposer)
    val templateList = uiState.value.templateList
    val artStyleList = uiState.value.artStyleList
    val adState = D1_2.e(adUnlockedViewModel.rewardedAdState, currentComposer).value
    val clipboardManager = LocalClipboardManager.current
    // One holder is shared by the copy action and the sheet actions. Each copy resets it to the
    // copied-to-clipboard text, because an earlier sheet action may have left a different message
    // in it.
    val messageText = remember { mutableStateOf(context.getString(R.string.copied_to_clipboard)) }
    val isShowMessage = remember { mutableStateOf(false) }
    if (isShowMessage.value) {
        MessagePopup(messageText.value, null) { isShowMessage.value = false }
    }
    // The effect restarts whenever the flag flips. After it turns true, the effect waits 2000 ms
    // and clears it. A manual dismiss changes the key to false and cancels the pending delay.
    // Setting it true again while it is already true does not restart the timer.
    LaunchedEffect(isShowMessage.value) {
        if (isShowMessage.value) {
            delay(2000)
            isShowMessage.value = false
        }
    }
    // The page count follows templateList.size, so the pager has zero pages while the list is
    // still empty.
    val pagerState = rememberPagerState { templateList.size }
    // This runs again only when a different template is passed. It hands over artStyleList as it
    // stands at that moment, which may still be empty.
    LaunchedEffect(template) {
        templateDetailVm.selectTemplate(template, artStyleList)
    }
    val coroutineScope = rememberCoroutineScope()
    // Rejecting HalfExpanded makes the sheet move only between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    // Keyed on the list size, so it runs once the list fills and again whenever the size changes.
    // indexOf matches by equality. For example, a template at index 3 of 10 gives scrollToPage(3).
    // A result of -1 leaves the pager where it is, at page 0 on first load.
    LaunchedEffect(templateList.size) {
        val index = templateList.indexOf(template)
        if (index >= 0) {
            coroutineScope.launch { pagerState.scrollToPage(index) }
        }
    }
    // The picker's result is the chosen document Uri, or null when the user cancels. The template
    // is looked up only when the result returns, taken from the page shown at that time. getOrNull
    // covers an empty list.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf"), { result ->
        val item = templateList.getOrNull(pagerState.currentPage)
        if (item != null) {
            coroutineScope.launch {
                templateDetailVm.handleResult(context, item, result)
            }
        }
    })
    // Page n shows templateList[n], which stays in range because the page count equals the list
    // size. It uses artStyleList[n] when that exists, and otherwise a default ArtStyle.
    AppScaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AssetImage(
                    "images/ic_back.svg",
                    Modifier
                        .size(24.dp)
                        .clickable { navController.popBackStack() }
                )
                // The more icon opens the export sheet. show() suspends, so it runs in the
                // composition's coroutine scope.
                AssetImage(
                    "images/ic_more.svg",
                    Modifier
                        .size(24.dp)
                        .clickable { coroutineScope.launch { sheetState.show() } }
                )
            }
        }
    ) { innerPadding ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) { page ->
            TemplateDetailBody(
                navController = navController,
                template = templateList[page],
                sheetState = sheetState,
                style = artStyleList.getOrNull(page) ?: ArtStyle(),
                visible = isPremium,
                onCopyText = {
                    clipboardManager.setText(AnnotatedString(it))
                    messageText.value = context.getString(R.string.copied_to_clipboard)
                    isShowMessage.value = true
                }
            )
        }
    }
    // The layout comes after the scaffold and has empty content, so only its sheet is drawn, over
    // the screen.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Save as PNG and Save as PDF; the saved message shows in the copy popup.
                @Suppress("UNCHECKED_CAST")
                ModalSheetLambda(
                    isPremium, coroutineScope, sheetState, context, templateList, pagerState, templateDetailVm,
                    adUnlockedViewModel.state.collectAsState().value, adUnlockedViewModel, launcher, navController,
                    messageText as MutableState<Any?>, isShowMessage as MutableState<Any?>
                )(this)
                // The button always hides the sheet. It navigates to subscription only for a user
                // who is not premium while the rewarded ad state is not visible.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    onClick = {
                        coroutineScope.launch { sheetState.hide() }
                        if (!isPremium && !adState.visible) {
                            navController.navigate(SubscriptionRoute.route())
                        }
                    }
                ) {
                    Text(text = stringResource(R.string.apply_template))
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetBackgroundColor = AppColors.background(),
    ) {}
}

/**
 * Draws one pager page: the preview, the prompt card when a prompt exists, and a bottom apply
 * button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TemplateDetailBody(
    navController: NavHostController,
    template: PromptTemplate,
    sheetState: ModalBottomSheetState,
    style: ArtStyle,
    visible: Boolean,
    onCopyText: (String) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // isVisible is true for any state other than Hidden, so the back handling below is active
    // whenever the sheet is at all open.
    val isExpanded = sheetState.isVisible
    // Back press closes the sheet while it is shown
    g_2.a(isExpanded, { coroutineScope.launch { sheetState.hide() } }, currentComposer, 0, 0)
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        o_2.a(null, visible, currentComposer, 0)
        // With an empty prompt, the preview is centered in all remaining space and no prompt card
        // is drawn. Otherwise a scrolling column stacks a square preview above the prompt card.
        if (template.prompt.isEmpty()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // ifEmpty replaces only a zero-length string. A blank string made of spaces is
                // passed through unchanged.
                ThumbnailPreview(
                    thumbnail = template.thumbnail.ifEmpty { fallbackThumbnail(template) },
                    data = template.image.ifEmpty { fallbackImage(template) },
                    visible = visible,
                    navController = navController,
                )
            }
        } else {
            // weight(1f) gives the scrolling area whatever height the apply button leaves, so the
            // button stays fixed at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                HeightSpacer()
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The square box fixes the preview's height to the screen width, which
                    // ThumbnailPreview's fillMaxHeight then fills.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        ThumbnailPreview(
                            thumbnail = template.thumbnail.ifEmpty { fallbackThumbnail(template) },
                            data = template.image.ifEmpty { fallbackImage(template) },
                            visible = visible,
                            navController = navController,
                        )
                    }
                }
                // The fixed ratio sets the card height from its width. For example, a card 344 dp
                // wide is about 186.5 dp tall. This bound height is what lets the prompt text
                // scroll inside the outer scroll.
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .aspectRatio(1.844086f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.cardBackground())
                        .padding(8.dp)
                ) {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.prompt),
                                style = appTypography().title
                            )
                            Box {
                                SecondaryButton(
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                    enabled = true,
                                    onClick = {
                                        onCopyText(template.prompt)
                                    }
                                ) {
                                    AssetImage("images/ic_copy.svg", Modifier.size(20.dp))
                                }
                            }
                        }
                        Box(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxWidth()
                                .height(1.5.dp)
                                .background(AppColors.divider())
                        )
                        // The text has its own vertical scroll inside the outer one. fillMaxSize
                        // works here because the card's aspect ratio gives the text a finite
                        // height instead of the outer scroll's unbounded one.
                        Text(
                            text = template.prompt,
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            style = appTypography().body
                        )
                    }
                }
                // Leaves 100 dp of empty space after the card at the end of the scroll.
                HeightSpacer(100.dp)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Only a premium template opened by a user who is not premium goes to subscription.
            // Free templates are generated for everyone, with the premium flag and this page's art
            // style passed along. The built action is invoked at once.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                onClick = {
                    if (!visible && template.isPremium) {
                        navController.navigate(SubscriptionRoute.route())
                    } else {
                        GenerateArtCoroutine(template, visible, style, navController)()
                    }
                }
            ) {
                // The star appears for every user who is not premium, whether or not this template
                // is premium.
                if (!visible) {
                    AssetImage("images/ic_star.svg", Modifier.size(20.dp))
                }
                Text(text = stringResource(R.string.apply_template))
            }
        }
    }
}

/**
 * Shows the media at the loaded thumbnail's own proportions, with corners clipped. For users who
 * are not premium, it overlays a watermark in the corner.
 */
@Composable
fun ThumbnailPreview(
    thumbnail: String,
    data: String,
    visible: Boolean,
    navController: NavHostController,
) {
    // Size.ORIGINAL loads the thumbnail at full size, so intrinsicSize gives its true proportions.
    // This painter is used only to measure. MediaPreview does the drawing.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(thumbnail)
            .size(Size.ORIGINAL)
            .crossfade(true)
            .build()
    )
    // Follow the loaded image's own aspect ratio, square until it has loaded
    val ratioModifier = (imagePainter.state as? AsyncImagePainter.State.Success)?.let {
        // The ratio is width over height. For example, a 1080×1920 image gives 0.5625, so under
        // fillMaxHeight the box becomes 0.5625 times as wide as it is tall.
        val size = it.painter.intrinsicSize
        Modifier.aspectRatio(size.width / size.height)
    } ?: Modifier.aspectRatio(1f)
    // The clip comes after the aspect ratio, so the rounded corners sit on the image's own bounds
    // and not on the padded full-height area.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 16.dp)
            .then(ratioModifier)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.Center
    ) {
        MediaPreview(Modifier.fillMaxSize(), thumbnail, data, ContentScale.Fit)
        // Watermark with a remove button for users without premium
        if (!visible) {
            // The watermark group is pinned to the preview's bottom-end corner. The lambda passed
            // here navigates to the subscription route.
            Box(
                modifier = h2_2.g(
                    3,
                    { navController.navigate(SubscriptionRoute.route()) },
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 2.dp),
                    false
                )
            ) {
                // The top and end padding pull the 69 dp watermark away from the group's corner.
                // This leaves room for the remove icon to overlap its top-right edge.
                AssetImage(
                    "images/ic_watermask.png",
                    Modifier
                        .padding(top = 10.dp, end = 6.dp)
                        .width(69.dp)
                )
                AssetImage(
                    "images/ic_remove.svg",
                    Modifier
                        .align(Alignment.TopEnd)
                        .size(20.dp)
                )
            }
        }
    }
}
