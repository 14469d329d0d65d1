package viewmodels

/**
 * The entry point a view-model factory asks an activity's component for (Hilt's
 * ActivityCreatorEntryPoint): the component that carries it knows the view-model keys and the
 * components the view models are built from. See co.garrebex.base.ActivityEntryPoint.
 */
interface HiltMarker
