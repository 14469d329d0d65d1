@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h8

import O0.call
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** hilt-navigation-compose's HiltViewModelKt under its shrunk name. */
object f_2 {
    /** `createHiltViewModelFactory(owner)`: the factory `hiltViewModel()` uses for [owner]. */
    @JvmStatic
    fun m(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        composer.call { createHiltViewModelFactory(owner) }
}
