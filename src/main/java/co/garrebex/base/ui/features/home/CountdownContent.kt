/*
 * Draws the countdown banner: a weighted group with a formatted title and a rounded timer pill,
 * then a close icon at the far end. The caller supplies the count, the minutes and seconds to
 * show, and a shared Boolean state. The composable writes only that state, setting it to false
 * when the close icon is tapped, so the caller must read it to hide the banner.
 */
package co.garrebex.base.ui.features.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import components.AppText
import icons.CloseGlyph
import icons.FontIcon
import icons.TimerIcon
import icons.fontIconOf
import theme.TimerBackground
import theme.appTypography

@Composable
internal fun CountdownContent(
    remaining: Int,
    duration: Long,
    seconds: Long,
    showCountdown: MutableState<Boolean>
) {
    // The outer row holds just two children, the weighted group and the close icon, so the icon
    // keeps its own width and the group takes the rest.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = t0.l.f,
        verticalAlignment = a1.c_2.k
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = a1.c_2.k
        ) {
            // remaining is the format argument of the string resource, so the title changes
            // whenever the caller's count does.
            val title = stringResource(R.string.countdown_header_title, remaining)
            AppText(
                text = title,
                modifier = Modifier
                    .widthIn(max = 220.dp),
                fontSize = 18.sp,
                style = appTypography().title.copy(
                    color = h1.p_2.b,
                    fontSize = 18.sp,
                    fontWeight = O1.t_2.h
                )
            )
            // A 100.dp corner radius is more than half the pill's height, so both ends come out
            // fully rounded. Padding comes after background and clip, so it insets the icon and
            // digits inside the tinted area.
            Row(
                modifier = Modifier
                    .width(70.dp)
                    .background(TimerBackground.copy(alpha = 0.7f), RoundedCornerShape(100.dp))
                    .clip(RoundedCornerShape(100.dp))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = t0.l.f,
                verticalAlignment = a1.c_2.k
            ) {
                FontIcon(
                    TimerIcon,
                    size = 18.dp,
                    color = h1.p_2.e
                )
                // Values up to 9 get a leading zero and larger ones are used as they are, so
                // duration 5 and seconds 42 show as 05:42, and 12 and 7 show as 12:07.
                val minute = if (duration > 9) duration else "0$duration"
                val second = if (seconds > 9) seconds else "0$seconds"

                Text(
                    text = "$minute:$second",
                    maxLines = 1,
                    style = appTypography().label.copy(
                        color = h1.p_2.e,
                        fontSize = 15.sp,
                        fontWeight = O1.t_2.g,
                        textAlign = TextAlign.End
                    )
                )
            }
            // Takes the group's leftover width, keeping the title and pill packed at the start.
            Spacer(Modifier.weight(1f))
        }
        // The remembered lambda is created once, so recompositions reuse the same click handler.
        FontIcon(
            fontIconOf(CloseGlyph, O1.t_2.d),
            modifier = Modifier
                .clickable(onClick = remember { { showCountdown.value = false } }),
            size = 24.dp,
            fontWeight = O1.t_2.d,
            color = h1.p_2.b
        )
    }
}
