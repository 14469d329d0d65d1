/*
 * Lays out a full-width row below the status bar, with a back button at the start and a bookmark
 * button at the end. A single canSave check drives both the bookmark's enabled state and its tint.
 * isSaved chooses between the filled and outlined icon.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R
import model.ResultImage
import task.GenerateTask

/**
 * The bar over a result: back, and the bookmark that saves the shown picture ([isSaved] fills
 * it). Saving waits until the picture has loaded and no download runs.
 */
@Composable
fun ResultTopBar(
    modifier: Modifier,
    screen: String,
    isSaved: Boolean,
    isPro: Boolean,
    isDownloading: Boolean,
    image: ResultImage?,
    task: GenerateTask?,
    onBack: () -> Unit,
    onSave: () -> Unit,
) {
    // statusBarsPadding keeps the buttons clear of the status bar when the screen draws behind it.
    Row(modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.label_back), tint = Color.White)
        }
        // The weighted spacer takes all the free width, pushing the bookmark to the far end.
        Spacer(Modifier.weight(1f))
        // All four conditions must hold. For example, a loaded image with an empty resultUrl
        // cannot be saved, and neither can one with a URL while isDownloading is true.
        val canSave = image != null && !image.loading && image.resultUrl.isNotEmpty() && !isDownloading
        // A disabled IconButton ignores taps. The explicit tint is dimmed to 40% by hand so the
        // disabled state shows.
        IconButton(onClick = onSave, enabled = canSave) {
            Icon(
                if (isSaved) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
                contentDescription = stringResource(R.string.label_save),
                tint = if (canSave) Color.White else Color.White.copy(alpha = 0.4f),
            )
        }
    }
}
