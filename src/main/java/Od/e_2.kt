package Od

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Hilt's view-model-component marker under its shrunk name; FragmentProviders carries it, and with
 * it the entry point through which Hilt's view-model factory takes a view model's provider.
 */
interface e_2 : dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint
