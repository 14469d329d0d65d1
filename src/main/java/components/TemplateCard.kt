/*
 * Builds one card of a template grid: a square picture with an optional premium star in its
 * top-right corner, and up to two lines of prompt text under it. The whole column is one tap
 * target that calls onPrompt and ignores what it returns. The picture comes from the template's
 * thumbnail, or from fallbackThumbnail when that is empty.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import coil.compose.AsyncImage
import helpers.fallbackThumbnail
import theme.AppColors
import theme.AppTypography

/**
 * A prompt template of the discovery grid: its picture, a premium star when [showLabels] is set
 * and the template or its [style] is premium, and its prompt below. A tap runs [onPrompt].
 */
@Composable
fun TemplateCard(
    modifier: Modifier?,
    template: PromptTemplate,
    style: ArtStyle?,
    showLabels: Boolean,
    onPrompt: () -> Any?,
) {
    // A null modifier is treated as the plain Modifier, so the card still fills the width and
    // takes taps.
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().clickable { onPrompt() }) {
        Box {
            // The placeholder background comes after the clip, so it is rounded too, and it shows
            // wherever the image has not drawn, as while it loads.
            AsyncImage(
                model = template.thumbnail.ifEmpty { fallbackThumbnail(template) },
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.imagePlaceholder),
                contentScale = ContentScale.Crop,
            )
            // The star needs both showLabels and a premium mark; a null style counts as not
            // premium, so then only the template's own flag decides.
            if (showLabels && (template.isPremium || style?.isPremium == true)) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(10.dp)
                        .size(30.dp)
                        .background(Color.Black.copy(alpha = 0.7f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Rounded.Star, contentDescription = null, tint = Color(0xFFFFC940), modifier = Modifier.size(18.dp))
                }
            }
        }
        // An empty prompt drops the text, leaving the card as just the picture.
        if (template.prompt.isNotEmpty()) {
            Text(
                text = template.prompt,
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.caption.copy(fontSize = 12.sp),
            )
        }
    }
}
