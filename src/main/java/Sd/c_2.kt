package Sd

/**
 * Dagger's provider under its shrunk name: the components hold one per binding. It is dagger's own
 * [dagger.internal.Provider], so `DoubleCheck` can scope one.
 */
interface c_2 : dagger.internal.Provider<Any>
