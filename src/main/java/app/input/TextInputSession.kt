/*
 * Binds a text-input session to a view, an input service and an outer scope whose coroutine
 * context it reuses. startInputMethod builds a session factory and a dispose callback over this
 * session, then runs SessionRunner with the shared pending reference in a child scope. Its Nothing
 * return type means it never completes normally.
 */
package app.input

import android.view.View

import inputsession.InputMethodRequest
import inputsession.SessionRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import text.PlatformInputService
import textinput.SessionLambda

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

class TextInputSession(
    @JvmField val view: View,
    @JvmField val inputService: PlatformInputService,
    @JvmField val scope: CoroutineScope
) : CoroutineScope {

    @JvmField
    val pending = AtomicReference<Any?>(null)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    suspend fun startInputMethod(request: InputMethodRequest): Nothing {
        val factory = InputSessionFactory(2, request, this)
        val onDispose = SessionLambda(this, null, 1)
        coroutineScope(SessionRunner(factory, pending, onDispose, null))
    }
}
