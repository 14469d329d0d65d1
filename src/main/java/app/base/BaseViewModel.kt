package app.base

/** Any screen view model, whatever its state and input types; see [viewmodel.BaseViewModel]. */
typealias BaseViewModel = viewmodel.BaseViewModel<*, *>
