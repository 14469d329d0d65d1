package co.garrebex.base.ui.features.remove_ad;

public final class RemoveAdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant zero: other classes inline it, so changing it means recompiling them.
   */
  public static final int DEFAULT_INDEX = 0;

  // Keeps a reference to the view model type.
  static RemoveAdsViewModel keepFieldType;
}
