package co.garrebex.base.ui.features.result.face_swap;

public final class GalbeRioResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant zero: readers inline it, so edits need recompiling them.
   */
  public static final int DEFAULT_INDEX = 0;

  // Keeps a reference to the view model type.
  static GalbeRioResultViewModel keepFieldType;
}
