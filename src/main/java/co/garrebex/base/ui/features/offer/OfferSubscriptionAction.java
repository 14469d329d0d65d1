package co.garrebex.base.ui.features.offer;

import co.garrebex.base.ui.features.subscription.SubscriptionInitial;
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel;

import Be.a_2;

import ne.C_2;

/**
 * Sends one action to the captured view model each time it is invoked.
 */
public final class OfferSubscriptionAction implements a_2 {
    public final int kind;
    public final SubscriptionViewModel viewModel;

    public OfferSubscriptionAction(SubscriptionViewModel subscriptionViewModel, int kind) {
        this.kind = kind;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke() {
        // All kinds send SubscriptionInitial, so kind has no effect on what happens.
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
        return C_2.a;
    }
}
