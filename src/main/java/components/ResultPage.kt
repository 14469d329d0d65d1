/*
 * Picks this page's image and task by index and draws either a loading view or the finished
 * picture, centred in a full-size Box. The loading view reuses the current task's painter, faded,
 * under a spinner. The finished view uses the page's own task painter, with the watermark asset in
 * the bottom-end corner for users who are not pro.
 */
package components

import app.art.ui.AssetImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import co.garrebex.base.data.ArtPromptDTO
import kotlinx.coroutines.CoroutineScope
import model.ResultImage
import navigation.Navigator
import task.GenerateTask
import theme.AppColors

/**
 * One page of the result pager: the generated picture, or the template dimmed under a spinner
 * while it is still being made. A free user's picture carries the watermark.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ResultPage(
    page: Int,
    sourceImages: List<ResultImage>,
    artPrompt: ArtPromptDTO,
    resultTasks: List<GenerateTask>,
    currentTask: GenerateTask,
    isPro: Boolean,
    navigator: Navigator,
    scope: CoroutineScope,
    previewSheetState: ModalBottomSheetState,
) {
    // getOrNull returns null instead of throwing for a page past the end. For example, page 2 with
    // only two images shows the loading view.
    val image = sourceImages.getOrNull(page)
    val task = resultTasks.getOrNull(page)
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // If any of the three checks fails, the page shows the loading view, so a page whose task
        // has not arrived yet still shows a spinner.
        if (image == null || image.loading || task == null) {
            // Crop fills the whole page behind the spinner, and alpha 0.4 marks it as a
            // placeholder.
            Image(currentTask.painter, contentDescription = null, modifier = Modifier.fillMaxSize().alpha(0.4f), contentScale = ContentScale.Crop)
            CircularProgressIndicator(color = AppColors.primary)
        } else {
            // Fit keeps the whole generated picture visible, and the prompt text serves as its
            // description.
            Image(task.painter, contentDescription = artPrompt.prompt, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            if (!isPro) {
                // The watermark is 30% of the page's width, inset 8 dp from the bottom-end corner.
                AssetImage(
                    "images/img_watermask.png",
                    Modifier.align(Alignment.BottomEnd).padding(8.dp).fillMaxWidth(0.3f),
                )
            }
        }
    }
}
