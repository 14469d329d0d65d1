package Od

import co.garrebex.base.ActivityEntryPoint
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import viewmodels.ViewModelCBuilder

/**
 * Hilt's activity entry point for the view-model factory (its ActivityCreatorEntryPoint) under its
 * shrunk name; the app's activity component carries it. MainActivity reaches it as
 * [ActivityEntryPoint], and Hilt's own factory (hiltViewModel() in a navigation destination) as
 * Hilt's entry point, so it is both.
 */
interface g_2 : ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /** The class names of the view models the graph builds (Hilt's getViewModelKeys). */
    fun a(): Sd.b_2

    override fun viewModelKeys(): Sd.b_2 = a()

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = a()

    /** Builds each view model's component over this activity's singleton and retained ones. */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonComponent, fragmentProviders)
}
