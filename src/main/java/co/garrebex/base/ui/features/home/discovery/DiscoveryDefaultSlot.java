/*
 * ClassKindBase subtype whose shared DEFAULT instance is created with the value 9.
 */
package co.garrebex.base.ui.features.home.discovery;

import actions.ClassKindBase;

public final class DiscoveryDefaultSlot extends ClassKindBase {
    public static final DiscoveryDefaultSlot DEFAULT = new DiscoveryDefaultSlot(9);

    public DiscoveryDefaultSlot(int i) {
        super(i);
    }
}
