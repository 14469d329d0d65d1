/*
 * Abstract base with no members; SettingItemObject is one subclass.
 */
package co.garrebex.base.ui.features.setting;

public abstract class SettingItem {
}
