package Q5

import androidx.compose.foundation.lazy.LazyListState
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scrolls the style row to the selected style (kind 3), when it is in the list. */
class T_2(
    private val styles: List<ArtStyle>,
    private val prompt: ArtPromptDTO,
    private val listState: LazyListState,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 3) { "T_2 kind $kind" }
        val position = styles.indexOfFirst { it.id == prompt.style?.id }
        if (position != -1) {
            listState.scrollToItem(position)
        }
    }
}
