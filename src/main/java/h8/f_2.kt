@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h8

import O0.call
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.foundation.relocation.scrollIntoView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode

/** hilt-navigation-compose's HiltViewModelKt under its shrunk name. */
object f_2 {
    /** `createHiltViewModelFactory(owner)`: the factory `hiltViewModel()` uses for [owner]. */
    @JvmStatic
    fun m(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        composer.call { createHiltViewModelFactory(owner) }

    /**
     * Foundation's `bringIntoView(node) { bounds }` in its shrunk form: asks [node]'s parents to
     * bring the area [bounds] gives (a `Rect`, or null for the whole node) into view.
     */
    @JvmStatic
    suspend fun i(node: DelegatableNode, bounds: Function0<Any?>) = node.scrollIntoView(bounds() as Rect?)
}
