/*
 * Supplies reusable Compose pieces for the art screens: plan and style option cards, export rows,
 * search and text fields, a status label, press-and-hold and round action buttons, a bottom sheet
 * wrapper, an image preview with watermark and before/after comparison, a download action bar, a
 * video host, and gradient buttons and text. Most take values plus callbacks and mostly hand user
 * actions back to the caller. The state they do keep (search focus, a style image's fallback flag,
 * preview toggles, a slider fraction, a measured text width) lives in remember inside the
 * composable that owns it. Bundled pictures load through AssetImage, which turns a path under the
 * app's assets into a Coil request with an SVG decoder, so SVG and bitmap assets are used the same
 * way. ShowImagePreview is the most connected piece: it shares toggle states between
 * ShowBeforeAfter, HoldableButton and the ImageActionLambda callbacks, and reports the loaded
 * bitmap upward.
 */
@file:JvmName("ArtStyleComposablesKt")
@file:JvmMultifileClass

package app.art.ui

import androidx.media3.ui.PlayerView
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.R
import app.art.model.ArtStyleValue
import app.art.symbols.Symbol
import app.art.symbols.SymbolIcon
import app.art.symbols.badgeSymbol
import app.art.symbols.pdfSymbol
import app.art.symbols.weighted
import app.art.ui.theme.AppColors
import app.art.ui.theme.AppTypography
import app.remoteconfig.RemoteConfigValues
import app.status.ArtStatus
import app.theme.AppTheme
import app.theme.ScrimColor
import app.theme.appTypography
import app.ui.components.ShimmerEffectCircle
import app.ui.icons.GlyphIcon
import app.ui.theme.OverlayColor
import app.widgets.ProgressBar
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.composables.animatedModifier
import co.garrebex.base.ui.features.face_swap.GalbeRioContents
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.gms.internal.measurement.h2_2
import gestures.tappable
import graphics.gradientBrush
import icons.AppIcon
import icons.ClearIcon
import icons.FontIcon
import icons.IconGlyph
import image.ImageRequestState
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.AIEditorToolType
import modifiers.fieldModifier
import modifiers.rememberFieldState
import theme.AppSpacing
import theme.currentPalette

/**
 * Draws one pill-shaped plan option: a 24dp round badge followed by the type's label. The badge
 * depends on isUnlocked and, for locked options, on type.ordinal. Taps hand type back through
 * onTap, so one callback can serve a whole list of options. When clickable is false the pill still
 * takes taps, but with no ripple and no action, so they do not reach whatever lies underneath.
 */
@Composable
fun planOptionItem(
    modifier: Modifier,
    type: ArtStyleValue,
    isUnlocked: Boolean,
    isHighlighted: Boolean,
    clickable: Boolean,
    onTap: (ArtStyleValue) -> Unit,
) {
    // The aspect ratio makes the width about 2.27 times the height. For example, 218dp of width
    // gives 218 / 2.2708333 = 96dp of height. Passing false means the width constraint is tried
    // first.
    Box(modifier.aspectRatio(2.2708333f, false), contentAlignment = Alignment.TopEnd) {
        // The border uses the same CircleShape as the clip, so the 1dp ring follows the pill
        // outline. The 24dp horizontal padding comes after the click modifier, so it insets only
        // the Row; the tap area and the border still cover the full pill.
        Box(
            modifier = Modifier.fillMaxSize()
                .clip(CircleShape)
                .border(1.dp, AppColors.accent.copy(alpha = 0.2f), CircleShape)
                .then(
                    if (clickable) {
                        h2_2.g(3, { onTap(type) }, Modifier, false)
                    } else {
                        // An empty onClick with null indication consumes the tap silently while
                        // the option is not clickable.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                    }
                )
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlocked options always show the same badge that ordinal 0 shows when locked.
                // Only locked options branch on the type.
                if (!isUnlocked) {
                    // Locked styles show a badge chosen by the style type
                    when (type.ordinal) {
                        // The when handles ordinals 0, 1 and 2 and throws for any other value, so
                        // a new ArtStyleValue constant needs its own branch here.
                        0 -> {
                            Box(
                                Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                SymbolIcon(badgeSymbol, size = 18.dp, tint = AppColors.onAccent)
                            }
                        }
                        // For ordinal 1, the highlighted state shows the usual 18dp badge and the
                        // plain state shows a different 16dp symbol. Both sit on the same accent
                        // circle.
                        1 -> {
                            if (isHighlighted) {
                                Box(
                                    Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    SymbolIcon(badgeSymbol, size = 18.dp, tint = AppColors.onAccent)
                                }
                            } else {
                                Box(
                                    Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    SymbolIcon(Symbol(57650, 0), size = 16.dp, tint = AppColors.onAccent)
                                }
                            }
                        }
                        // Ordinal 2 uses the bundled ic_king.png asset. Here the 4dp padding comes
                        // after the background, so the image is inset inside the 24dp accent
                        // circle rather than covering it. The empty string is its content
                        // description.
                        2 -> {
                            AssetImage(
                                "images/ic_king.png",
                                Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape)
                                    .padding(4.dp),
                                ""
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    Box(
                        Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        SymbolIcon(badgeSymbol, size = 18.dp, tint = AppColors.onAccent)
                    }
                }
                SpacerWidth(8.0f)
                // The label comes from type.label(), so the text follows the value passed in and
                // not the badge branch.
                Text(type.label(), style = AppTypography.bodyMedium)
            }
        }
    }
}

/**
 * Two tappable rows, save as PNG and save as PDF, separated by a thin divider. While isUnlocked is
 * false the PDF row shows the ic_king.png asset at its far end. The component only reports taps:
 * onSavePdf is invoked whatever isUnlocked is, so any gating belongs to the caller.
 */
@Composable
fun exportActions(isUnlocked: Boolean, onSavePng: () -> Unit, onSavePdf: () -> Unit) {
    // navigationBarsPadding comes first so both rows stay above the system navigation bar. The
    // rounded top corners match a sheet edge.
    Box(
        modifier = Modifier.navigationBarsPadding().fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        Column {
            // Each row is 60dp tall and padded 16dp on both sides. The whole row is the tap
            // target, not just the icon or the text.
            Box(
                modifier = h2_2.g(
                    3,
                    { onSavePng() },
                    Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 16.dp),
                    false
                ),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SymbolIcon(Symbol(63591, 0), tint = AppColors.accent)
                    Text(
                        stringResource(R.string.save_as_png),
                        Modifier.padding(horizontal = 8.dp),
                        style = AppTypography.titleSmall.copy(fontSize = 16.sp)
                    )
                }
            }
            // The padding comes before the background, so the 10% accent tint covers only the
            // inset part. This leaves 16dp clear at each end of the 1dp line.
            Box(
                Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 16.dp)
                    .background(AppColors.accent.copy(alpha = 0.1f), RectangleShape)
            )
            Box(
                modifier = h2_2.g(
                    3,
                    { onSavePdf() },
                    Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 16.dp),
                    false
                ),
                contentAlignment = Alignment.CenterStart
            ) {
                // SpaceBetween pushes the lock asset to the right edge, while the inner Row keeps
                // the PDF icon and label together on the left.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        SymbolIcon(weighted(pdfSymbol, FontWeight.Medium), tint = AppColors.accent)
                        Text(
                            stringResource(R.string.save_as_pdf),
                            Modifier.padding(horizontal = 8.dp),
                            style = AppTypography.titleSmall.copy(fontSize = 16.sp)
                        )
                    }
                    if (!isUnlocked) {
                        AssetImage("images/ic_king.png")
                    }
                }
            }
        }
    }
}

/**
 * Wraps BasicTextField in TextFieldDefaults.DecorationBox, so callers get the label, leading icon,
 * supporting text, shape and colours of a Material 3 filled field while working with a
 * TextFieldValue that carries selection as well as text. The same interactionSource goes to both
 * the field and the decoration. That shared source is how the decoration learns about focus and
 * presses for its label and indicator styling. The cursor brush is built only from
 * colors.cursorColor. With the default maxLines of Int.MAX_VALUE the field keeps growing as lines
 * are added.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    label: (@Composable () -> Unit)? = null,
    supporting: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leading: (@Composable () -> Unit)?,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    colors: TextFieldColors,
    shape: RoundedCornerShape,
) {
    // singleLine is false in both the field and the decoration box. The two must agree, or the
    // decoration lays out the label and padding for a different mode than the text uses.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = label,
                leadingIcon = leading,
                supportingText = supporting,
                shape = shape,
                colors = colors,
            )
        },
    )
}

/**
 * A rounded search bar: a transparent Material TextField inside a tinted 16dp-corner box, with a
 * clear icon laid over its right edge. The clear icon follows focus, not content. It appears
 * whenever the field is focused, even when empty, and disappears on blur. onFocusChanged receives
 * only real focus transitions, because the remembered isFocused value filters out repeated events
 * with the same state.
 */
@Composable
fun SearchBarWithHint(
    value: TextFieldValue,
    hint: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    enabled: Boolean = true,
    textStyle: TextStyle,
    focusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    onClear: () -> Unit,
) {
    // showClear controls both the 40dp end gap around the field and whether the icon is composed,
    // so the two always change together.
    var showClear by remember { mutableStateOf(false) }
    // A local copy of the last reported focus state. Each focus event is compared with it so that
    // duplicate events do not reach the caller.
    var isFocused by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.searchBarBackground, RoundedCornerShape(16.dp))
            .border(1.5.dp, Color.Transparent, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
    ) {
        // Leaves room on the right for the clear icon while it is shown.
        Box(modifier = Modifier.fillMaxWidth().padding(end = if (showClear) 40.dp else 0.dp)) {
            // All container and indicator colours are transparent, so only the outer box's
            // background and rounded shape show. The cursor and selection handles use the palette
            // accent, and the selection background uses the accent at 20% alpha.
            TextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxSize()
                    .then(fieldModifier(rememberFieldState()))
                    .focusRequester(focusRequester)
                    .onFocusChanged { state ->
                        if (isFocused != state.isFocused) {
                            isFocused = state.isFocused
                            onFocusChanged(state.isFocused)
                        }
                        // This is set on every focus event, even repeated ones, so the icon
                        // matches the current focus even when the duplicate filter above skipped
                        // the callback.
                        showClear = state.isFocused
                    },
                enabled = enabled,
                textStyle = textStyle,
                placeholder = { Text(hint) },
                keyboardOptions = keyboardOptions,
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.colors().copy(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = currentPalette().accent.color,
                    textSelectionColors = TextSelectionColors(
                        handleColor = currentPalette().accent.color,
                        backgroundColor = currentPalette().accent.color.copy(alpha = 0.2f),
                    ),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            )
        }
        // The icon is aligned to CenterEnd of the outer Box, so it lands in the 40dp gap left by
        // the field's end padding. Its click has no ripple and only calls onClear; clearing the
        // text is up to the caller.
        if (showClear) {
            AppIcon(
                ClearIcon,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClear() },
                size = 24.dp,
                tint = AppColors.clearIconColor.copy(alpha = 0.5f),
            )
        }
    }
}

/**
 * imageLoaded is remembered per call site, so each style card keeps its own choice between the
 * remote photo and the bundled asset across recompositions.
 */
@Composable
fun StyleImage(style: ArtStyle) {
    var imageLoaded by remember { mutableStateOf(false) }
    // Shows the remote photo until the flag is set, then the bundled asset image.
    if (!imageLoaded) {
        ArtImage(
            model = style.photoUrl,
            modifier = Modifier.fillMaxSize(),
            contentDescription = "",
        )
    } else {
        // The path comes from the style name: a name "Sketch" gives "styles_image/Sketch.jpg". A
        // failed load clears the flag and switches back to the remote photo.
        AssetImage(
            assetPath = "styles_image/${style.name}.jpg",
            modifier = Modifier.fillMaxSize(),
            onState = { imageLoaded = it !is AsyncImagePainter.State.Error },
            contentScale = ContentScale.Crop,
        )
    }
}

    /**
     * A 100dp-wide column with a square image card above a one-line name. A selected card gets a
     * 3dp success-coloured ring, an 8dp inner gap and 4dp inner corners. An unselected card gets a
     * faint 1dp border and 12dp corners on both layers. A style named exactly "No Style" shows the
     * ic_no_style.svg asset instead of its picture. When showLabel is true, a small overlay with
     * the no_style string is drawn over the top-left corner, whatever the style is.
     */
    @Composable
    fun StyleCard(
        style: ArtStyle,
        isUnlocked: Boolean,
        isDisabled: Boolean,
        isSelected: Boolean,
        showLabel: Boolean,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.width(100.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One shape is shared by the clip and the border, so the border traces exactly the
            // clipped edge.
            val cardShape = RoundedCornerShape(12.dp)
            Box(
                // Clickable square card area
                modifier = h2_2.g(
                    3,
                    { onClick() },
                    Modifier
                        .aspectRatio(1f)
                        .fillMaxWidth()
                        .clip(cardShape),
                    false
                ).then(
                    if (isSelected) {
                        // The padding comes after the border, so the inner image is inset from the
                        // ring. With the 100dp width, a selected card's image area is 100 - 2 × 8
                        // = 84dp square.
                        Modifier.border(3.dp, AppTheme.colors.success, cardShape).padding(8.dp)
                    } else {
                        Modifier.border(1.dp, AppTheme.colors.inactiveText.copy(alpha = 0.1f), cardShape)
                    }
                )
            ) {
                // A selected card uses tighter inner corners
                val innerShape = if (isSelected) RoundedCornerShape(4.dp) else cardShape
                // The faint background is drawn before the clip, in the same inner shape. A
                // picture that fails to load or has transparent parts therefore shows a tinted
                // tile with matching corners.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.inactiveText.copy(alpha = 0.1f), shape = innerShape)
                        .clip(innerShape)
                ) {
                    // This is an exact, case-sensitive match on the display name. A style called
                    // "no style" would take the picture branch instead.
                    if (style.name == "No Style") {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            val noneStyleIconUrl = "images/ic_no_style.svg"

                            // The 16dp padding leaves the icon 68dp square inside an unselected
                            // 100dp card.
                            AssetImage(
                                assetPath = noneStyleIconUrl,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(16.dp),
                                contentScale = x1.i_2.d
                            )
                        }
                    } else {
                        Box(modifier = Modifier.fillMaxSize()) {
                            StyleImage(style = style)
                        }
                    }

                    // The overlay is declared after the picture inside the same Box, so it draws
                    // on top of it at the top-left corner.
                    if (showLabel) {
                        Text(
                            text = stringResource(R.string.no_style),
                            style = AppTheme.typography.body1.copy(
                                fontWeight = O1.t_2.h,
                                color = h1.p_2.e,
                                fontSize = 12.sp
                            ),
                            modifier = android.support.v4.media.session.a_2.F(
                                Modifier
                                    .align(Alignment.TopStart)
                                    .padding(4.dp),
                                5f,
                                RoundedCornerShape(100.dp),
                                true,
                                24
                            ).padding(2.dp)
                        )
                    }
                }
            }

            // The name Text has weight 1f, so it takes whatever width remains after the 4dp spacer
            // and, when shown, the 14dp lock icon. The text is centered and clipped to one line
            // rather than ellipsized.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = t0.l.d
            ) {
                Text(
                    text = style.name,
                    style = AppTheme.typography.body1.copy(
                        fontWeight = O1.t_2.f,
                        fontSize = 14.sp
                    ),
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Clip,
                    textAlign = TextAlign.Center
                )
                SpacerWidth(4f)
                // Free styles never show the lock asset. Premium styles show it only until they
                // are unlocked.
                if (style.isPremium && !isUnlocked) {
                    AssetImage(
                        assetPath = "images/ic_king.png",
                        modifier = Modifier.size(14.dp)
                    )
                }
            }
        }
    }

    /**
     * A pill-shaped outlined field with a search icon in front and, while there is text, a close
     * button at the end. The close button replaces the value with an empty TextFieldValue, hides
     * the keyboard and clears focus. The Done key hides the keyboard and clears focus but keeps
     * the text. Both borders are transparent, so the pill outline comes only from the
     * surface-coloured container.
     */
    @Composable
    fun StyledTextField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        // The keyboard controller from the composition local can be null, so both places that hide
        // the keyboard use a safe call.
        val keyboardActionHandler = LocalSoftwareKeyboardController.current
        val fieldColors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = AppTheme.colors.backgroundSurface,
            unfocusedContainerColor = AppTheme.colors.backgroundSurface,
            cursorColor = AppTheme.colors.inactiveText,
            selectionColors = TextSelectionColors(
                handleColor = AppTheme.colors.inactiveText,
                backgroundColor = AppTheme.colors.inactiveText.copy(alpha = 0.3f)
            ),
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )

        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            placeholder = { Text(stringResource(R.string.negative_input_placeholder)) },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (value.text.isNotEmpty()) {
                    // The value is cleared first. The keyboard is then hidden and focus dropped,
                    // so the field ends up empty and unfocused.
                    IconButton(onClick = {
                        onValueChange(TextFieldValue(""))
                        keyboardActionHandler?.hide()
                        focusManager.clearFocus()
                    }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            shape = RoundedCornerShape(100),
            colors = fieldColors,
            singleLine = true,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardActionHandler?.hide()
                focusManager.clearFocus()
            }),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().defaultMinSize(minHeight = 44.dp),
            textStyle = AppTheme.typography.body1.copy(
                fontWeight = O1.t_2.e,
                fontSize = 16.sp
            )
        )
    }

    /**
     * Maps an ArtStatus to its localized text and shows it as a centered 12sp caption. Only ENDED,
     * NSFW, DELETED and ENABLING have a string. Any other status throws, so callers must call this
     * only for those four, and a new status needs a branch here.
     */
    @Composable
    fun ArtStatus.StatusLabel(
        modifier: Modifier
    ) {
        val text = when (this) {
            ArtStatus.ENDED -> stringResource(R.string.ended)
            ArtStatus.NSFW -> stringResource(R.string.nsfw)
            ArtStatus.DELETED -> stringResource(R.string.deleted)
            ArtStatus.ENABLING -> stringResource(R.string.enabling)
            else -> throw NoWhenBranchMatchedException()
        }

        Text(
            text = text,
            style = AppTheme.typography.caption.copy(
                fontWeight = O1.t_2.f,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            ),
            modifier = modifier
        )
    }

    /**
     * Separates a tap from a press-and-hold using a 200 ms window. A release within 200 ms calls
     * onClick. Otherwise onHold fires at the 200 ms mark, and onRelease follows when the pointer
     * lifts or the gesture is cancelled. Because onRelease sits in a finally block, it also runs
     * if the input coroutine is cancelled mid-hold, for example when the button leaves
     * composition, so an onHold is always followed by its onRelease.
     */
    @Composable
    fun HoldableButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        onHold: () -> Unit,
        onRelease: () -> Unit
    ){
        // pointerInput is keyed on Unit, so the loop starts once and keeps using the callbacks
        // captured at first composition. Callers should pass stable callbacks, as ShowImagePreview
        // does with remembered lambdas.
        Box(modifier = modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                // After each gesture ends, the loop goes back to waiting for the next press.
                while (true) {
                    // Wait for the first down to start the gesture
                    var down = awaitFirstDown(requireUnconsumed = false)
                    // requireUnconsumed = false lets a press start the gesture even if another
                    // handler already consumed it. Consuming the down event here then keeps later
                    // handlers from acting on it too.
                    down.consume()

                    // A release within 200 ms counts as a click, a longer press as a hold
                    val result = withTimeoutOrNull(200L) {
                        // withTimeoutOrNull returns null when 200 ms pass with the pointer still
                        // down, which selects the hold branch below. A true result means the wait
                        // ended within the window.
                        val up = waitForUpOrCancellation()
                        up?.consume()
                        true
                    }

                    if (result == true) {
                        onClick()
                    } else {
                        onHold()
                        try {
                            val upOrCancel = waitForUpOrCancellation()
                            upOrCancel?.consume()
                        } finally {
                            onRelease()
                        }
                    }
                }
            }
        }){
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The button's only visible content is a 24dp asset centered in the box.
                AssetImage(
                    assetPath = "images/img_placeholder_error.png",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    /**
     * A vertical gap of size dp, 16 by default. This function has the same name as the foundation
     * Spacer, so the body calls the library one by its full name; an unqualified call here would
     * resolve back to this function.
     */
    @Composable
    fun Spacer(
        size: Float = 16f
    ){
        androidx.compose.foundation.layout.Spacer(Modifier.height(size.dp))
    }

    /**
     * Returns the builder unbuilt, so callers can add options before calling build(). It is
     * composable only to read LocalContext. size(1920) sets a 1920 by 1920 pixel target, and
     * Scale.FIT keeps the aspect ratio inside it. For example, a 4000×3000 source is decoded to
     * fit about 1920×1440.
     */
    @Composable
    fun buildImageRequest(imageUrl: String): ImageRequest.Builder =
        ImageRequest.Builder(LocalContext.current).apply {
            data(imageUrl)
            size(1920)
            scale(Scale.FIT)
        }

/**
 * Shared empty composables used as defaults for slot parameters, so callers can leave a slot out.
 * BottomNavItem passes DefaultButtonContent to ActionButton, and BottomSheet uses
 * DefaultDragHandle as the layout's own main content.
 */
val DefaultEmptyContent: @Composable () -> Unit = {}
val DefaultLeadingIcon: @Composable () -> Unit = {}
val DefaultTrailingIcon: @Composable () -> Unit = {}
val DefaultTitleContent: @Composable () -> Unit = {}
val DefaultButtonContent: @Composable () -> Unit = {}
val DefaultDragHandle: @Composable () -> Unit = {}
val DefaultFabContent: @Composable () -> Unit = {}

/**
 * Draws the painter over a 10% placeholder tint and, while its state is Loading, lays a
 * ProgressBar over it. The state is read during composition, so the overlay appears and disappears
 * as the painter's load state changes. The parameter named state is the painter itself, not its
 * state.
 */
@Composable
fun LoadingImage(
    state: AsyncImagePainter,
    modifier: Modifier,
    contentDescription: String = "image",
    contentScale: ContentScale = ContentScale.Crop
) {
    val showLoading = state.state is AsyncImagePainter.State.Loading
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = state,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.placeholder.copy(0.1f)),
            contentScale = contentScale
        )
        if (showLoading) {
            ProgressBar(Modifier.Companion.fillMaxSize(), 3)
        }
    }
}

/**
 * A header made of two stacked rows centered in one Box. The top row shows leadingIcon when
 * selected; otherwise it shows an ActionButton with empty content that runs onClick, which by
 * default pops the back stack. trailingIcon always follows. The lower row, pushed down by 8dp,
 * shows the title slot when enabled is true and otherwise the label as 18sp text. Here enabled
 * only chooses which content to show; it does not enable or disable clicks.
 */
@Composable
fun BottomNavItem(
    navController: NavController,
    label: String = "",
    onClick: () -> Unit = { navController.popBackStack() },
    selected: Boolean = false,
    enabled: Boolean = false,
    padding: PaddingValues = PaddingValues(0.dp),
    leadingIcon: @Composable (() -> Unit) = DefaultLeadingIcon,
    trailingIcon: @Composable (() -> Unit) = DefaultTrailingIcon,
    title: @Composable (() -> Unit) = DefaultTitleContent
) {
    Box(
        t0.c_2.m(Modifier.Companion.padding(padding)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = t0.l.f,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (selected) {
                leadingIcon()
            } else {
                ActionButton(onPressed = { onClick() }, content = DefaultButtonContent)
            }
            trailingIcon()
        }
        Row(
            Modifier.Companion.padding(top = 8.dp).fillMaxWidth(),
            horizontalArrangement = t0.l.d,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (enabled) title()
            else Text(
                label,
                style = appTypography().title.copy(fontSize = 18.sp, fontWeight = O1.t_2.g)
            )
        }
    }
}

/**
 * A round tap target whose content is centered. The modifier chain built around it receives
 * onPressed and enabled. The 8dp horizontal padding comes after the clip, so it insets the content
 * and not the clipped outline.
 */
@Composable
fun ActionButton(
    onPressed: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    Box(
        modifier = h2_2.g(
            2,
            { onPressed() },
            androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.layout.c_2.d(Modifier, 50.dp),
                48.dp
            ).clip(CircleShape),
            enabled
        ).padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    onPressed: () -> Unit
) {
    // The background and rounded clip come before the caller's modifier, so anything the caller
    // adds applies inside the 16dp rounded shape rather than replacing it. enabled is fixed at
    // true, so onPressed runs on every tap.
    Button(
        onClick = { onPressed() },
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.buttonBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .then(modifier),
        enabled = true,
        colors = ButtonDefaults.buttonColors(
            containerColor = h1.p_2.i,
            contentColor = h1.p_2.j,
            disabledContainerColor = h1.p_2.j,
            disabledContentColor = h1.p_2.j
        )
    ) {
        Text("")
    }
}

/**
 * Wraps Material's ModalBottomSheetLayout. The sheet holds an optional handle row followed by the
 * caller's content in a Column, padded 16dp when hasSpacing is true. The layout's own main content
 * is the empty DefaultDragHandle, so the wrapper draws nothing behind the sheet except the scrim.
 * The sheet is shown over whatever the caller places around it. Showing and hiding otherwise go
 * through the caller's sheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
// Java restart lambdas call it by this name (its inline-class parameters would mangle it)
@JvmName("BottomSheet")
fun BottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    gesturesEnabled: Boolean = true,
    contentColor: Color = AppColors.sheetBackground,
    containerColor: Color = AppColors.sheetBackground,
    scrimColor: Color = ScrimColor.copy(alpha = 0.8f),
    showHandle: Boolean = true,
    hasSpacing: Boolean = false,
    dragHandle: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // hide() is a suspend function, so the handle's tap needs a coroutine. This scope is tied to
    // the composition and is cancelled when the sheet leaves it.
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetContent = {
            if (showHandle) {
                // Tapping the handle area hides the sheet
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { scope.launch { sheetState.hide() } },
                    contentAlignment = Alignment.Center
                ) {
                    // When dragHandle is null the clickable box has no content and so no height,
                    // which leaves nothing to tap.
                    dragHandle?.invoke()
                }
            }
            Column(
                modifier = if (hasSpacing) Modifier.padding(16.dp) else Modifier
            ) {
                // content runs in the Column's ColumnScope, so callers can use weight and
                // alignment modifiers inside the sheet.
                content()
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = gesturesEnabled,
        sheetShape = shape,
        sheetBackgroundColor = containerColor,
        sheetContentColor = contentColor,
        scrimColor = scrimColor,
        content = DefaultDragHandle
    )
}

/**
 * Image preview with an optional before/after comparison, the watermark, the loading state
 * and the feedback button. Reports the loaded bitmap through [onGotBitmap].
 */
@Composable
fun ShowImagePreview(
    request: AsyncImagePainter?,
    compareRequest: AsyncImagePainter?,
    hideWatermark: Boolean,
    navController: NavHostController,
    imageId: String?,
    onGotBitmap: (Bitmap) -> Unit,
    onFeedbackClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The remote config flag is read once when this composable enters composition and then kept by
    // remember. A later config change is not seen until the preview is composed afresh.
    val isMaxWatermark = remember { RemoteConfigValues.getInstance().getBoolean("is_max_size_watermark") }

    // Determine painterState without using `by`
    val painterState = request?.state
    // This one flag drives the fade-in, the watermark badge, and the feedback and compare controls
    // at the bottom.
    val isPainterStateSuccess = painterState is AsyncImagePainter.State.Success

    // Animate alpha based on painter state
    val alpha = animateFloatAsState(
        targetValue = if (isPainterStateSuccess) 1f else 0f,
    )

    // State variables for toggle
    val showOriginalTitle = remember { mutableStateOf(true) }
    val isButtonEnabled = remember { mutableStateOf(true) }
    // isPressing and isReleased are shared: ShowBeforeAfter reads both, one ImageActionLambda is
    // built over each, and HoldableButton's release flips isReleased.
    val isPressing = remember { mutableStateOf(false) }
    val isReleased = remember { mutableStateOf(false) }

    // The same stateHolder drives animatedModifier on the image box and is given to both
    // ImageActionLambda callbacks, so the buttons and the image work on one shared state.
    val stateHolder = rememberStateHolder(
        remember { SliderDragLambda(showOriginalTitle, isReleased) },
    )

    // The rectangle clip keeps the scaled and animated image layer inside the preview's bounds.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The scale follows the fade: 0.8 + 0.2 × alpha. The image grows from 80% at alpha 0,
            // through 90% at alpha 0.5, to full size once the load succeeds.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(alpha.value)
                    .scale(alpha.value * 0.2f + 0.8f)
                    .animatedModifier(stateHolder),
                contentAlignment = Alignment.Center,
            ) {
                // Show image based on request and compareRequest
                when {
                    request == null -> {
                        // Empty placeholder while there is no request
                        Box(modifier = Modifier.fillMaxSize())
                    }

                    // The before/after view is used only once the comparison image has itself
                    // loaded. Until then the plain result is shown, even when a compareRequest
                    // exists.
                    compareRequest != null && compareRequest.state is AsyncImagePainter.State.Success -> {
                        ShowBeforeAfter(
                            Modifier.fillMaxSize(),
                            0L,
                            isPressing,
                            isReleased.value,
                            null,
                            compareRequest,
                            request,
                        )
                    }

                    else -> {
                        Image(
                            painter = request,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                // Show watermark if enabled
                when {
                    // The full-size watermark layer is drawn only when the caller has not hidden
                    // the watermark and the remote flag is on.
                    !hideWatermark && isMaxWatermark -> renderBitmapImage(Modifier, 0f, 0f, 0f, 0f)
                    else -> Unit
                }
            }

            // Show the watermark badge if necessary
            if (!hideWatermark && isPainterStateSuccess) {
                // The badge appears only after a successful load, so it never sits over an empty
                // or loading preview. A tap opens the premium screen, passing the watermark as the
                // source and the current imageId.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 4.dp)
                        .clickable {
                            navController.screenAction(
                                screen = Routes.PREMIUM,
                                redirectFrom = RedirectFrom.WATERMARK,
                                imageId = imageId,
                            )
                        },
                ) {
                    AssetImage(
                        assetPath = "images/img_watermask.png",
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .height(35.dp),
                    )
                }
            }

            // Success reports the bitmap; Loading lays a 60dp shimmer circle over the centre.
            // Error, Empty and a null request add nothing here.
            when (painterState) {
                is AsyncImagePainter.State.Success -> {
                    val newBitmap = painterState.result.drawable
                    // Only a BitmapDrawable can give a Bitmap. For any other drawable type
                    // onGotBitmap is not called.
                    if (newBitmap is BitmapDrawable) {
                        // Runs as an effect keyed on the drawable, so it fires once per loaded
                        // image rather than on every recomposition.
                        LaunchedEffect(newBitmap) {
                            onGotBitmap(newBitmap.bitmap)
                        }
                    }
                }

                is AsyncImagePainter.State.Loading -> {
                    ShimmerEffectCircle(modifier = Modifier.size(60.dp))
                }

                else -> {}
            }
        }

        // Show the original/after switch and feedback buttons when painterState is success
        when (painterState) {
            is AsyncImagePainter.State.Success -> {
                // The bottom controls are composed only after a successful load and are aligned to
                // the bottom-start corner of the outer box.
                Row(
                    modifier = Modifier.align(Alignment.BottomStart),
                ) {
                    if (compareRequest != null) {
                        // Both callbacks are keyed on scope and stateHolder, which are both
                        // remembered, so each is created once. HoldableButton keeps the first
                        // instances it receives anyway.
                        val animatedScale = remember(scope, stateHolder) {
                            ImageActionLambda(scope, stateHolder, isPressing)
                        }

                        val animatedReleaseScale = remember(scope, stateHolder) {
                            ImageActionLambda(scope, stateHolder, isReleased)
                        }

                        // A quick tap runs the callback built over isPressing. A hold runs the one
                        // built over isReleased, and lifting the finger flips isReleased.
                        HoldableButton(
                            Modifier,
                            onClick = animatedScale,
                            onHold = animatedReleaseScale,
                            onRelease = remember { { isReleased.value = !isReleased.value } },
                        )
                    }

                    // The background, border and clip come before clickable, so the ripple stays
                    // inside the pill. The padding comes after clickable, so the whole pill,
                    // padding included, is tappable.
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 8.dp)
                            .background(
                                OverlayColor.copy(alpha = 0.3f),
                                RoundedCornerShape(100),
                            )
                            .border(
                                1.5.dp,
                                Color.White.copy(alpha = 0.1f),
                                RoundedCornerShape(100),
                            )
                            .clip(RoundedCornerShape(100))
                            .clickable { onFeedbackClick() }
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        GlyphIcon(
                            icon = IconGlyph(62629, 0),
                            size = 20.dp,
                            tint = Color.White,
                        )
                        Text(
                            text = stringResource(R.string.text_feedback),
                            style = appTypography().buttonText.copy(
                                color = Color.White,
                                fontSize = 14.sp,
                            ),
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}

/**
 * A row of 32dp round buttons on a translucent black backing. It has an optional close button on
 * the left, and a weighted spacer pushes the rest to the right: one that finishes the Activity,
 * share and bookmark. Share and bookmark run in the scope the caller passes in. The model defaults
 * to hiltViewModel, which resolves against the nearest ViewModelStoreOwner. isBookmarked is only
 * displayed here; after onSaveBookmark, the caller must supply the new value.
 */
@Composable
fun DownloadActionsBar(
    modifier: Modifier = Modifier,
    path: String,
    isBookmarked: Boolean,
    isVideo: Boolean,
    showClose: Boolean,
    scope: CoroutineScope,
    painter: AsyncImagePainter,
    model: DownloadViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onSaveBookmark: suspend () -> Unit
) {
    val context = LocalContext.current

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (showClose) {
            Box(
                modifier = h2_2.g(
                    2,
                    { onClose() },
                    Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                    showClose
                ),
                contentAlignment = Alignment.Center
            ) {
                Uc.g_2.a(IconGlyph(61453, 0), tint = Color.White)
            }
        } else {
            // Without a close button, a spacer of the same 32dp size keeps the row's height and
            // the left edge unchanged.
            Spacer(modifier = Modifier.size(32.dp))
        }
        Spacer(modifier = Modifier.weight(1f))
        // The cast uses as?, so when the context is not itself an Activity, such as a wrapped
        // context, the tap does nothing.
        Box(
            modifier = h2_2.g(
                3,
                { (context as? Activity)?.finish() },
                Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                false
            ),
            contentAlignment = Alignment.Center
        ) {
            Uc.g_2.a(Uc.g_2.z, tint = Color.White)
        }
        SpacerWidth()
        // Share hands the painter, the path and isVideo to the view model in a new coroutine, so
        // the tap itself returns at once.
        Box(
            modifier = h2_2.g(
                3,
                { scope.launch { model.share(context, painter, path, isVideo) } },
                Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                false
            ),
            contentAlignment = Alignment.Center
        ) {
            AssetImage(
                assetPath = "images/ic_artview_share.svg",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        SpacerWidth()
        // onSaveBookmark is a suspend function, so it is launched in the caller's scope, and its
        // work lasts as long as that scope.
        Box(
            modifier = h2_2.g(
                3,
                { scope.launch { onSaveBookmark() } },
                Modifier.size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.3f)),
                false
            ),
            contentAlignment = Alignment.Center
        ) {
            // A lighter variant of the bookmark icon is shown while not bookmarked
            Uc.g_2.a(
                if (!isBookmarked) Uc.g_2.b(Uc.g_2.e, O1.t_2.e) else Uc.g_2.e,
                tint = Color.White
            )
        }
    }
}

@Composable
fun AssetImage(
    assetPath: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data("file:///android_asset/$assetPath")
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        transform = transform,
        onState = onState,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}

/**
 * Hosts a caller-made PlayerView and releases exoPlayer when this composable leaves composition,
 * so it owns the player's lifetime. The player must not be used after this view is gone. With a
 * null playerView nothing is shown, but the player is still released on dispose. The factory
 * returns the given view unchanged and the update and release hooks are empty, so connecting the
 * player to the view is the caller's job. An Android View can have only one parent, so the same
 * PlayerView must not already be attached elsewhere.
 */
@Composable
fun VideoPlayerView(
    playerView: PlayerView?,
    exoPlayer: ExoPlayer,
    modifier: Modifier,
) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        onDispose { exoPlayer.release() }
    }
    if (playerView != null) {
        AndroidView(
            factory = { playerView },
            modifier = androidx.compose.ui.platform.a_2.a(modifier),
            onRelease = {},
            update = {}
        )
    }
}

@Composable
fun ClearButton(onClear: () -> Unit) {
    // The clickable comes before the 8dp padding, so the touch target covers the padding too: a
    // 24dp icon gives a 40dp tappable square with no ripple.
    Uc.g_2.a(
        Uc.g_2.E,
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClear() }
        ).padding(8.dp),
        24.dp,
        tint = AppColors.clearIconColor.copy(0.5f),
    )
}

/**
 * A gradient-filled, gradient-bordered button. It takes the active or inactive colour list from
 * enabled and passes the same flag to both tappable and the content slot, so the content can
 * restyle itself. contentPadding is applied first, outside the background, as margin. The caller's
 * modifier comes last, after the clip and tap handling, so sizes set there shape the area inside
 * the button.
 */
@Composable
fun GradientActionButton(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    gradientColors: List<Color> = AppSpacing.activeGradient(),
    disabledColors: List<Color> = AppSpacing.inactiveGradient(),
    borderColors: List<Color> = listOf(
        AppSpacing.borderColor(),
        AppSpacing.borderColor(),
    ),
    shape: Shape = RoundedCornerShape(100),
    enabled: Boolean = true,
    onTapped: () -> Unit,
    composable: @Composable (Boolean) -> Unit,
) {
    // The border gradient does not depend on enabled; only the fill switches between the two
    // colour lists.
    val effectiveGradient = if (enabled) gradientColors else disabledColors
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .background(gradientBrush(effectiveGradient), shape)
            .border(1.5.dp, gradientBrush(borderColors), shape)
            .clip(shape)
            .tappable(enabled = enabled, onClick = { onTapped() })
            .then(modifier),
        contentAlignment = Alignment.Center,
        content = {
            composable(enabled)
        }
    )
}

@Composable
fun SelectableOptionCard(
    modifier: Modifier,
    gradientColors: List<Color> = AppSpacing.activeGradient(),
    disabledColors: List<Color> = AppSpacing.inactiveGradient(),
    borderColors: List<Color>,
    shape: Shape = RoundedCornerShape(100),
    enabled: Boolean,
    onTapped: () -> Unit,
) {
    // Unlike GradientActionButton, the caller's modifier comes first here, so its size and padding
    // sit outside the gradient fill and border.
    val styledModifier = modifier
        .background(gradientBrush(if (enabled) gradientColors else disabledColors), shape)
        .border(1.5.dp, gradientBrush(borderColors), shape)
        .clip(shape)
    // While not enabled, the card still takes taps, with no ripple and no action, so they do not
    // pass through to what lies beneath.
    val clickModifier = if (enabled) {
        Modifier.tappable(onClick = { onTapped() })
    } else {
        // Consumes taps without a ripple while the card is not enabled
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        )
    }
    // The card always shows the same content from GalbeRioContents, whatever parameters it is
    // given.
    Box(
        modifier = styledModifier.then(clickModifier),
        contentAlignment = Alignment.Center,
        content = {
            GalbeRioContents.optionCardContent()
        }
    )
}

@Composable
// Java restart lambdas call it by this name (its inline-class parameters would mangle it)
@JvmName("GradientTitleText")
fun GradientTitleText(
    text: String,
    modifier: Modifier = Modifier,
    colors: List<Color> = listOf(
        Color(0xFF9B59FF), Color(0xFFD46BFF)
    ),
    fontSize: TextUnit,
    fontWeight: FontWeight,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign,
) {
    // Holds the measured text size, which is zero until the first measure. Writing it from
    // onSizeChanged triggers one more composition with the real width.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Until the text is measured the gradient cannot span its width
    val gradientBrush = remember(size, colors) {
        // Before measuring, the width is zero, so the shared gradientBrush helper stands in. After
        // measuring, the brush is rebuilt.
        if (size.width == 0) {
            gradientBrush(colors)
        } else {
            // The gradient runs horizontally from x = 0 to the measured width, so the colours span
            // exactly the text box. For text 300px wide, the first colour sits at the left edge
            // and the last at 300px. The brush is remembered per size and colour list, so it is
            // rebuilt only when one of them changes.
            Brush.linearGradient(
                colors,
                start = Offset(0f, 0f),
                end = Offset(size.width.toFloat(), 0f)
            )
        }
    }
    // The shadow is offset 2px downward with a 6px blur and is drawn under the gradient-filled
    // text.
    Text(
        text = text,
        modifier = modifier.onSizeChanged { size = it },
        textAlign = textAlign,
        style = TextStyle(
            brush = gradientBrush,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            shadow = Shadow(
                color = Color(0x66000000),
                offset = Offset(0f, 2f),
                blurRadius = 6f
            )
        )
    )
}

/**
 * The horizontal counterpart of Spacer: a fixed-width gap, 16dp by default.
 */
@Composable
fun SpacerWidth(width: Dp = 16.dp) {
    Spacer(Modifier.width(width))
}

/**
 * Gives each AI editor tool a 24dp icon tinted with AppSpacing.iconTint(). RESIZE, RESTORE and
 * MAGIC use SVG assets recoloured with a tint filter. ENHANCE uses a font glyph with the same
 * tint.
 */
@Composable
fun AIEditorToolType.ToolIcon() {
    when (this) {
        AIEditorToolType.RESIZE -> {
            AssetImage("images/ic_ai_resize.svg", Modifier.size(24.dp), colorFilter = ColorFilter.tint(AppSpacing.iconTint()))
        }
        AIEditorToolType.ENHANCE -> {
            FontIcon(icon = IconGlyph(58058, 0), size = 24.dp, tint = AppSpacing.iconTint())
        }
        AIEditorToolType.RESTORE -> {
            AssetImage("images/ic_restore.svg", Modifier.size(24.dp), colorFilter = ColorFilter.tint(AppSpacing.iconTint()))
        }
        AIEditorToolType.MAGIC -> {
            AssetImage("images/ic_ai_magic_brush.svg", Modifier.size(24.dp), colorFilter = ColorFilter.tint(AppSpacing.iconTint()))
        }
    }
}

/**
 * Compares two images with a draggable vertical divider. The initial image fills the box. The
 * result image is drawn on a Canvas over it, clipped to the left of the divider, so the left side
 * shows the result and the right side the initial image. Dragging anywhere on the box moves the
 * divider, and a 40dp handle asset follows it. If the result has no usable intrinsic size, only
 * the initial image is shown, with no divider, handle or drag.
 */
@Composable
// Java restart lambdas call it by this name (its inline-class parameters would mangle it)
@JvmName("BeforeAfterSlider")
fun BeforeAfterSlider(
    modifier: Modifier,
    color: Color = Color.White,
    contentScale: ContentScale,
    initialPainter: ImageRequestState,
    resultPainter: ImageRequestState,
) {
    // The slider fraction starts at 0.5, so the divider begins in the middle.
    var sliderPosition by remember { mutableStateOf(0.5f) }
    // The box width in pixels, taken from onGloballyPositioned. It is zero until the first layout,
    // which is why the handle waits for a positive value.
    var size by remember { mutableStateOf(0.0f) }
    Box(
        modifier = modifier.onGloballyPositioned { size = it.size.width.toFloat() },
        content = {
            Image(
                painter = initialPainter,
                contentDescription = "Before Image",
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale
            )
            if (resultPainter.intrinsicSize != Size.Zero && resultPainter.intrinsicSize != Size.Unspecified) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The divider's x position in pixels. For example, width 1080 at fraction 0.25
                    // gives 270.
                    val dividerX = this.size.width * sliderPosition
                    // The result is scaled by contentScale and centered by the translate below,
                    // which mirrors how Image places the initial picture, so the two line up. For
                    // example, 2000×1000 into a 1000×1000 canvas with Fit gives factor 0.5, size
                    // 1000×500 and a top offset of (1000 - 500) / 2 = 250.
                    val scaledSize = resultPainter.intrinsicSize *
                        contentScale.computeScaleFactor(resultPainter.intrinsicSize, this.size)
                    // Only the part of the result to the left of dividerX is kept. Anything to the
                    // right is cut off and the initial image shows through.
                    clipRect(right = dividerX) {
                        translate(
                            left = (this.size.width - scaledSize.width) / 2f,
                            top = (this.size.height - scaledSize.height) / 2f
                        ) {
                            with(resultPainter) { draw(scaledSize) }
                        }
                    }
                    // The 2dp line is drawn at the same x value used by the clip, so it marks the
                    // edge exactly.
                    drawLine(
                        color = color,
                        start = Offset(dividerX, 0f),
                        end = Offset(dividerX, this.size.height),
                        strokeWidth = 2.dp.toPx()
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // size is read through its state holder on each drag event, so the
                            // latest width is used even though the block is keyed on Unit. The
                            // fraction is clamped to 0..1, so dragging past an edge pins the
                            // divider there.
                            detectHorizontalDragGestures { change, _ ->
                                val newFraction = (change.position.x / size).coerceIn(0f, 1f)
                                sliderPosition = newFraction
                            }
                        },
                    content = {
                        if (size > 0f) {
                            // Centers the 40dp handle on the divider line
                            val handleOffset = size * sliderPosition - with(LocalDensity.current) { 20.dp.toPx() }
                            // The 20dp subtracted is half the 40dp handle width, which centres the
                            // handle on the divider. At width 1080px, fraction 0.5 and density 3,
                            // the offset is 540 - 60 = 480px, and the 120px-wide handle spans 480
                            // to 600.
                            Box(
                                modifier = Modifier
                                    .offset { IntOffset(handleOffset.roundToInt(), 0) }
                                    .fillMaxHeight(1f)
                                    .width(40.dp),
                                contentAlignment = Alignment.Center,
                                content = {
                                    AssetImage("images/ic_drag_handler.svg", Modifier.fillMaxSize(1f))
                                }
                            )
                        }
                    }
                )
            }
        }
    )
}
