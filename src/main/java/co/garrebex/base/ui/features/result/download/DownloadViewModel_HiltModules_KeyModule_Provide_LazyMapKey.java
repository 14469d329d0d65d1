package co.garrebex.base.ui.features.result.download;

public final class DownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant zero, copied into any class that reads it.
   */
  public static final int DEFAULT_INDEX = 0;

  // Keeps a reference to the view model type.
  static DownloadViewModel keepFieldType;
}
