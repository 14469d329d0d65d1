package co.garrebex.base.ui.features.home

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController

/**
 * A navigation step of a result screen: leaving it ([kind] 6, the leave dialog's confirm; 7, the
 * no-ads dialog's close) takes it off the back stack.
 */
class NavigateAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/**
 * The first value of a saved state of the face-swap result: the picked template face's id ([kind]
 * 5, none yet) or whether the result was processed (6, not yet).
 */
class SaveableStateFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> mutableStateOf(0L)
        else -> mutableStateOf(false)
    }
}
