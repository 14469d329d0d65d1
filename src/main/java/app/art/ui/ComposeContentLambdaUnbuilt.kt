package app.art.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.art.ui.CallbackAction
import app.art.model.OptionGroup
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 of the built ComposeContentLambda (the option-group list item), moved as it was. It stays
 * out of the build: OptionGroup, groupTitle and a six-value CallbackAction exist nowhere.
 */
class ComposeContentLambdaUnbuilt : (Any?, Any?, Any?, Any?) -> Any? {
    @JvmField val _switchId: Int
    @JvmField val content: Any?
    @JvmField val target: Any?
    @JvmField val scope: Any?
    @JvmField val handler: Any?
    @JvmField val state: MutableState<*>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (_switchId) {
            0 -> {
                val groups = content as List<*>
                val focusManager = target as FocusManager
                val coroutineScope = scope as CoroutineScope
                val listState = handler as LazyListState
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Bits 4–5 describe index. When the caller left them at 0, the composer is asked
                // and 32 (different) or 16 (same) is recorded.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // The body runs unless the flags report index unchanged and no forced
                // recomposition (bit 0). Otherwise the whole group is skipped.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    val title = groupTitle(groups[index] as OptionGroup, composer)
                    val count = groups.size
                    // Reference equality: the chip is selected only when the state holds this
                    // exact group object.
                    val selected = state.value === groups[index]
                    val dirty = changed and 0x70
                    // The click callback is rebuilt only when a captured value changes (dirty ==
                    // 32 means index changed). Otherwise the remembered instance is reused across
                    // recompositions.
                    val invalid = composer.changedInstance(focusManager) or composer.changedInstance(groups) or
                        (dirty == 32) or composer.changedInstance(coroutineScope) or composer.changed(listState)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        val action = CallbackAction(focusManager, state, groups, index, coroutineScope, listState)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    renderGroupChip(title, index, count, selected, onClick as () -> Unit, composer, dirty)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> throw IllegalStateException("ComposeContentLambda kind $_switchId is built")
        }
    }

    constructor(
        content: List<*>,
        state: MutableState<*>,
        target: FocusManager,
        scope: CoroutineScope,
        handler: LazyListState,
    ) {
        _switchId = 0
        this.content = content
        this.state = state
        this.target = target
        this.scope = scope
        this.handler = handler
    }
}
