package e3

/** Lifecycle's CreationExtras under its shrunk name. */
typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
