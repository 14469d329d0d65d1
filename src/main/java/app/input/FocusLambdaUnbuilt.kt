package app.input

import android.graphics.Rect
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import focus.FocusDirection
import focus.FocusInterop
import focus.FocusOwnerImpl
import graphics.RectConversions
import inputmode.InputMode
import keys.KeyEventWrapper
import keys.KeyEvents
import keys.Keys
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * FocusLambda's kind 1 (Compose's key-event focus search) and its last kind (the text-input
 * session), moved as they were (out of the build: `focus.*`, `keys.*`, `graphics.RectConversions`,
 * `FocusSearchCallback` and `TextInputSession`'s names exist nowhere); kinds 0 and 2 are built in
 * FocusLambda.
 */
class FocusLambdaUnbuilt(
    @JvmField val view: ComposeHostView,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(a: Any?): Any? {
        when (kind) {
            1 -> {
                val keyEvent: KeyEvent = (a as KeyEventWrapper).nativeEvent
                val hostView = view
                val location = hostView.locationBuffer
                val key = KeyEvents.key(keyEvent)
                val isTab = Keys.matches(key, Keys.TAB)
                // Tab gives 1 (2 with Shift), right 4, left 3, up or page up 5, down or page down
                // 6, center or enter 7, back or escape 8. Other keys are not handled.
                val focusDir = if (isTab) {
                    FocusDirection(if (keyEvent.isShiftPressed) 2 else 1)
                } else {
                    if (Keys.matches(key, Keys.DIRECTION_RIGHT)) {
                        FocusDirection(4)
                    } else {
                        if (Keys.matches(key, Keys.DIRECTION_LEFT)) {
                            FocusDirection(3)
                        } else {
                            if (Keys.matches(key, Keys.DIRECTION_UP) || Keys.matches(key, Keys.PAGE_UP)) {
                                FocusDirection(5)
                            } else {
                                if (Keys.matches(key, Keys.DIRECTION_DOWN) || Keys.matches(key, Keys.PAGE_DOWN)) {
                                    FocusDirection(6)
                                } else {
                                    if (Keys.matches(key, Keys.DIRECTION_CENTER) || Keys.matches(key, Keys.ENTER) || Keys.matches(key, Keys.NUMPAD_ENTER)) {
                                        FocusDirection(7)
                                    } else {
                                        if (Keys.matches(key, Keys.BACK) || Keys.matches(key, Keys.ESCAPE)) {
                                            FocusDirection(8)
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (focusDir != null) {
                    val focusDirection = focusDir.value
                    val keyEventType = KeyEvents.type(keyEvent)
                    // Only key events of type 2 move focus. All others fall through to false.
                    if (keyEventType == 2) {
                        val androidDirection = FocusInterop.toAndroidDirection(focusDirection)
                        val bounds = hostView.focusedBounds()
                        val focusOwner = hostView.focusOwner as FocusOwnerImpl
                        val callback = FocusSearchCallback(focusDir, 1)
                        val handled = focusOwner.focusSearch(focusDirection, bounds, callback)
                        // A null result from focusSearch counts as handled.
                        if (handled ?: true) {
                            return true
                        }
                        val isNextOrPrevious = focusDirection == 1 || focusDirection == 2
                        // Only next and previous (1 and 2) go on to search Android views outside
                        // this one. Other directions stop here unhandled.
                        if (!isNextOrPrevious) {
                            return false
                        }
                        if (androidDirection != null) {
                            val intValue: Int = androidDirection
                            val focusFinder = FocusFinder.getInstance()
                            var nextFocus: View? = hostView
                            // Skip candidates that lie inside this view; stop at the first one outside it.
                            while (true) {
                                if (nextFocus == null) {
                                    break
                                }
                                nextFocus = focusFinder.findNextFocus(hostView.rootView as ViewGroup, nextFocus, intValue)
                                if (nextFocus == null || nextFocus == hostView) break
                                var parent: ViewParent? = nextFocus.parent
                                var isDescendant = false
                                while (parent != null) {
                                    if (parent == hostView) {
                                        isDescendant = true
                                        break
                                    }
                                    parent = parent.parent
                                }
                                if (!isDescendant) break
                            }
                            // Coming back around to hostView means no view outside it was found.
                            if (nextFocus == hostView) nextFocus = null
                            if (nextFocus != null) {
                                val rect: Rect? = (if (bounds != null) RectConversions.toAndroidRect(bounds) else null)
                                if (rect == null) throw IllegalStateException("Invalid rect")
                                nextFocus.getLocationInWindow(location)
                                val x = location[0]
                                val y = location[1]
                                hostView.getLocationInWindow(location)
                                // Shifts the bounds from hostView's window position to
                                // nextFocus's. Example: hostView at (100, 200) and nextFocus at
                                // (0, 50) give an offset of (100, 150).
                                rect.offset(location[0] - x, location[1] - y)
                                if (FocusInterop.requestFocusIn(nextFocus, androidDirection, rect)) return true
                            }
                        }
                        // If focus cannot be cleared, the key is consumed. Otherwise the search
                        // restarts with no bounds, and a null result counts as handled.
                        val cleared = (hostView.focusOwner as FocusOwnerImpl).clearFocus(focusDirection, false, false)
                        if (!cleared) return true
                        return (hostView.focusOwner as FocusOwnerImpl).focusSearch(focusDirection, null, FocusSearchCallback(focusDir, 0)) ?: true
                    }
                }
                return false
            }
            else -> {
                val scope = a as CoroutineScope
                val hostView = view
                // Each call builds a new session bound to the given scope.
                return TextInputSession(hostView, hostView.textInputService, scope)
            }
        }
    }
}
