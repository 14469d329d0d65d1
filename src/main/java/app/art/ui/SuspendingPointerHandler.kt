/*
 * Installs a tap detector on a Compose pointer input scope, choosing its callback from the kind
 * given at construction; each callback also receives the FocusManager passed in. Most kinds hand
 * the focus manager to a PressGestureLambda as the onPress handler, while one kind uses a
 * TapGestureCallback as onTap instead. Detection suspends inside the pointer input coroutine, and
 * the kinds differ mainly in what happens when detection throws.
 */
package app.art.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Pointer input handler shared by several screens; [kind] selects which tap handler is installed
 * and how a failure while detecting taps is handled.
 */
class SuspendingPointerHandler(val state: FocusManager, val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The kind given to the lambda is not always this kind: from kind 6 onward it is one
        // lower, so kind 6 builds PressGestureLambda with 5, kind 7 with 6, and any other value,
        // such as 9, with 7.
        when (kind) {
            0 -> detectTapGestures(
                onPress = PressGestureLambda(state, null, 0) as suspend PressGestureScope.(Offset) -> Unit
            )
            1 -> detectTapGestures(
                onPress = PressGestureLambda(state, null, 1) as suspend PressGestureScope.(Offset) -> Unit
            )
            2 -> try {
                detectTapGestures(
                    onPress = PressGestureLambda(state, null, 2) as suspend PressGestureScope.(Offset) -> Unit
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch, so that removing the modifier
                // or leaving composition still stops this coroutine rather than being handled as a
                // detection failure.
                throw e
            } catch (e: Exception) {
                Eg.a_2.a.n("PromptBuilderComponent")
                A.d_2.f()
            }
            3 -> try {
                detectTapGestures(
                    onPress = PressGestureLambda(state, null, 3) as suspend PressGestureScope.(Offset) -> Unit
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The failure is only printed; once any failure is caught, invoke returns, so this
                // handler detects no further taps until its pointer input block is started again.
                e.printStackTrace()
            }
            4 -> try {
                detectTapGestures(
                    onPress = PressGestureLambda(state, null, 4) as suspend PressGestureScope.(Offset) -> Unit
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Eg.a_2.a.n("T2IScreen")
                A.d_2.f()
            }
            5 -> try {
                // This kind reacts to completed taps through onTap, not to presses, and passes its
                // own number 5 to the callback.
                detectTapGestures(onTap = TapGestureCallback(state, 5) as (Offset) -> Unit)
            } catch (e: Exception) {
                // failures while detecting taps are ignored here
            }
            6 -> try {
                detectTapGestures(
                    onPress = PressGestureLambda(state, null, 5) as suspend PressGestureScope.(Offset) -> Unit
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Eg.a_2.a.n("I2IScreen")
                A.d_2.f()
            }
            7 -> try {
                detectTapGestures(
                    onPress = PressGestureLambda(state, null, 6) as suspend PressGestureScope.(Offset) -> Unit
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> try {
                detectTapGestures(
                    onPress = PressGestureLambda(state, null, 7) as suspend PressGestureScope.(Offset) -> Unit
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
