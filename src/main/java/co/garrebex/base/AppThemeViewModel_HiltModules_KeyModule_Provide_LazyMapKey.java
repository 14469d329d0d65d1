/*
 * Holds only a static AppThemeViewModel field, never assigned in this class.
 */
package co.garrebex.base;

public final class AppThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppThemeViewModel keepFieldType;
}
