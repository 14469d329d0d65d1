package viewmodel

import action.BaseUIAction
import androidx.lifecycle.ViewModel
import app.camera.CrashReporter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update as updateFlow

/**
 * Base of the app's screen view models (also named `base.BaseViewModel`, `common.BaseViewModel`,
 * `g5.BaseViewModel`, `art.BaseViewModel` and `app.base.BaseViewModel`).
 *
 * Holds the screen state [S] in a [StateFlow], takes the screen's inputs [E] through the handler
 * hooks, sends one-shot effects to the screen, and keeps the loading and message overlay
 * ([commonState]) that the screen scaffolds show.
 */
abstract class BaseViewModel<S, E> : ViewModel() {

    // Made on first use rather than in this constructor, so a subclass's own properties are
    // already set when its initial-state hook runs.
    protected val _state: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    /** The screen state. */
    val state: StateFlow<S> get() = _state

    /** The screen state; the same flow as [state]. */
    val uiState: StateFlow<S> get() = _state

    /** The screen state; the same flow as [state]. */
    val uiStateFlow: StateFlow<S> get() = _state

    /** Replaces the screen state. */
    fun setState(state: S) {
        _state.value = state
    }

    /** Replaces the screen state with [reducer] applied to the current one, atomically. */
    fun setState(reducer: S.() -> S) {
        _state.updateFlow(reducer)
    }

    /** Replaces the screen state; the same as [setState]. */
    fun updateState(state: S) = setState(state)

    /**
     * Lets subclasses write `uiState.update { it.copy(...) }` on the read-only flow they expose.
     * Atomic, like kotlinx.coroutines' MutableStateFlow.update.
     */
    protected fun StateFlow<S>.update(function: (S) -> S) {
        // Only this view model's own state may be written this way.
        check(this === _state) { "update only writes this view model's state" }
        _state.updateFlow(function)
    }

    // Initial state. A subclass overrides one of the three; each default hands on to the next.

    /** The state the screen starts with. */
    protected open fun createInitialState(): S = initialState()

    /** The state the screen starts with, when [createInitialState] is not overridden. */
    protected open fun initialState(): S = getInitialState()

    /** The state the screen starts with, when neither of the other two is overridden. */
    protected open fun getInitialState(): S =
        throw IllegalStateException("${javaClass.name} overrides none of the initial-state hooks")

    // Inputs. A subclass overrides the hook it uses; each default hands the input on to the next
    // one, so dispatch() reaches whichever of them is overridden. Inputs that reach the last hook
    // without an override are ignored.

    /** Sends an input to this view model. */
    fun dispatch(event: E) = onEvent(event)

    /** Input hook 1 of 6. */
    open fun onEvent(event: E) = handleAction(event)

    /** Input hook 2 of 6. */
    open fun handleAction(action: E) = handleEvent(action)

    /** Input hook 3 of 6. */
    open fun handleEvent(event: E) = dispatchAction(event)

    /** Input hook 4 of 6. */
    open fun dispatchAction(action: E) = reduce(action)

    /** Input hook 5 of 6. */
    open fun reduce(action: E) = handleIntent(action)

    /** Input hook 6 of 6. */
    open fun handleIntent(action: E) {
    }

    /** Sends a shared UI action (see [BaseUIAction]) to [handle]. */
    fun onAction(action: BaseUIAction) = handle(action)

    /** Handles a shared UI action; ignored unless a subclass overrides it. */
    open fun handle(action: BaseUIAction) {
    }

    /**
     * For view models whose effect type is Nothing: they override this, and as Nothing has no
     * values it is never called. Effects go to the screen through [sendEffect].
     */
    open fun onEffect(effect: Nothing) {
    }

    // One-shot effects (navigation, toasts). A channel rather than a SharedFlow, so an effect sent
    // while the screen is not collecting waits for it instead of being dropped.
    private val effectChannel = Channel<Any>(Channel.BUFFERED)

    /** One-shot effects for the screen; each is delivered once, to one collector. */
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    /** Lets subclasses write `events.emit(effect)`; the same as [sendEffect]. */
    protected val events: FlowCollector<Any> = FlowCollector { effectChannel.send(it) }

    /** Sends a one-shot effect to the screen. */
    suspend fun sendEffect(effect: Any) = effectChannel.send(effect)

    // Loading and message overlay.

    private val _commonState = MutableStateFlow(CommonState())

    /** The loading indicator and message the screen scaffold shows over the content. */
    val commonState: StateFlow<CommonState> get() = _commonState

    /** The same flow as [commonState]. */
    val loadingState: StateFlow<CommonState> get() = _commonState

    /** The same flow as [commonState]. */
    val toastState: StateFlow<CommonState> get() = _commonState

    /** Shows the loading indicator. */
    fun startLoading() {
        _commonState.updateFlow { it.copy(isLoading = true) }
    }

    /** Hides the loading indicator, and shows [message] when one is given. */
    @JvmOverloads
    fun hideLoading(message: String? = null) {
        _commonState.updateFlow {
            val shown = if (message != null) UiMessage(message, null, false) else it.message
            it.copy(isLoading = false, message = shown)
        }
    }

    /**
     * Hides the loading indicator and shows an error. With no [message] the screen shows its
     * generic error text.
     */
    @JvmOverloads
    fun showError(message: String? = null, title: String? = null) {
        _commonState.value = CommonState(isLoading = false, message = UiMessage(message, title, true))
    }

    /** The same as [showError]. */
    @JvmOverloads
    fun showErrorDialog(message: String? = null, title: String? = null) = showError(message, title)

    /** Hides the loading indicator and shows a message that is not an error. */
    @JvmOverloads
    fun showMessage(message: String, title: String? = null) {
        _commonState.value = CommonState(isLoading = false, message = UiMessage(message, title, false))
    }

    /** Hides the loading indicator and the message. */
    fun clearState() {
        _commonState.value = CommonState()
    }

    /** Writes the failure to the crash log and shows the generic error. */
    protected fun reportError() {
        CrashReporter.reportError()
        showError()
    }
}
