package task

import androidx.compose.runtime.State
import art.generate.GenerateResult
import coil.compose.AsyncImagePainter

/**
 * One picture as a result screen loads it: the generation it shows ([state], which follows the
 * result as it finishes) and the painter that loads its image (kept for saving and sharing).
 */
class GenerateTask(
    val state: State<GenerateResult>,
    val painter: AsyncImagePainter,
)
