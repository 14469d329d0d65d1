package co.garrebex.base.ui.features.result.download;

public final class DownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Inlined into referencing classes at compile time; changing it needs recompilation.
   */
  public static final int DEFAULT_INDEX = 0;

  // Keeps a reference to the view model type.
  static DownloadViewModel keepFieldType;
}
