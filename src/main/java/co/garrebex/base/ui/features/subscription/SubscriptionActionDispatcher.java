/*
 * A Function0 that, when invoked, hands its captured navigation host, NavController,
 * OfferViewModel and two Compose states to SubscriptionScreenKt.handlePurchaseState and returns
 * Unit. The index picks a switch branch, but every branch makes the same call with the same five
 * values, so the index does not change what happens.
 */
package co.garrebex.base.ui.features.subscription;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import co.garrebex.base.ui.features.offer.OfferViewModel;

import kotlin.Unit;

import androidx.navigation.NavController;

/**
 * Passes the captured state to the purchase handler; every variant does the same.
 */
public final class SubscriptionActionDispatcher implements Function0 {
    /**
     * Passed through unchanged as the first argument of handlePurchaseState.
     */
    public final SubscriptionArg host;
    public final NavController billing;
    public final OfferViewModel offerViewModel;
    /**
     * Read-only state handed on; this class never reads or writes it itself.
     */
    public final State subscriptionState;
    /**
     * Mutable state handed on so that handlePurchaseState can change it. This class does not touch
     * it.
     */
    public final MutableState visibleState;

    /**
     * Any int is accepted: 0, 1 and 2 have their own cases, and every other value falls to the
     * default case.
     */
    public final int index;

    public SubscriptionActionDispatcher(SubscriptionArg host, NavController billing, OfferViewModel offerViewModel, State subscriptionState, MutableState visibleState, int index) {
        this.index = index;
        this.host = host;
        this.billing = billing;
        this.offerViewModel = offerViewModel;
        this.subscriptionState = subscriptionState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Example: index 7 reaches the default case and makes the same call as index 0.
        switch (index) {
            case 0:
                State subscriptionState = this.subscriptionState;
                MutableState visibleState = this.visibleState;
                // Runs synchronously on the calling thread, so an exception from the handler
                // propagates out of invoke.
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState, visibleState);
                break;


            case 1:
                State subscriptionState2 = this.subscriptionState;
                MutableState visibleState2 = this.visibleState;
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState2, visibleState2);
                break;
            case 2:
                State subscriptionState3 = this.subscriptionState;
                MutableState visibleState3 = this.visibleState;
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState3, visibleState3);
                break;
            default:
                State subscriptionState4 = this.subscriptionState;
                MutableState visibleState4 = this.visibleState;
                SubscriptionScreenKt.handlePurchaseState(host, billing, offerViewModel, subscriptionState4, visibleState4);
                break;
        }
        // Returns Unit whatever the handler did.
        return Unit.INSTANCE;
    }
}
