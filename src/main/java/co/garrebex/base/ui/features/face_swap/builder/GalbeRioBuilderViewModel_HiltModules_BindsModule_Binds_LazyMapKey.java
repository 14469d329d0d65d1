/*
 * Holds only a static GalbeRioBuilderViewModel field, never assigned here, and a constant index of
 * 0.
 */
package co.garrebex.base.ui.features.face_swap.builder;

public final class GalbeRioBuilderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GalbeRioBuilderViewModel keepFieldType;

  public static final int index = 0;
}
