package Pd

/**
 * Hilt's entry point to the activity-retained lifecycle under its shrunk name: the retained
 * component hands out the lifecycle its provider keeps.
 */
interface e_2 : dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
