/*
 * Holds keyValue 0 and an unassigned static field of type TrendingViewModel.
 */
package co.garrebex.base.ui.features.trending;

public final class TrendingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;

  static TrendingViewModel keepFieldType;
}
