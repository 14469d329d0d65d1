package co.garrebex.base

import viewmodels.HiltMarker

/**
 * What MainActivity reads from its activity component to build the view-model factory
 * (ViewModelMapProvider carries it).
 */
interface ActivityEntryPoint : HiltMarker {
    /** The class names of the view models the graph builds, in ViewModelFactory's id order. */
    fun viewModelKeys(): Sd.b_2

    val singletonComponent: SingletonComponent

    /**
     * The activity-retained component, which a FragmentProviders (one per view model) is built
     * from together with [singletonComponent]. The name is MainActivity's.
     */
    val fragmentProviders: ServiceComponentImpl
}
