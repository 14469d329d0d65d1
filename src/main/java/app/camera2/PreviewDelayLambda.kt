package app.camera2

import kotlinx.coroutines.delay

/**
 * Suspending lambdas sharing one class, picked by [kind]:
 * 0 waits one second and then runs the given callback. Kind 1 (frames while a scope is active)
 * and the others (writes [label] into the given receiver) are in [PreviewDelayLambdaUnbuilt],
 * out of the build.
 */
internal class PreviewDelayLambda(private val kind: Int, private val label: Int = 0) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val onEnableUI = (receiver as () -> Unit)
                // If cancelled during the delay, the callback never runs.
                delay(1000L)
                onEnableUI.invoke()
            }
        }
    }
}
