package viewmodel

/** The extras a view model factory gets. */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras

/** A key into [CreationExtras]; the value type is left open because callers name it bare. */
typealias ExtrasKey = androidx.lifecycle.viewmodel.CreationExtras.Key<Any?>

/** The empty [CreationExtras], for owners that have no default extras. */
object EmptyExtras {
    @JvmField
    val instance: CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
