// The decompiled Java restart lambdas call these as HomeSection.*
@file:JvmName("HomeSection")

package co.garrebex.base.ui.features.home

import co.garrebex.base.R
import app.core.AnalyticsTracker
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.offer.offer
import co.garrebex.base.ui.features.offer.startTime
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.internal.measurement.h2_2
import app.art.ui.NavigationAction
import app.art.ui.VideoPlayerView as PlayerViewContainer
import components.ScreenSession
import app.art.ui.AssetImage as SvgAssetImage
import app.art.ui.createAssetExoPlayer as rememberExoPlayer
import config.RemoteConfigManager
import core.appJson
import feature.AiTool
import co.garrebex.base.ui.features.ai_editor.AIEditorToolType
import app.premium.screen.GalleryArg
import icons.AppIcon
import icons.AppIcons
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import model.HomeMenuItem
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import theme.AppTheme
import theme.AppTypography
import theme.BaseBlack
import theme.PrimaryColor
import timber.log.Timber
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

@Composable
fun CountdownTimer(modifier: Modifier, remainingTime: Duration, variant: Int) {
    // Nothing is drawn unless at least one whole second remains, so zero, negative and sub-second
    // durations show no banner.
    if (remainingTime.inWholeSeconds > 0) {
        // Only the minutes within the current hour are shown, so whole hours are dropped: 3725
        // seconds gives 62 whole minutes, 62 % 60 = 2, and 3725 % 60 = 5 seconds, which prints
        // "02:05". The max with 0 keeps the value from going below zero.
        val minutes = max(0L, remainingTime.inWholeMinutes % 60)
        val seconds = max(0L, remainingTime.inWholeSeconds % 60)
        CountdownContent(modifier) {
            // The pattern pads each part to two digits, so 2 minutes and 5 seconds become "02:05"
            // rather than "2:5".
            Text(text = "%02d:%02d".format(minutes, seconds))
        }
    }
}

@Composable
fun AnimatedCountdownTimer(
    modifier: Modifier,
    remainingTime: Duration,
    variant: Int,
) {
    // isVisible is remembered with true and nothing in this function sets it again, so only
    // remainingTime decides whether the banner is drawn.
    var isVisible by remember { mutableStateOf(true) }

    if (remainingTime.inWholeSeconds > 0 && isVisible) {
        // The same modulo arithmetic as CountdownTimer applies here: any whole hours are discarded
        // and only mm:ss of the last hour is shown.
        val minutes = max(0L, remainingTime.inWholeMinutes % 60)
        val seconds = max(0L, remainingTime.inWholeSeconds % 60)
        CountdownContent(modifier) {
            Text(text = "%02d:%02d".format(minutes, seconds))
        }
    }
}

// Draws the countdown background image stretched to the measured size of the content
@Composable
fun CountdownContent(modifier: Modifier, content: @Composable () -> Unit) {
    // This holds the last measured size of the content in pixels. It starts at Size.Zero, so on
    // the first frame the background has no size. After onSizeChanged reports the real size, a
    // recomposition resizes the image to match.
    var contentSize by remember { mutableStateOf(Size.Zero) }
    val density = LocalDensity.current
    // The pixel size is converted to dp with the current density so that it can be passed to
    // Modifier.size. For example, 300 px at density 2.0 becomes 150 dp.
    val width = with(density) { contentSize.width.toDp() }
    val height = with(density) { contentSize.height.toDp() }

    // Box without alignment stacks its children in order, so the stretched image is drawn first
    // and the content is drawn on top of it.
    Box {
        // The caller's modifier is applied here and again to the content box, so padding or
        // offsets on it affect both layers the same way.
        Image(
            painter = painterResource(R.drawable.bg_countdown_banner),
            contentDescription = null,
            modifier = modifier.size(width, height),
            contentScale = ContentScale.FillBounds,
        )
        // onSizeChanged writes the content's measured size back into contentSize, which drives the
        // image size above. The background therefore follows the text whenever the content's size
        // changes.
        Box(modifier = modifier.onSizeChanged { contentSize = it.toSize() }) {
            content()
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeatureSection(
    items: List<HomeMenuItem>,
    onItemTapped: (HomeMenuItem) -> Unit,
    onSeeAllTapped: () -> Unit,
) {
    // The section is a header row with a title and a see-all action, followed by a wrapping grid
    // of feature tiles.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.features),
                style = AppTypography.displayMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold),
            )
            // The see-all label is drawn at 40% alpha of the primary text colour. onSeeAllTapped
            // is passed into the modifier call.
            Text(
                text = stringResource(R.string.see_all),
                modifier = h2_2.g(3, onSeeAllTapped, Modifier, false),
                style = AppTypography.titleSmall.copy(
                    color = AppTheme.colors.textPrimary.copy(alpha = 0.4f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        // FlowRow wraps after three tiles, and SpaceBetween spreads each row across the full
        // width. For example, seven items give rows of 3, 3 and 1, with 8 dp between rows.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 3,
        ) {
            // Each tile captures its own item, so a tap reports exactly that HomeMenuItem to the
            // caller.
            items.forEach { item ->
                FeatureItem(item = item, onClick = { onItemTapped(item) })
            }
        }
    }
}

@Composable
fun LoadingDialog() {
    // The dialog ignores both back presses and taps outside it, and onDismissRequest does nothing.
    // It disappears only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // The dialog holds only an indeterminate spinner, with no cancel control.
        CircularProgressIndicator()
    }
}

@Composable
fun HomeMenu(
    navController: NavController,
    premiumViewModel: AppPremiumViewModel = koinViewModel(),
    menuViewModel: HomeMenuViewModel = koinViewModel(),
) {
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    // Menu order comes from remote config, with a built-in fallback
    val artTypes = remember {
        val json = RemoteConfigManager.getInstance().getString("home_menu_items")
        val types = try {
            // The remote string is parsed as a JSON array of ArtType values with the shared
            // appJson instance. Any exception, including malformed JSON, falls through to the
            // fixed list.
            appJson.decodeFromString(ListSerializer(ArtType.serializer()), json)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback order is editor, text-to-image, image-to-image, then face swap.
            listOf(
                ArtType.AI_EDITOR,
                ArtType.TXT_IMG,
                ArtType.IMG_IMG,
                ArtType.FACE_SWAP,
            )
        }
        mutableStateOf(types)
    }

    premiumViewModel.premiumState.collectAsState().value

    val screenSession = remember { ScreenSession() }

    // The view model's ui state supplies the three content lists. Each new emission recomposes
    // this screen with the updated lists.
    val state by menuViewModel.uiState.collectAsState()
    val styleItems = state.styleItems
    val galbeRioItems = state.galbeRioItems
    val featureItems = state.featureItems

    // The tool grid is two rows of four cells. The null in the second row is an empty placeholder
    // that still takes a quarter of the width, so the three real tools line up with the columns of
    // the first row.
    val tools = remember {
        listOf(
            listOf(AiTool.MAGIC_BRUSH, AiTool.AI_ENHANCE, AiTool.AI_PHOTO, AiTool.AI_RESTORE),
            listOf(AiTool.FACES_SWAP, AiTool.AI_PROMPT, AiTool.AI_RESIZE, null),
        )
    }

    // This flag gates the blocking LoadingDialog, which is drawn outside the Scaffold.
    val showLoading = remember { mutableStateOf(false) }
    if (showLoading.value) {
        LoadingDialog()
    }

    Scaffold(modifier = Modifier.fillMaxSize()) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Each entry of tools becomes one horizontal row in the lazy column, placed above the
            // three content sections.
            items(tools) { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // Every cell gets weight 1, so with four cells each takes 25% of the row width
                    // whether or not it holds a tool.
                    row.forEach { tool ->
                        Box(modifier = Modifier.weight(1f)) {
                            // Null cells still lay out an empty weighted Box but draw no ToolItem,
                            // so they leave blank space and cannot be tapped.
                            if (tool != null) {
                                // No HomeMenuItem is passed, so navigateToTool takes its generic
                                // branches, such as the plain gallery or face-swap screen.
                                ToolItem(tool = tool, onClick = { navigateToTool(tool, navController, null) })
                            }
                        }
                    }
                }
            }
            item {
                // Style items open through navigateToArtType, which picks the destination from
                // each item's type string.
                StaggeredGrid(
                    items = styleItems,
                    onItemTapped = { navigateToArtType(navController, it) },
                    onSeeAllTapped = { NavigationAction(navController, 27)() },
                )
            }
            item {
                // Face-swap style items use the same type-based routing as the trending section.
                GalbeRioSection(
                    items = galbeRioItems,
                    onItemTapped = { navigateToArtType(navController, it) },
                    onSeeAllTapped = { NavigationAction(navController, 28)() },
                )
            }
            item {
                // Feature items are routed by type too, but this section's see-all uses
                // HomeNavigationAction rather than NavigationAction.
                FeatureSection(
                    items = featureItems,
                    onItemTapped = { navigateToArtType(navController, it) },
                    onSeeAllTapped = { HomeNavigationAction(navController, 0)() },
                )
            }
        }
    }
}

@Composable
fun StaggeredGrid(
    items: List<HomeMenuItem>,
    onItemTapped: (HomeMenuItem) -> Unit,
    onSeeAllTapped: () -> Unit,
) {
    // Groups alternate between a single item and four items
    val chunkedItems = remember(items) {
        // The items are split into consecutive groups whose sizes alternate 1, 4, 1, 4, and so on,
        // starting with a single item. Each group becomes one column in the horizontal row.
        val result = mutableListOf<List<HomeMenuItem>>()
        val size1 = 1
        val size2 = 4
        var currentIndex = 0
        var isLeft = true

        // Example with 7 items: the groups are [0], [1..4], then [5,6]. The last group is cut
        // short because nextIndex is clamped to items.size. An empty list produces no groups.
        while (currentIndex < items.size) {
            val currentGroupSize = if (isLeft) size1 else size2
            val nextIndex = minOf(currentIndex + currentGroupSize, items.size)
            // subList returns a view onto items rather than a copy, so the groups depend on the
            // list passed in not being mutated afterwards.
            result.add(items.subList(currentIndex, nextIndex))

            currentIndex = nextIndex
            // The group size is flipped after every group, which gives the staggered pattern of
            // one large tile and then a block of four.
            isLeft = !isLeft
        }
        // The result is recomputed only when the items reference changes, because remember is
        // keyed on items.
        result
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.home_trending_title),
                style = AppTypography.displayMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold),
            )
            Text(
                text = stringResource(R.string.see_all),
                modifier = h2_2.g(3, onSeeAllTapped, Modifier, false),
                style = AppTypography.titleSmall.copy(
                    color = AppTheme.colors.textPrimary.copy(alpha = 0.4f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        // The row has a fixed height of 220 dp, so each StaggeredGridRow must fit its one or four
        // tiles into that height. Groups are spaced 8 dp apart.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chunk is rendered as one group, with the same 8 dp gap inside the group as
            // between groups.
            items(chunkedItems) { group ->
                StaggeredGridRow(
                    items = group,
                    gap = 8.dp,
                    onItemTap = onItemTapped,
                )
            }
        }
    }
}

@Composable
fun GalbeRioSection(
    items: List<HomeMenuItem>,
    onItemTapped: (HomeMenuItem) -> Unit,
    onSeeAllTapped: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The header row matches the other sections: a bold 16 sp title on the left and a faded
        // "see all" on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.home_face_swap_title),
                style = AppTypography.displayMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold),
            )
            Text(
                text = stringResource(R.string.see_all),
                modifier = h2_2.g(3, onSeeAllTapped, Modifier, false),
                style = AppTypography.titleSmall.copy(
                    color = AppTheme.colors.textPrimary.copy(alpha = 0.4f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        // Unlike StaggeredGrid, this row has no fixed height, so it takes the height of the
        // tallest GalbeRioStyleItem.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each item is its own lazy cell. The click lambda captures that item so the callback
            // receives it.
            items(items) { item ->
                GalbeRioStyleItem(item = item, onClick = { onItemTapped(item) })
            }
        }
    }
}

@Composable
fun VideoPreview(title: String, videoUrl: String, onClick: () -> Unit) {
    // The preview is a bold title over a rounded, clipped video surface, with 8 dp between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = title,
            style = AppTypography.titleSmall.copy(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold),
        )
        // The aspect ratio fixes the video box height from the full width. Clipping with a 12 dp
        // rounded shape trims the video corners.
        Box(
            modifier = h2_2.g(
                3,
                { onClick() },
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7864584f)
                    .clip(RoundedCornerShape(12.dp)),
                false,
            )
        ) {
            val context = LocalContext.current
            // The player is obtained for the given context and video URL before the view is built,
            // because the PlayerView below is attached to it.
            val player = rememberExoPlayer(context, videoUrl)
            // The PlayerView is created once and kept across recompositions by remember. It is
            // bound to the player at creation time.
            val playerView = remember {
                mutableStateOf(
                    PlayerView(context).apply {
                        this.player = player
                        // Playback controls are hidden, so the video shows without any on-screen
                        // transport UI.
                        useController = false
                    }
                )
            }
            // The container receives both the view and the player and fills the rounded box.
            PlayerViewContainer(playerView.value, player, Modifier.fillMaxSize())
        }
    }
}

// ────────────────── Tools ──────────────────

@Composable
fun ToolIcon(tool: AiTool) {
    // Each known tool maps to its own SVG under images/, drawn at 24 dp and tinted with the
    // theme's primary text colour. Any AiTool not listed falls to the else branch and its icon.
    when (tool) {
        AiTool.MAGIC_BRUSH -> SvgAssetImage(
            "images/ic_ai_magic_brush.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        AiTool.AI_ENHANCE -> SvgAssetImage(
            "images/ic_enhancer.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        AiTool.AI_PHOTO -> SvgAssetImage(
            "images/ic_ai_photo.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        AiTool.FACES_SWAP -> SvgAssetImage(
            "images/ic_galberio.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        AiTool.AI_PROMPT -> SvgAssetImage(
            "images/ic_ai_prompt.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        AiTool.AI_RESIZE -> SvgAssetImage(
            "images/ic_ai_resize.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        AiTool.AI_RESTORE -> SvgAssetImage(
            "images/ic_restore.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        else -> SvgAssetImage(
            "images/ic_removal.svg",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )
    }
}

/**
 * The tile is a 56 dp rounded icon with a 12 sp label below it, 4 dp apart and centred
 * horizontally.
 */
@Composable
fun ToolItem(tool: AiTool, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same 18 dp shape is used for the background and the clip, so the surface colour and
        // any touch feedback keep the rounded corners.
        val iconShape = RoundedCornerShape(18.dp)
        Box(
            modifier = h2_2.g(
                3,
                { onClick() },
                Modifier
                    .size(56.dp)
                    .background(AppTheme.colors.surface, iconShape)
                    .clip(iconShape),
                false,
            ),
            contentAlignment = Alignment.Center,
        ) {
            ToolIcon(tool)
        }
        // The label uses the same cases as ToolIcon, so any tool without its own case shows the
        // removal string in both places.
        val title = when (tool) {
            AiTool.MAGIC_BRUSH -> stringResource(R.string.ai_editor_tool_magic_brush)
            AiTool.AI_ENHANCE -> stringResource(R.string.tool_ai_enhance)
            AiTool.AI_PHOTO -> stringResource(R.string.tool_ai_photo)
            // Spaces are stripped from the face swap string so that the label is a single word.
            AiTool.FACES_SWAP -> stringResource(R.string.face_swap).replace(" ", "")
            AiTool.AI_PROMPT -> stringResource(R.string.tool_ai_prompt)
            AiTool.AI_RESIZE -> stringResource(R.string.tool_ai_resize)
            AiTool.AI_RESTORE -> stringResource(R.string.tool_ai_restore)
            else -> stringResource(R.string.tool_removal)
        }
        Text(
            text = title,
            style = AppTypography.titleSmall.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}

// ────────────────── Tab Bar ──────────────────

@Composable
fun TabBar(
    items: List<TabBarType>,
    selectedType: TabBarType,
    onItemTapped: (TabBarType) -> Unit,
) {
    // The bar sits above the system navigation bar, is 70 dp tall, and paints the theme
    // background. The clickable is explicitly disabled.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(70.dp)
            .background(AppTheme.colors.background, RectangleShape)
            .clickable(enabled = false, onClick = {}),
        contentAlignment = Alignment.Center,
    ) {
        // The horizontal padding of 16 dp and the inner padding of 8 dp inset the tab row from the
        // bar edges.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .padding(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Each tab gets weight 1, so three entries each take a third of the row. A tab is
                // marked selected by comparing it with selectedType.
                items.forEach { tabBarType ->
                    TabBarItem(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        tabBarType = tabBarType,
                        selected = selectedType == tabBarType,
                        onItemTapped = { onItemTapped(tabBarType) }
                    )
                }
            }
        }
    }
}

@Composable
fun TabBarItem(
    modifier: Modifier,
    tabBarType: TabBarType,
    selected: Boolean,
    onItemTapped: () -> Unit,
) {
    // RoundedCornerShape(100) uses percent corners, so a 100% radius turns the icon background
    // into a fully rounded pill.
    val pillShape = RoundedCornerShape(100)
    // indication = null removes the visual press feedback while keeping the tap. The interaction
    // source is remembered so it survives recomposition.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onItemTapped() },
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Only the selected tab gets the PrimaryColor pill; the others have a transparent
        // background. The padding widens the pill around the icon.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(if (selected) PrimaryColor else Color.Transparent, pillShape)
                .clip(pillShape)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // This when has no else branch, so adding a TabBarType value requires a new case here
            // and in tabBarLabelRes.
            val icon = when (tabBarType) {
                TabBarType.HOME -> AppIcons.Home
                TabBarType.PROJECTS -> AppIcons.Projects
                TabBarType.ACCOUNT -> AppIcons.Account
            }
            AppIcon(
                icon = icon,
                size = 24,
                tint = if (selected) AppTheme.colors.iconActive else AppTheme.colors.iconInactive,
            )
        }
        // Unselected labels are drawn at 40% alpha, and the selected label at full opacity.
        MaterialText(
            text = stringResource(tabBarType.tabBarLabelRes()),
            style = AppTypography.titleSmall.copy(
                color = AppTheme.colors.textPrimary.copy(alpha = if (selected) 1f else 0.4f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}

/**
 * This is an exhaustive mapping from tab to label string resource, used by TabBarItem through
 * stringResource.
 */
@StringRes
fun TabBarType.tabBarLabelRes(): Int =
    when (this) {
        TabBarType.HOME -> R.string.tab_home
        TabBarType.PROJECTS -> R.string.tab_projects
        TabBarType.ACCOUNT -> R.string.tab_account
    }

// ────────────────── Bottom Sheet Content ──────────────────

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun BottomSheetContent(
    sheetState: ModalBottomSheetState,
    onItemTapped: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The theme flag and context are read once and passed to both createSheetPages and the pager.
    val isDarkTheme = AppTheme.isDarkTheme
    val context = LocalContext.current
    // rememberSaveable keeps the pages across recreation, so the isDarkTheme value read when they
    // were first built is kept even if the theme changes later.
    val sheetPages = rememberSaveable { createSheetPages(context, isDarkTheme) }
    val coroutineScope = rememberCoroutineScope()
    // The page count comes from the remembered sheet pages.
    val pagerState = rememberPagerState { sheetPages.size }
    val sheetContentColor = BaseBlack.copy(alpha = 0.4f)
    val sheetBackgroundColor = BaseBlack.copy(alpha = 0.4f)
    val scrimColor = BaseBlack.copy(alpha = 0.4f)

    // Sheet gestures are disabled, so only calls on sheetState can open or close the sheet. The
    // empty content lambda means this layout contributes only the sheet and its scrim.
    ModalBottomSheetLayout(
        sheetContent = {
            HomeSheetPager(
                isDarkTheme = isDarkTheme,
                pages = sheetPages,
                pagerState = pagerState,
                onDismiss = onDismiss,
                onItemTapped = onItemTapped,
                coroutineScope = coroutineScope,
                context = context,
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RectangleShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        content = {},
    )
}

// ────────────────── Navigation ──────────────────

fun navigateToTool(tool: AiTool, navController: NavController, item: HomeMenuItem?) {
    // Every call is tracked first, including tools that match no branch below and therefore do not
    // navigate.
    AnalyticsTracker.trackFeature(tool)
    when (tool) {
        AiTool.MAGIC_BRUSH -> {
            // Editor tools build an AIEditorArg, serialise it to JSON with appJson, and URI-encode
            // it, so the JSON travels safely as the parametersArg query value of the route.
            val arg = AIEditorArg(aiEditorTool = AIEditorToolType.MAGIC)
            val route = "ai_editor_screen?parametersArg=" +
                Uri.encode(appJson.encodeToString(AIEditorArg.serializer(), arg))
            Timber.tag("DataPassNavigation").d(route)
            navController.navigate(route)
        }

        AiTool.AI_ENHANCE -> {
            val arg = AIEditorArg(aiEditorTool = AIEditorToolType.ENHANCE)
            val route = "ai_editor_screen?parametersArg=" +
                Uri.encode(appJson.encodeToString(AIEditorArg.serializer(), arg))
            Timber.tag("DataPassNavigation").d(route)
            navController.navigate(route)
        }

        AiTool.AI_PHOTO -> {
            // With a menu item, the gallery opens pre-filled with that item's style and prompt.
            // Without one, it opens the bare gallery route.
            if (item != null) {
                val arg = GalleryArg(item.style, item.prompt)
                val route = "gallery_screen?parametersArg=" +
                    Uri.encode(appJson.encodeToString(GalleryArg.serializer(), arg))
                Timber.tag("DataPassNavigation").d(route)
                navController.navigate(route)
            } else {
                navController.navigate("gallery_screen")
            }
        }

        AiTool.FACES_SWAP -> {
            val image = item?.image
            // The builder route is used only when there is an item whose image is non-null and
            // non-empty. Otherwise the generic face-swap screen opens.
            if (item != null && image != null && image.isNotEmpty()) {
                // A GalbeRioStyle is assembled from the item's title, image and thumbnail, with
                // literal zero and false values in the other fields.
                val style = GalbeRioStyle(0L, item.title, image, item.thumbnail, false, false, 0L)
                val arg = GalbeRioBuilderArg(style)
                val route = "face_swap_builder_screen?parametersArg=" +
                    Uri.encode(appJson.encodeToString(GalbeRioBuilderArg.serializer(), arg))
                Timber.tag("DataPassNavigation").d(route)
                navController.navigate(route)
            } else {
                navController.navigate("face_swap_screen")
            }
        }

        // The item is ignored for the prompt tool, so text-to-image always opens without
        // parameters.
        AiTool.AI_PROMPT -> navController.navigate("text_to_image_screen")

        AiTool.AI_RESIZE -> {
            val arg = AIEditorArg(aiEditorTool = AIEditorToolType.RESIZE)
            val route = "ai_editor_screen?parametersArg=" +
                Uri.encode(appJson.encodeToString(AIEditorArg.serializer(), arg))
            Timber.tag("DataPassNavigation").d(route)
            navController.navigate(route)
        }

        AiTool.AI_RESTORE -> {
            val arg = AIEditorArg(aiEditorTool = AIEditorToolType.RESTORE)
            val route = "ai_editor_screen?parametersArg=" +
                Uri.encode(appJson.encodeToString(AIEditorArg.serializer(), arg))
            Timber.tag("DataPassNavigation").d(route)
            navController.navigate(route)
        }

        else -> Unit
    }
}

/**
 * The item's type string is matched against the type strings of three ArtType values and two
 * literal names, and each match is forwarded to navigateToTool with the item attached.
 */
fun navigateToArtType(navController: NavController, item: HomeMenuItem) {
    // Any type not listed falls through the when silently, so tapping such an item does nothing
    // and is not tracked.
    when (item.type) {
        ArtType.TXT_IMG.type -> {
            navigateToTool(AiTool.AI_PROMPT, navController, item)
        }

        ArtType.IMG_IMG.type -> {
            navigateToTool(AiTool.AI_PHOTO, navController, item)
        }

        ArtType.FACE_SWAP.type -> {
            navigateToTool(AiTool.FACES_SWAP, navController, item)
        }

        "AI_ENHANCE" -> {
            navigateToTool(AiTool.AI_ENHANCE, navController, item)
        }

        "MAGIC_BRUSH" -> {
            navigateToTool(AiTool.MAGIC_BRUSH, navController, item)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class, ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    navController: NavController,
    homeViewModel: HomeViewModel = koinViewModel(),
    premiumViewModel: AppPremiumViewModel = koinViewModel(),
    offerViewModel: OfferViewModel = koinViewModel(),
    arg: HomeNavArg?,
) {
    // showOffer is null when no argument was passed, and the sheet check below treats null the
    // same as false.
    val showOffer = arg?.showOffer
    val isPremium = premiumViewModel.premiumState.collectAsState().value.isPremium
    val coroutineScope = rememberCoroutineScope()

    val offerState = offerViewModel.uiState.collectAsState()
    val offer = offerState.value.offer
    val offerStartTime = offerState.value.startTime

    // Offer end time in epoch milliseconds
    val offerEndTime = remember(offerStartTime) {
        mutableStateOf(
            RemoteConfigManager.getInstance().getLong("countdown_offer_minutes").minutes.inWholeMilliseconds +
                offerStartTime
        )
    }
    // The initial remaining time is the end minus the current wall-clock time, floored at zero, so
    // an offer that has already expired starts at Duration.ZERO.
    val remainingTime = remember(offerEndTime.value) {
        mutableStateOf(max(0L, offerEndTime.value - System.currentTimeMillis()).milliseconds)
    }

    // The effect restarts when offerStartTime changes. isPremium is read when it starts, so a
    // later change in premium status does not stop a loop that is already running.
    LaunchedEffect(offerStartTime) {
        if (!isPremium) {
            // The loop ticks about once a second and ends once the clamped remaining time reaches
            // zero. When that happens, CountdownTimer stops drawing.
            while (remainingTime.value > Duration.ZERO) {
                delay(1000)
                remainingTime.value = max(0L, offerEndTime.value - System.currentTimeMillis()).milliseconds
            }
        }
    }

    // The session starts once on first composition and stops in onDispose when HomeScreen leaves
    // composition, so each start is paired with a stop.
    val screenSession = remember { ScreenSession() }
    LaunchedEffect(Unit) {
        screenSession.start()
    }
    DisposableEffect(Unit) {
        onDispose { screenSession.stop() }
    }

    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // rememberSaveable keeps the flag across configuration changes, so the notification permission
    // prompt is launched at most once per saved screen state even if the grant status changes
    // back.
    val permissionRequested = rememberSaveable { mutableStateOf(false) }
    val permissionState = rememberPermissionState("android.permission.POST_NOTIFICATIONS") { }
    val isGranted = permissionState.status.isGranted
    // The effect runs again whenever the grant status changes, but the flag check stops any repeat
    // request after the first.
    LaunchedEffect(isGranted) {
        if (!isGranted && !permissionRequested.value) {
            permissionRequested.value = true
            permissionState.launchPermissionRequest()
        }
    }

    // The offer sheet opens only once per saved state: the flag is set before show() runs, so
    // recomposition or recreation does not reopen it.
    val sheetShown = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(sheetShown.value) {
        if (showOffer == true && !sheetShown.value) {
            sheetShown.value = true
            coroutineScope.launch { sheetState.show() }
        }
    }

    // One pager page is created per TabBarType entry, in declaration order. The tab index and the
    // page index therefore match.
    val pages = rememberSaveable { TabBarType.entries.toList() }
    // The page count is taken from pages.
    val pagerState = rememberPagerState { pages.size }

    // The countdown bar is drawn only for non-premium users. The bottom bar's selected tab is
    // taken from the pager's current page.
    Scaffold(
        topBar = {
            if (!isPremium) {
                CountdownTimer(modifier = Modifier, remainingTime = remainingTime.value, variant = 0)
            }
        },
        bottomBar = {
            TabBar(
                items = pages,
                selectedType = pages[pagerState.currentPage],
                onItemTapped = { tabBarType ->
                    coroutineScope.launch { pagerState.animateScrollToPage(pages.indexOf(tabBarType)) }
                },
            )
        },
    ) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            userScrollEnabled = false,
        ) { page ->
            if (pages[page] == TabBarType.HOME) {
                // User swiping is disabled, so pages change only through tab taps. Only the HOME
                // page has content; the other pages are composed empty.
                HomeMenu(navController = navController)
            }
        }
    }

    // The sheet is composed after the Scaffold, so its scrim and content are drawn above the whole
    // screen. Selecting a sheet item navigates by the route string it reports.
    BottomSheetContent(
        sheetState = sheetState,
        onItemTapped = { route -> navController.navigate(route) },
        onDismiss = { coroutineScope.launch { sheetState.hide() } },
    )
}
