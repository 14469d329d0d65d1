package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [VerticalSpacer] under the name the offer and home bodies call it. */
@Composable
fun VerticalSpace(height: Dp = 16.dp) = VerticalSpacer(height)

/** [HorizontalSpacer] under the name the offer body calls it. */
@Composable
fun HorizontalSpace(width: Dp = 16.dp) = HorizontalSpacer(width)
