package components

import dagger.hilt.internal.GeneratedComponentManager

/**
 * An Android object that holds a component (the application, the activity): Hilt's component
 * manager under the app's name, so Hilt's EntryPoints reach the component through it.
 */
interface ComponentProvider : GeneratedComponentManager<Any> {
    /** The component, created on the first call. */
    fun getComponent(): Any

    override fun generatedComponent(): Any = getComponent()
}
