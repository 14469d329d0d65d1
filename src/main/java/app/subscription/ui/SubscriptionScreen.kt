/*
 * Draws a full-width, clickable plan card with a title, a subtitle and an optional selection icon.
 * The rounded outline uses the primary color when selected and the outline color otherwise.
 */
package app.subscription.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import components.SpacerHeight
import app.art.ui.SpacerWidth
import app.ui2.AppColors
import app.ui2.AppIcons
import app.ui2.AppTheme

@Composable
fun PlanCard(
  title: String,
  subtitle: String,
  showIcon: Boolean = true,
  isSelected: () -> Boolean,
  onClick: () -> Unit = {}
) {
  // isSelected is called during composition, so a change to any state it reads redraws both the
  // border and the icon.
  val color = if (isSelected()) AppColors.primary
  else AppColors.outline

  // clip comes before clickable, so the press ripple stays inside the rounded shape. padding comes
  // last, so the whole padded area responds to taps.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .border(2.dp, color, RoundedCornerShape(20.dp))
      .clip(RoundedCornerShape(20.dp))
      .clickable {
        onClick()
      }
      .padding(horizontal = 16.dp, vertical = 8.dp)
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // When showIcon is false, the text starts at the left padding with no icon or spacer.
      if (showIcon) {
        AppIcons.Icon(if (isSelected()) AppIcons.Selected else AppIcons.Unselected)
        SpacerWidth()
      }
      Column {
        Text(title, style = AppTheme.typography().title)
        SpacerHeight(5.dp)
        Text(subtitle, style = AppTheme.typography().subtitle)
      }
    }
  }
}
