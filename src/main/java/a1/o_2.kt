package a1

import androidx.compose.ui.Modifier

/**
 * Compose UI's `Modifier.Node` under its shrunk name: the shrunk node code overrides [z0]
 * (`shouldAutoInvalidate`), [C0] (`onAttach`) and [D0] (`onDetach`), which the real node calls.
 */
abstract class o_2 : Modifier.Node() {
    open fun z0(): Boolean = true

    open fun C0() {}

    open fun D0() {}

    final override val shouldAutoInvalidate: Boolean get() = z0()

    final override fun onAttach() = C0()

    final override fun onDetach() = D0()
}
