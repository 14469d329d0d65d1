package g5

/**
 * The screen view model base for view models with no input type of their own: their inputs are
 * any value (`onEvent(event: Any?)`). See [viewmodel.BaseViewModel].
 */
typealias BaseViewModel<S> = viewmodel.BaseViewModel<S, Any?>
