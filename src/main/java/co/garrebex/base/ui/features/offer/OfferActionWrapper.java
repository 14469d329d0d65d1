/*
 * Adapts a no-argument action into another no-argument function tagged with an int kind. invoke
 * runs the wrapped action once and returns C_2.a, dropping whatever the action returned.
 */
package co.garrebex.base.ui.features.offer;

import kotlin.jvm.functions.Function0;

import ne.C_2;

public final class OfferActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public OfferActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Each case, kind 0 through 6 and any other value, makes the same call, so kind does not
        // change what runs; an exception from the action propagates out of invoke.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return C_2.a;
    }
}
