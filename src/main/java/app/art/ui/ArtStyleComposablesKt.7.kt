package app.art.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import co.garrebex.base.ui.features.face_swap.GalbeRioContents
import gestures.tappable
import graphics.gradientBrush
import icons.FontIcon
import icons.IconGlyph
import image.ImageRequestState
import model.AIEditorToolType
import theme.AppSpacing
import kotlin.math.roundToInt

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
    // Only the fill changes when disabled. The border keeps borderColors, and the content receives
    // enabled to restyle itself.
    val effectiveGradient = if (enabled) gradientColors else disabledColors
    // contentPadding comes before the background, so it leaves a gap outside the gradient. The
    // caller's modifier is chained last and therefore applies inside the clipped shape.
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
    val styledModifier = modifier
        .background(gradientBrush(if (enabled) gradientColors else disabledColors), shape)
        .border(1.5.dp, gradientBrush(borderColors), shape)
        .clip(shape)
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
    // The card content is the same whether enabled or not; only the fill and tap handling differ.
    Box(
        modifier = styledModifier.then(clickModifier),
        contentAlignment = Alignment.Center,
        content = {
            GalbeRioContents.optionCardContent()
        }
    )
}

@Composable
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
    // Updated by onSizeChanged, so the first frame uses the fallback brush and a recomposition
    // follows.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Until the text is measured the gradient cannot span its width
    val gradientBrush = remember(size, colors) {
        if (size.width == 0) {
            gradientBrush(colors)
        } else {
            // The gradient runs horizontally across the measured width, from 0 to 300 for a 300px
            // text. It is rebuilt when the size or the colors change.
            Brush.linearGradient(
                colors,
                start = Offset(0f, 0f),
                end = Offset(size.width.toFloat(), 0f)
            )
        }
    }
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

@Composable
fun SpacerWidth(width: Dp = 16.dp) {
    Spacer(Modifier.width(width))
}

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

@Composable
fun BeforeAfterSlider(
    modifier: Modifier,
    color: Color = Color.White,
    contentScale: ContentScale,
    initialPainter: ImageRequestState,
    resultPainter: ImageRequestState,
) {
    var sliderPosition by remember { mutableStateOf(0.5f) }
    // Stays 0 until the first layout; the handle is hidden while it is 0.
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
                // Reached only once the result has a known, non-zero intrinsic size. Until then
                // only the before image shows, with no divider or handle.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The divider sits at a fraction of the canvas width. At the start position of
                    // 0.5 on a 400px canvas, it is at 200px.
                    val dividerX = this.size.width * sliderPosition
                    // The result is scaled with the same ContentScale as the before image so both
                    // line up. For example, an intrinsic size of 1000x500 in a 400x400 canvas with
                    // ContentScale.Fit gives a factor of 0.4, so the result is drawn at 400x200.
                    val scaledSize = resultPainter.intrinsicSize *
                        contentScale.computeScaleFactor(resultPainter.intrinsicSize, this.size)
                    // Only the part left of the divider shows the result; the right part keeps the
                    // before image visible beneath.
                    clipRect(right = dividerX) {
                        // Centers the scaled result in the canvas, as the before Image is by
                        // default. In the 400x200 example, top = (400 - 200) / 2 = 100.
                        translate(
                            left = (this.size.width - scaledSize.width) / 2f,
                            top = (this.size.height - scaledSize.height) / 2f
                        ) {
                            with(resultPainter) { draw(scaledSize) }
                        }
                    }
                    // Drawn after the clipped block, so the line is not clipped and lies over both
                    // images.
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
                            // Keyed on Unit, so the detector is not restarted on recomposition;
                            // size is read from state at each event. The fraction is x / width
                            // clamped to 0..1, so 300px on a 400px width gives 0.75, and drags
                            // past either edge pin the divider there.
                            detectHorizontalDragGestures { change, _ ->
                                val newFraction = (change.position.x / size).coerceIn(0f, 1f)
                                sliderPosition = newFraction
                            }
                        },
                    content = {
                        if (size > 0f) {
                            // Centers the 40dp handle on the divider line
                            val handleOffset = size * sliderPosition - with(LocalDensity.current) { 20.dp.toPx() }
                            // At density 2 on a 400px width, the offset is 200 - 40 = 160, so the
                            // 80px-wide handle spans 160 to 240 around the divider.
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
