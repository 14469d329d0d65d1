/*
 * No-argument callback that sends SubscriptionInitial.INSTANCE to a SubscriptionViewModel's
 * onAction and returns Unit.INSTANCE.
 */
package co.garrebex.base.ui.features.offer;

import co.garrebex.base.ui.features.subscription.SubscriptionInitial;
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferSubscriptionAction implements Function0 {
    public final int kind;
    public final SubscriptionViewModel viewModel;

    public OfferSubscriptionAction(SubscriptionViewModel subscriptionViewModel, int kind) {
        this.kind = kind;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke() {
        // kind 0, kind 1 and every other value send the same action, so any kind gives the same
        // effect; an exception from onAction propagates out of invoke.
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(SubscriptionInitial.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(SubscriptionInitial.INSTANCE);
                break;
            default:
                this.viewModel.onAction(SubscriptionInitial.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
