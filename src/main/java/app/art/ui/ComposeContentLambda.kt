/*
 * Renders a confirmation dialog's content as a four-argument composable lambda. The constructor
 * stores a dialog state, subscription arguments, a navigation controller, a view model and a
 * second state. invoke casts them back and takes the title, message, composer and change mask. It
 * then calls showConfirmDialog with a dismiss action and a confirm action, both kept in remembered
 * slots across recompositions.
 */
package app.art.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.art.model.DismissAction
import app.ui.dialog.showConfirmDialog
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionActionDispatcher
import co.garrebex.base.ui.features.subscription.SubscriptionArgs

/* Variant 0: item of the option group list. Other variants: confirmation dialog content. */
class ComposeContentLambda : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The only constructor sets this to 1, so invoke always takes the else branch.
     */
    @JvmField val _switchId: Int
    @JvmField val content: Any?
    @JvmField val target: Any?
    @JvmField val scope: Any?
    @JvmField val handler: Any?
    @JvmField val state: MutableState<*>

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
        when (_switchId) {
            // Kind 0, the option-group list item, is in ComposeContentLambdaUnbuilt.kt.
            else -> {
                val dialogState = content as MutableState<*>
                val args = target as SubscriptionArgs
                val navController = scope as NavController
                val viewModel = handler as OfferViewModel
                val title = p1 as String
                val message = p2 as String
                val composer = p3 as Composer
                val changed = p4 as Int
                // Bits 1-3 hold the title's change state and bits 4-6 hold the message's. If the
                // caller left them at 0, the composer decides: 4 or 32 means changed, 2 or 16
                // means same.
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
                // With changed=0x80 and both strings equal, dirty becomes 0x92 = 146, which skips
                // when the composer allows it. With changed=0, dirty is 0x12 and always
                // recomposes.
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    var dismiss = composer.rememberedValue()
                    if (dismiss === Composer.Empty) {
                        dismiss = DismissAction(4)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    // Using or rather than || keeps every comparison running, so each one records
                    // its own remembered slot on every pass.
                    val invalid = composer.changed(dialogState) or composer.changedInstance(args) or
                        composer.changedInstance(navController) or composer.changedInstance(viewModel)
                    var confirm = composer.rememberedValue()
                    if (invalid || confirm === Composer.Empty) {
                        val action = SubscriptionActionDispatcher(args, navController, viewModel, dialogState, state, 3)
                        composer.updateRememberedValue(action)
                        confirm = action
                    }
                    val onConfirm = confirm as () -> Unit
                    // The shift moves the title bits to 0x380 and the message bits to 0x1C00, the
                    // slots of showConfirmDialog's third and fourth arguments. The 19 marks
                    // arguments 0, 1 and 4, the nulls, as defaults.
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
}
