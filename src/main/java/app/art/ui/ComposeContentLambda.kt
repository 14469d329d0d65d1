package app.art.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import app.art.ui.CallbackAction
import app.art.model.DismissAction
import app.art.model.OptionGroup
import app.ui.dialog.showConfirmDialog
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionActionDispatcher
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import kotlinx.coroutines.CoroutineScope

/* Variant 0: item of the option group list. Other variants: confirmation dialog content. */
class ComposeContentLambda : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Selects the body invoke runs: 0 is the option-group list item, any other value is the
     * confirmation dialog. Each constructor fixes it.
     */
    @JvmField val _switchId: Int
    @JvmField val content: Any?
    @JvmField val target: Any?
    @JvmField val scope: Any?
    @JvmField val handler: Any?
    @JvmField val state: MutableState<*>

    /**
     * Dialog constructor. The fields are typed Any? so both bodies can share them, and each branch
     * casts them back to what its constructor stored.
     */
    constructor(
        content: MutableState<*>,
        target: SubscriptionArgs,
        scope: NavController,
        handler: OfferViewModel,
        state: MutableState<*>,
    ) {
        _switchId = 1
        this.content = content
        this.target = target
        this.scope = scope
        this.handler = handler
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // A branch that does not match the constructor used fails with ClassCastException on the
        // first cast.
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
            else -> {
                val dialogState = content as MutableState<*>
                val args = target as SubscriptionArgs
                val navController = scope as NavController
                val viewModel = handler as OfferViewModel
                val title = p1 as String
                val message = p2 as String
                val composer = p3 as Composer
                val changed = p4 as Int
                // title takes bits 1–3 (4 changed, 2 same) and message bits 4–6 (32 changed, 16
                // same). Flags the caller already set are kept.
                val titleDirty = if ((changed and 6) == 0) {
                    (if (composer.changed(title)) 4 else 2) or changed
                } else {
                    changed
                }
                val dirty = if ((changed and 0x30) == 0) {
                    titleDirty or if (composer.changed(message)) 32 else 16
                } else {
                    titleDirty
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The dismiss action captures nothing, so it is created once and never
                    // rebuilt.
                    var dismiss = composer.rememberedValue()
                    if (dismiss === Composer.Empty) {
                        dismiss = DismissAction(4)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    val invalid = composer.changed(dialogState) or composer.changedInstance(args) or
                        composer.changedInstance(navController) or composer.changedInstance(viewModel)
                    var confirm = composer.rememberedValue()
                    if (invalid || confirm === Composer.Empty) {
                        val action = SubscriptionActionDispatcher(args, navController, viewModel, dialogState, state, 3)
                        composer.updateRememberedValue(action)
                        confirm = action
                    }
                    val onConfirm = confirm as () -> Unit
                    // Shifting by 6 moves title flags from bits 1–3 to 7–9 (0x380) and message
                    // flags from 4–6 to 10–12 (0x1c00), their slots as third and fourth arguments.
                    // 0x30000 marks the sixth argument, onDismiss, as static. 19 (bits 0, 1, 4)
                    // lets arguments 0, 1 and 4 take their defaults.
                    val shifted = dirty shl 6
                    showConfirmDialog(
                        null, null, title, message, null, onDismiss, onConfirm, composer,
                        (shifted and 0x380) or 0x30000 or (shifted and 0x1c00), 19,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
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
