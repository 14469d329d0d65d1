package H0

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable

/** compose-material's drawer helpers under their shrunk name. */
object O_2 {
    /** A drawer state that starts closed and survives recomposition (rememberDrawerState). */
    @Composable
    @JvmStatic
    fun a(): DrawerState = rememberDrawerState(DrawerValue.Closed)
}
