package actions

/**
 * A click action that runs [action] (kind 26: the home sheet's close button runs the sheet's
 * dismiss).
 */
class ActionLambda(@Suppress("unused") private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
