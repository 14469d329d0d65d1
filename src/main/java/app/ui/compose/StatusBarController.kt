package app.ui.compose

/**
 * Function0 with two modes: 0 returns `enabled && state value`. Mode 1 (the status bar color
 * and light appearance of the view's activity window) is in [StatusBarControllerUnbuilt], out of
 * the build.
 */
class StatusBarController private constructor(val mode: Int, val enabled: Boolean, val target: Any) : Function0<Any?> {
    constructor(mutableState: O0.a0_2<*>, isLight: Boolean) : this(0, isLight, mutableState)

    override fun invoke(): Any? = when (mode) {
        0 -> enabled && ((target as O0.a0_2<*>).value as Boolean)
        else -> Unit
    }
}
