package Sd

import dagger.internal.DoubleCheck

/** Dagger's DoubleCheck under its shrunk name: scopes a provider to its component. */
object a_2 {
    /**
     * A provider that builds [provider]'s product on the first get and returns that instance on
     * every later one; DoubleCheck does the locking, so threads asking at once still get one.
     */
    @JvmStatic
    fun a(provider: c_2): c_2 {
        val once: dagger.internal.Provider<Any> = DoubleCheck.provider(provider)
        return object : c_2 {
            override fun get(): Any = once.get()
        }
    }
}
