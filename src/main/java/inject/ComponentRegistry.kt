package inject

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import co.garrebex.base.ServiceComponentImpl
import co.garrebex.base.SingletonComponent
import co.garrebex.base.ViewModelMapProvider
import components.ComponentProvider
import savedstate.ViewModelStoreHolder

/**
 * Hilt's two component managers of an activity, which the shrinker merged into one class;
 * [variant] picks which:
 * - 0, the activity's (ActivityComponentManager): [host] is the activity, [owner] the
 *   activity-retained manager (variant 1) of the same activity, and [component] the activity's
 *   component (ViewModelMapProvider), built on first use over the retained one.
 * - 1, the activity-retained one (ActivityRetainedComponentManager): [host] is the context the
 *   application's component is reached from and [owner] the view-model store owner (both the
 *   activity); [component] is the retained component, kept by a [ComponentSupplier] in the store
 *   so that it outlives configuration changes.
 */
class ComponentRegistry(val host: Any, private val variant: Int) {

    val owner: Any = if (variant == 0) ComponentRegistry(host, 1) else host

    @Volatile
    private var built: Any? = null

    private val lock = Any()

    /** The component, built on the first call. */
    fun component(): Any {
        built?.let { return it }
        synchronized(lock) {
            return built ?: create().also { built = it }
        }
    }

    private fun create(): Any = when (variant) {
        0 -> {
            val retained = (owner as ComponentRegistry).component() as ServiceComponentImpl
            ViewModelMapProvider(retained.singletonComponent, retained)
        }
        else -> viewModelProvider(host, owner as ViewModelStoreOwner)[ComponentSupplier::class.java].component
    }

    companion object {
        /**
         * The provider of [owner]'s store that builds its [ComponentSupplier]: a new
         * activity-retained component over the application's singleton component, which is
         * reached through [context].
         */
        @JvmStatic
        fun viewModelProvider(context: Any, owner: ViewModelStoreOwner): ViewModelProvider =
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val application = (context as Context).applicationContext as ComponentProvider
                    val singleton = application.getComponent() as SingletonComponent
                    // As in Hilt, the holder starts with the extras the store was asked with.
                    val holder = ViewModelStoreHolder(isComponentActivity = true).also { it.extras = extras }
                    return modelClass.cast(ComponentSupplier(ServiceComponentImpl(singleton), holder))!!
                }
            })
    }
}
