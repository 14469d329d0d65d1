/*
 * Shows a timer icon followed by a zero-padded mm:ss label in a fixed 72.dp row. It is the same
 * readout as the pill in the countdown banner, but without the rounded background.
 */
package co.garrebex.base.ui.features.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AppText
import icons.FontIcon
import icons.TimerIcon
import theme.appTypography

@Composable
fun CountdownTimer(duration: Long, seconds: Long) {
    Row(
        modifier = Modifier
            .width(72.dp)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = t0.l.f,
        verticalAlignment = a1.c_2.k
    ) {
        FontIcon(
            TimerIcon,
            size = 18.dp,
            color = h1.p_2.b
        )
        // Values up to 9 get a leading zero, so 3 and 8 give 03:08. The Long and String branches
        // interpolate the same way in the label below.
        val minute = if (duration > 9) duration else "0$duration"
        val second = if (seconds > 9) seconds else "0$seconds"
        val timer = "$minute:$second"
        AppText(
            modifier = Modifier,
            text = timer,
            fontSize = 15.sp,
            style = appTypography().label.copy(
                color = h1.p_2.b,
                fontSize = 15.sp,
                fontWeight = O1.t_2.g,
                textAlign = TextAlign.End
            )
        )
    }
}
