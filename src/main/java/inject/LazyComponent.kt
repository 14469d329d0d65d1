package inject

import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's application component manager under the app's name: [get] builds the component with
 * [supplier] on the first call and hands out that one instance afterwards, from any thread.
 */
class LazyComponent(private val supplier: ComponentSupplier) : GeneratedComponentManager<Any> {

    @Volatile
    private var component: Any? = null

    private val lock = Any()

    fun get(): Any {
        component?.let { return it }
        synchronized(lock) {
            // Checked again under the lock, so two threads asking at once build one component.
            return component ?: supplier.get().also { component = it }
        }
    }

    override fun generatedComponent(): Any = get()
}
