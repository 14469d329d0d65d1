package Od

/** Hilt's view-model-component marker under its shrunk name; FragmentProviders carries it. */
interface e_2 : dagger.hilt.android.components.ViewModelComponent
