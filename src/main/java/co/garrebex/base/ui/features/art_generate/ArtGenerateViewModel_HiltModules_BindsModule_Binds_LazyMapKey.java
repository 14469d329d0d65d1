/*
 * Pairs map key index 0 with an unassigned static field whose type is ArtGenerateViewModel.
 */
package co.garrebex.base.ui.features.art_generate;

public final class ArtGenerateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ArtGenerateViewModel keepFieldType;

  public static final int mapKeyIndex = 0;

}
