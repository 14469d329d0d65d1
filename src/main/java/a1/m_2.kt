package a1

import androidx.compose.ui.Modifier

/** The Modifier companion under its shrunk name: [a] is the empty Modifier. */
object m_2 {
    @JvmField
    val a: Modifier = Modifier
}
