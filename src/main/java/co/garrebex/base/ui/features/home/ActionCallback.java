/*
 * Wraps a one-argument callback and a NewFeedsState so the callback can later run on that state
 * with no arguments.
 */
package co.garrebex.base.ui.features.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ne.C_2;
import feeds.NewFeedsState;

public final class ActionCallback implements Function0 {
    public final NewFeedsState argument;

    public final Function1 callback;

    public final int mode;

    public ActionCallback(Function1 function1, NewFeedsState feedItem, int i) {
        this.mode = i;
        this.callback = function1;
        this.argument = feedItem;
    }

    @Override
    public final Object invoke() {
        // Both mode branches make the same call, so the result never depends on mode; the
        // callback's own return value is dropped and C_2.a is returned instead.
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.argument);
                return C_2.a;
            default:
                this.callback.invoke(this.argument);
                return C_2.a;
        }
    }
}
