@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * One callback class serves five unrelated screens. The constructor used fixes caseIndex, and
 * invoke reads the shared fields back with the casts of that case. Each field holds a different
 * type per case, so a constructor and its branch must change together, or a cast throws
 * ClassCastException.
 *
 * Only case 4 (the navigation host's transition for an entry) is built; cases 0 to 3 and their
 * constructors are in ScreenActionsUnbuilt.kt, out of the build (README).
 */
class ScreenActions : (Any?) -> Any? {
    val caseIndex: Int
    val context: Any?
    val scope: Any?
    val loading: MutableState<Boolean>
    val state: Any?
    val extra: Any?
    val extra2: Any?
    val extra3: Any?

    constructor(
        zIndices: j0.z_2<String>,
        navigator: ComposeNavigator,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<*>,
        reversed: MutableState<Boolean>
    ) {
        // Case 4 is served by the else branch of invoke. Its parameters land in fields named for
        // other cases, for example zIndices in scope and reversed in loading, and the else branch
        // casts them back in that same order.
        caseIndex = 4
        this.scope = zIndices
        this.extra = navigator
        this.extra2 = enterTransition
        this.context = exitTransition
        this.state = sizeTransform
        this.extra3 = visibleEntries
        this.loading = reversed
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            else -> {
                val zIndices = scope as j0.z_2<String>
                val navigator = extra as ComposeNavigator
                val enterTransition = extra2 as (Any?) -> Any?
                val exitTransition = context as (Any?) -> Any?
                val sizeTransform = state as (Any?) -> Any?
                val visibleEntries = extra3 as State<*>
                val transitionScope = p1 as l0.k_2<*>
                // Only entries listed in visibleEntries get a stored z-index and the caller's
                // transitions; any other entry gets a fixed transform at z-index 0.
                val contains = (visibleEntries.value as List<*>).contains(transitionScope.initialState)
                var zIndex = 0.0F
                val transform: ContentTransform
                if (contains) {
                    // Start from the stored z-index of the current entry, registering it at 0 when absent
                    val initialId = (transitionScope.initialState as NavBackStackEntry).id
                    val index = zIndices.findKeyIndex(initialId)
                    if (index >= 0) {
                        zIndex = zIndices.values[index]
                    } else {
                        zIndices.set(initialId, 0.0F)
                    }
                    // A changed entry goes one step above, or one step below when reversed
                    if ((transitionScope.targetState as NavBackStackEntry).id != (transitionScope.initialState as NavBackStackEntry).id) {
                        // Either the navigator flag or the reversed state steps down. Example:
                        // current id stored at 2, target id differs, neither flag set, so the
                        // target gets 3; with a flag set it gets 1. An unknown current id starts
                        // at 0, giving 1 or -1.
                        if (!(navigator.isPop.value as Boolean) && !loading.value) {
                            zIndex += 1.0F
                        } else {
                            zIndex -= 1.0F
                        }
                    }
                    // The target id is always written, so the next transition starts from this
                    // value. When both ids are equal the stored value is written back unchanged.
                    zIndices.set((transitionScope.targetState as NavBackStackEntry).id, zIndex)
                    transform = ContentTransform(
                        enterTransition(transitionScope) as EnterTransition,
                        exitTransition(transitionScope) as ExitTransition,
                        zIndex,
                        sizeTransform(transitionScope) as SizeTransform
                    )
                } else {
                    transform = ContentTransform(EnterTransition.None, ExitTransition.None, 0.0F, androidx.compose.animation.SizeTransform())
                }
                return transform
            }
        }
    }
}
