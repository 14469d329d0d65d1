package co.garrebex.base.ui.features.face_swap;

/**
 * The field is never assigned here; only its declared type ties this key class to
 * GalbeRioViewModel.
 */
public final class GalbeRioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GalbeRioViewModel keepFieldType;

  public static final int mapKeyIndex = 0;

}
