/*
 * Declares a SettingViewModel field, unassigned here, and DEFAULT_KEY 0.
 */
package co.garrebex.base.ui.features.setting;

public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SettingViewModel keepFieldType;

    public static final int DEFAULT_KEY = 0;
}
