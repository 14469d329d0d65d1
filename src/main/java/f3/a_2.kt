package f3

import O0.call
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** Lifecycle's LocalViewModelStoreOwner under its shrunk name. */
object a_2 {
    /** `LocalViewModelStoreOwner.current`: the owner in scope, or null when none is provided. */
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = composer.call { LocalViewModelStoreOwner.current }
}
