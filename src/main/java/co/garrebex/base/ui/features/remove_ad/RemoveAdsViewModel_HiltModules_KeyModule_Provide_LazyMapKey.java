package co.garrebex.base.ui.features.remove_ad;

public final class RemoveAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Constant expression; classes that read it copy the zero at compile time.
   */
  public static final int DEFAULT_INDEX = 0;

  // Keeps a reference to the view model type.
  static RemoveAdsViewModel keepFieldType;
}
