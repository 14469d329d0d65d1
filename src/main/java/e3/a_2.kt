package e3

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's CreationExtras under its shrunk name: [b] is `CreationExtras.Empty`. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
