/*
 * Runs TemplateLoadJob inside coroutineScope, which waits for it and its children to finish, and
 * only then sets flag to true.
 */
package app.art.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun ZoomState.loadFlagSuspend(flag: MutableState<Boolean>) {
    coroutineScope(TemplateLoadJob(this, null, 0) as suspend CoroutineScope.() -> Any?)
    flag.value = true
}
