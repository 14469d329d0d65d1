/*
 * Calls a captured Function1 with a Boolean when invoked with no arguments: kind 0 sends the
 * negation of the stored value, and every other kind sends it as is.
 */
package app.art.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    public ToggleAction(Function1 function1, boolean value, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: 
                // For example, built with value true and kind 0, each invoke calls the callback
                // with false; the stored value never changes, so repeat calls send false again.
                Boolean valueOf = !this.value;
                callback.invoke(valueOf);
                break;
            case 1: 
                Boolean valueOf2 = this.value;
                callback.invoke(valueOf2);
                break;
            case 2: 
                Boolean valueOf3 = this.value;
                callback.invoke(valueOf3);
                break;
            default: 
                Boolean valueOf4 = this.value;
                callback.invoke(valueOf4);
                break;
        }
        return Unit.INSTANCE;
    }
}
