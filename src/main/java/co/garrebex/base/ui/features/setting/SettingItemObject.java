/*
 * Two distinct fixed items, PRIMARY and SECONDARY, created at class initialisation and compared by
 * identity.
 */
package co.garrebex.base.ui.features.setting;

public final class SettingItemObject extends SettingItem {
    public static final SettingItemObject PRIMARY;
    public static final SettingItemObject SECONDARY;

    static {
        PRIMARY = new SettingItemObject();
        SECONDARY = new SettingItemObject();
    }
}
