/*
 * Holds the int constant 0 and a static AppThemeViewModel field.
 */
package co.garrebex.base;

public final class AppThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;

  static AppThemeViewModel keepFieldType;
}
