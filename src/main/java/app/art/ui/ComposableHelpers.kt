/*
 * Shared Compose helpers for the art screens: a looping video player built from an app asset, a
 * remembered zoom state, localized titles for prompt-builder steps, a row of editing tools, a
 * searchable style grid and an image that shows a spinner while it loads. Most helpers keep their
 * state with remember, so each value lasts as long as its call site stays in the composition. In
 * the style picker, the search text held in state drives a filtered list. That list is split into
 * free and premium lists and handed, with the selection and premium flags, to ArtStyleGridContent
 * for the grid. Focus is cleared on taps and whenever scrolling starts or stops, so the keyboard
 * closes as the user moves away from the search field.
 */
package app.art.ui

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.art.R
import app.art.image.LoadingImage
import app.art.loading.LoadingIndicator
import app.art.prompt.PromptBuilderContent
import app.art.style.initialStyleList
import app.art.theme.AppColors
import app.art.theme.appTypography
import app.art.tool.ToolType
import co.garrebex.base.data.api.model.art.ArtStyle
import com.facebook.appevents.o_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.h2_2

@Composable
fun createAssetExoPlayer(context: Context, assetPath: String): ExoPlayer {
    // The player is built once, on first composition, and reused; a later call at the same spot
    // with another context or assetPath still returns this first player.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            // Lấy video từ assets
            val uri = Uri.parse("asset:///$assetPath")
            val mediaItem = MediaItem.fromUri(uri)

            // Cấu hình ExoPlayer
            setMediaItem(mediaItem)
            // With prepare and playWhenReady, playback starts as soon as the media is ready, and
            // REPEAT_MODE_ALL loops the single item without end.
            prepare()
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    return exoPlayer
}

@Composable
fun rememberStateHolder(onChange: (Float, Offset) -> Unit = { _, _ -> }): ZoomState = remember {
    ZoomState(exponentialDecay(), onChange)
}

@Composable
fun PromptBuilderContent.promptBuilderTitle(): String = when (this) {
    PromptBuilderContent.ONE -> stringResource(R.string.title_subject)
    PromptBuilderContent.TWO -> stringResource(R.string.title_keywords)
    PromptBuilderContent.THREE -> stringResource(R.string.title_style)
    PromptBuilderContent.FOUR -> stringResource(R.string.title_artist)
    PromptBuilderContent.FIVE -> stringResource(R.string.title_composition)
    PromptBuilderContent.SIX -> stringResource(R.string.title_lighting)
    PromptBuilderContent.SEVEN -> stringResource(R.string.title_color)
}

@Composable
fun ToolSelector(enabled: Boolean, onSelected: (ToolType) -> Unit) {
    val shape = RoundedCornerShape(10)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.toolbarBackground)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tools always appear in this fixed order: resize, upscale, then magic brush.
        listOf(ToolType.RESIZE, ToolType.UPSCALE, ToolType.MAGIC_BRUSH).forEach { tool ->
            Row(
                modifier = h2_2.g(
                    2,
                    { onSelected(tool) },
                    Modifier
                        .size(44.dp)
                        .background(AppColors.toolBackground, shape)
                        .graphicsLayer(alpha = if (enabled) 1f else 0.5f)
                        .clip(shape),
                    enabled
                ).padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ToolIcon(tool)
                StatusLabel(tool, Modifier)
            }
        }
    }
}

@Composable
fun ArtStylePicker(
    modifier: Modifier,
    artStyles: List<ArtStyle>,
    selected: ArtStyle?,
    isPremiumUser: Boolean,
    onSelected: (ArtStyle) -> Unit = {},
    canFreeUsePremiumStyle: Map<Int, Boolean>,
    onTap: (ArtStyle) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val gridState = rememberLazyGridState()
    // derivedStateOf turns the grid's scroll flag into a state that changes only when scrolling
    // starts or stops, not on every scrolled pixel.
    val isScrolling by remember { derivedStateOf { gridState.isScrollInProgress } }
    // Clears the focus whenever the scrolling state of the grid changes
    LaunchedEffect(isScrolling) {
        // The effect also runs once when the picker first appears, then again both when a scroll
        // begins and when it ends.
        focusManager.clearFocus()
    }
    var searchQuery by remember { mutableStateOf(TextFieldValue("")) }
    // The list is rebuilt only when the query text or the number of styles changes; a name must
    // equal the whole query ignoring case, so "oil" matches "Oil" but not "Oil Painting".
    val filtered = remember(searchQuery.text, artStyles.size) {
        mutableStateOf(
            if (searchQuery.text.isNotEmpty()) {
                artStyles.filter {
                    it.name.equals(searchQuery.text, ignoreCase = true)
                }
            } else {
                artStyles
            }
        )
    }
    // Both splits follow the filtered list, so with the query "oil" only matching styles appear,
    // each placed in the free or premium list by its isPremium flag.
    val freeStyles = remember(filtered.value) { filtered.value.filter { !it.isPremium } }
    val premiumStyles = remember(filtered.value) { filtered.value.filter { it.isPremium } }
    // initialStyleList runs once per picker and does not depend on the search or the filtered
    // list.
    val initialStyles = remember { initialStyleList() }

    Column(
        modifier = modifier.pointerInput(Unit) {
            // A tap on the column drops focus from the search field, which also hides the
            // keyboard.
            detectTapGestures { focusManager.clearFocus() }
        },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.title_art_style),
            style = appTypography().title.copy(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        )
        o_2.a(null, isPremiumUser, currentComposer, 0)
        // Each edit keeps the whole TextFieldValue, so the text and the selection are both kept.
        StyledTextField(searchQuery, { searchQuery = it })
        val coroutineScope = rememberCoroutineScope()
        J1_2.a(
            GridCells.Fixed(3),
            Modifier
                .navigationBarsPadding()
                .imePadding()
                .pointerInput(Unit) {
                    detectTapGestures { focusManager.clearFocus() }
                },
            gridState,
            PaddingValues(horizontal = 16.dp),
            Arrangement.spacedBy(12.dp),
            Arrangement.spacedBy(12.dp),
            null,
            false,
            null,
            ArtStyleGridContent(
                isPremiumUser,
                freeStyles,
                premiumStyles,
                filtered,
                selected,
                initialStyles,
                canFreeUsePremiumStyle,
                focusManager,
                onTap
            ),
            currentComposer,
            1772544,
            912
        )
    }
}

@Composable
fun ArtImage(
    model: Any?,
    modifier: Modifier,
    contentDescription: String? = "image",
    contentScale: ContentScale = ContentScale.Fit,
) {
    // isLoading starts false and follows what LoadingImage reports, so nothing covers the image
    // until a load is reported.
    var isLoading by remember { mutableStateOf(false) }
    // The Box stacks its children in order, so the indicator, drawn after the image, sits on top
    // of it and fills the same area.
    Box(modifier = modifier) {
        LoadingImage(
            model,
            contentDescription,
            Modifier
                .fillMaxSize()
                .background(AppColors.imagePlaceholder.copy(alpha = 0.1f)),
            onLoadingChange = { isLoading = it },
            contentScale = contentScale
        )
        if (isLoading) {
            LoadingIndicator(Modifier.fillMaxSize(), 3)
        }
    }
}
