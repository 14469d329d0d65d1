/*
 * Defines a stateless UI action with one shared INSTANCE. Equality is by type, so any
 * ShowAdToGenerate equals INSTANCE, and the fixed hashCode stays consistent with that.
 */
package co.garrebex.base.ui.global;

import action.BaseUIAction;

public final class ShowAdToGenerate extends BaseUIAction {
    public static final ShowAdToGenerate INSTANCE;
    
    @Override
    public String toString() {
        return "ShowAdToGenerate";
    }
    
    @Override
    public int hashCode() {
        return 2016458825;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof ShowAdToGenerate;
    }
    
    static {
        INSTANCE = new ShowAdToGenerate();
    }
}
