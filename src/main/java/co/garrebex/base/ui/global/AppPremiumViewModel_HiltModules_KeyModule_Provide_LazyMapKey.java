/*
 * Holds keyValue 0 and a static AppPremiumViewModel field not assigned here.
 */
package co.garrebex.base.ui.global;

public final class AppPremiumViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  static AppPremiumViewModel keepFieldType;
}
