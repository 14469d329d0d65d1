package Od

import co.garrebex.base.ActivityEntryPoint

/**
 * Hilt's activity entry point for the view-model factory (its ActivityCreatorEntryPoint) under its
 * shrunk name; the app's activity component carries it. MainActivity reaches it as
 * [ActivityEntryPoint], so it is that interface.
 */
interface g_2 : ActivityEntryPoint {
    /** The class names of the view models the graph builds (Hilt's getViewModelKeys). */
    fun a(): Sd.b_2

    override fun viewModelKeys(): Sd.b_2 = a()
}
