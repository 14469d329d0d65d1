// The decompiled Java restart lambdas call these as OfferComposables.*
@file:JvmName("OfferComposables")

package co.garrebex.base.ui.features.offer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import components.OutlinedText

// Draws the text twice: a shifted copy in the outline color behind, then the text itself.
@Composable
// Java restart lambdas call it by this name (its inline-class parameters would mangle it)
@JvmName("OfferLabel")
fun OfferLabel(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = h1.p_2.b,
    topSpace: Dp,
    placeTop: Dp,
    textStyle: TextStyle,
) {
    Box(modifier = modifier) {
        // Box draws later children on top, so this copy, given placeTop for both coordinates, sits
        // behind the next one. topSpace becomes the outline stroke width, not a text size.
        OfferTextBlock(
            text = text,
            style = textStyle.copy(color = textColor),
            modifier = androidx.compose.foundation.layout.a_2.k(placeTop, placeTop),
            color = textColor,
            fontSize = topSpace,
        )
        // Here the fill comes from textStyle's own color; textColor only colors this copy's
        // outline.
        OfferTextBlock(
            text = text,
            style = textStyle,
            modifier = androidx.compose.foundation.layout.a_2.k(0.dp, 0.dp),
            color = textColor,
            fontSize = topSpace,
        )
    }
}

// Outlined text; fontSize is the stroke width of the outline.
@Composable
// Java restart lambdas call it by this name (its inline-class parameters would mangle it)
@JvmName("OfferTextBlock")
fun OfferTextBlock(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: Dp,
) {
    val textSize = style.fontSize
    // The stroke width is fontSize in pixels at the current density, for example 2.dp at density 3
    // gives 6 px; round joins soften the corners of a thick outline.
    OutlinedText(
        text = text,
        modifier = modifier,
        fillColor = style.color,
        outlineColor = color,
        fontSize = textSize,
        fontWeight = O1.t_2.e,
        style = style.copy(
            color = h1.p_2.e,
            fontSize = textSize,
            fontWeight = O1.t_2.e,
            fontFamily = defaultItems,
        ),
        outlineDrawStyle = Stroke(
            width = with(LocalDensity.current) { fontSize.toPx() },
            join = StrokeJoin.Round,
        ),
    )
}

val defaultItems = FontFamily(
    listOf(
        Font(R.font.offer_cloud, O1.t_2.i, FontStyle.Normal),
        Font(R.font.offer_stuck, O1.t_2.h),
    )
)
