/*
 * Pairs map key index 0 with an unassigned static field whose type is CameraViewModel.
 */
package co.garrebex.base.ui.features.camera;

public final class CameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CameraViewModel keepFieldType;

  public static final int mapKeyIndex = 0;

}
