package common

/** The screen view model base under this package's name; see [viewmodel.BaseViewModel]. */
typealias BaseViewModel<S, E> = viewmodel.BaseViewModel<S, E>
