package components

/**
 * A button's click as the decompiled dialogs remember it: [kind] tags the call site (23 and 24 the
 * confirm dialog's buttons, 26 and 27 the message dialog's); each runs the callback it wraps.
 */
class CallbackAction(val kind: Int, private val action: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
