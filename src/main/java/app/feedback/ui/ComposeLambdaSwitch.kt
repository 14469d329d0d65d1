package app.feedback.ui

import O0.*
import co.garrebex.base.ui.features.camera.CameraMode

/**
 * Shared implementation of several composable lambdas; [switchIndex] selects which body runs.
 */
class ComposeLambdaSwitch(
    @JvmField val switchIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, and only switchIndex is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, switchIndex: Int) : this(switchIndex)

    /**
     * Each branch casts p1 and p2 to the types it expects. A value of the wrong type throws
     * ClassCastException, and null where an Int or O0.o_2 is expected throws as well.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The other indexes' bodies are in ComposeLambdaSwitchUnbuilt, out of the build, and throw
        // here.
        return when (switchIndex) {
            1 -> {
                val mode = p2 as CameraMode
                // p1 is ignored. name is the enum constant's declared name, so it is unaffected by
                // any toString override.
                mode.name
            }
            3 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                // This body draws nothing and only calls S when P returns false. Indices 5, 13,
                // 16, 18, 21 and 24 share the same empty body.
                if (!composer.P(changed and 1, changed and 3 != 2)) {
                    composer.S()
                }
                Unit
            }
            5 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (!composer.P(changed and 1, changed and 3 != 2)) {
                    composer.S()
                }
                Unit
            }
            9 -> {
                val index = p1 as Int
                // p2 is ignored, and p1 comes back unchanged, boxed as Any?.
                index
            }
            13 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (!composer.P(changed and 1, changed and 3 != 2)) {
                    composer.S()
                }
                Unit
            }
            16 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (!composer.P(changed and 1, changed and 3 != 2)) {
                    composer.S()
                }
                Unit
            }
            18 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (!composer.P(changed and 1, changed and 3 != 2)) {
                    composer.S()
                }
                Unit
            }
            21 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (!composer.P(changed and 1, changed and 3 != 2)) {
                    composer.S()
                }
                Unit
            }
            24 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (!composer.P(changed and 1, changed and 3 != 2)) {
                    composer.S()
                }
                Unit
            }
            else -> throw IllegalStateException("ComposeLambdaSwitch index $switchIndex is not in the build")
        }
    }
}
