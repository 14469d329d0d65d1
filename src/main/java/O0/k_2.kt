package O0

import androidx.compose.runtime.Composer

/** The Composer companion under its shrunk name: [a] is `Composer.Empty`, the empty-slot marker. */
object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}
