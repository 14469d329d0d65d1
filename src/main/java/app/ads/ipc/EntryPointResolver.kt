package app.ads.ipc

import dagger.hilt.EntryPoints

/** Reaches an entry point of a component, or of the component an Android object holds. */
object EntryPointResolver {
    /**
     * [holder]'s component seen as [entryPoint]: a component is taken as it is, a
     * components.ComponentProvider gives its component; a component that lacks [entryPoint]
     * throws ClassCastException.
     */
    @JvmStatic
    fun <T> get(entryPoint: Class<T>, holder: Any): T = EntryPoints.get(holder, entryPoint)
}
