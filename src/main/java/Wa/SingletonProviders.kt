package Wa

import co.garrebex.base.ServiceFactory
import co.garrebex.base.SingletonComponent
import dagger.internal.DoubleCheck

/** Makes the singleton component's providers (Hilt's generated provider switch, shrunk). */
object SingletonProviders {
    /** The provider of binding [id]: [ServiceFactory]'s branch for it, scoped to the component. */
    @JvmStatic
    fun provider(component: SingletonComponent, id: Int): Sd.c_2 = ScopedProvider(ServiceFactory(component, id))
}

/**
 * Builds its product on the first [get] and returns that same instance on every later call, the
 * singleton scope. Dagger's DoubleCheck does the locking, so threads that ask at once still get one
 * instance.
 */
class ScopedProvider(factory: Sd.c_2) : Sd.c_2 {
    private val once: dagger.internal.Provider<Any> = DoubleCheck.provider(factory)

    override fun get(): Any = once.get()
}
