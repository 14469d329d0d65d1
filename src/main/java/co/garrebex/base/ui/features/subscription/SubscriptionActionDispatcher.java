package co.garrebex.base.ui.features.subscription;

import Be.Function0;

import O0.MutableState;

import O0.S0_2;

import co.garrebex.base.ui.features.offer.OfferViewModel;

import ne.Unit;

import q4.x_2;

/**
 * Passes the captured state to the purchase handler; every variant does the same.
 */
public final class SubscriptionActionDispatcher implements Function0 {
    public final SubscriptionArgs host;
    public final x_2 billing;
    public final OfferViewModel offerViewModel;
    public final S0_2 subscriptionState;
    public final MutableState visibleState;

    /**
     * Any int is accepted; values outside 0 to 2 take the default branch, which behaves the same.
     */
    public final int index;

    /**
     * Stores references only; nothing is invoked until invoke() runs.
     */
    public SubscriptionActionDispatcher(SubscriptionArgs host, x_2 billing, OfferViewModel offerViewModel, S0_2 subscriptionState, MutableState visibleState, int index) {
        this.index = index;
        this.host = host;
        this.billing = billing;
        this.offerViewModel = offerViewModel;
        this.subscriptionState = subscriptionState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Fields are read at invoke time, so every index passes the same captured states.
        switch (index) {
            case 0:
                S0_2 subscriptionState = this.subscriptionState;
                MutableState visibleState = this.visibleState;
                // Argument order must match the parameters of handlePurchaseState.
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState, visibleState);
                break;


            case 1:
                S0_2 subscriptionState2 = this.subscriptionState;
                MutableState visibleState2 = this.visibleState;
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState2, visibleState2);
                break;
            case 2:
                S0_2 subscriptionState3 = this.subscriptionState;
                MutableState visibleState3 = this.visibleState;
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState3, visibleState3);
                break;
            default:
                S0_2 subscriptionState4 = this.subscriptionState;
                MutableState visibleState4 = this.visibleState;
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState4, visibleState4);
                break;
        }
        // Returns Unit whatever the handler did; no result is passed back.
        return Unit.INSTANCE;
    }
}
