package co.garrebex.base.ui.features.home;

import Be.a_2;
import Be.k_2;
import ne.C_2;
import z5.FeedItem;

/**
 * Zero-argument action that hands one captured feed item to a one-argument callback.
 */
public final class ActionCallback implements a_2 {
    public final FeedItem argument;

    public final k_2 callback;

    public final int mode;

    public ActionCallback(k_2 function1, FeedItem feedItem, int i) {
        this.mode = i;
        this.callback = function1;
        this.argument = feedItem;
    }

    @Override
    public final Object invoke() {
        // Any mode other than 0 falls to the default branch.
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
