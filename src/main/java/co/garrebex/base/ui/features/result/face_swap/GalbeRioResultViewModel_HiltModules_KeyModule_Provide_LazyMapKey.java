package co.garrebex.base.ui.features.result.face_swap;

public final class GalbeRioResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Constant expression; other classes copy the zero at compile time.
   */
  public static final int DEFAULT_INDEX = 0;

  // Keeps a reference to the view model type.
  static GalbeRioResultViewModel keepFieldType;
}
