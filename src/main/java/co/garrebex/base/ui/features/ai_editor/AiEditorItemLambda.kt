/*
 * Draws one lazy-list row of the AI editor: switchId 0 shows a SocialNetworkRatio in a ToolButton,
 * and any other value shows an AspectRatioWithTitle in a 65dp RatioItem. Each branch marks the row
 * selected when its index equals the shared MutableState<Int> and passes clicks to an
 * IntegerStateSetter over that state.
 */
package co.garrebex.base.ui.features.ai_editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * state must be a MutableState<Int> holding the selected index. target is a
 * List<SocialNetworkRatio> for switchId 0 and a List<AspectRatioWithTitle> otherwise.
 */
class AiEditorItemLambda(private val switchId: Int, private val target: Any, private val state: Any) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val selectedIndex = state as MutableState<Int>
        when (switchId) {
            0 -> {
                // Throws IndexOutOfBoundsException when index is outside target.
                val item = (target as List<SocialNetworkRatio>)[index]
                val selected = index == selectedIndex.value
                val padding = PaddingValues(10.dp, 10.dp, 10.dp, 10.dp)
                // Keyed on the state and the index, so a row keeps one setter across
                // recompositions; the last argument is 0 here and 1 in the other branch.
                val onClick = remember(selectedIndex, index) { IntegerStateSetter(index, selectedIndex, 0) }
                ToolButton(
                    modifier = Modifier,
                    contentPadding = padding,
                    isSelected = selected,
                    onClick = onClick,
                    content = { SocialLinkLambda(item, 0)() }
                )
            }
            else -> {
                val item = (target as List<AspectRatioWithTitle>)[index]
                val modifier = Modifier.width(65.dp)
                val selected = selectedIndex.value == index
                val onClick = remember(selectedIndex, index) { IntegerStateSetter(index, selectedIndex, 1) }
                RatioItem(modifier, selected, item, onClick)
            }
        }
    }
}
