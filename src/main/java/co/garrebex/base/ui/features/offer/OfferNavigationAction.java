package co.garrebex.base.ui.features.offer;

import co.garrebex.base.ui.features.subscription.SubscriptionArgs;
import co.garrebex.base.ui.features.subscription.SubscriptionScreenKt;
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel;
import co.garrebex.base.ui.global.AppPremiumViewModel;

import O0.o_2;

import Be.n_2;

import ne.C_2;

import q4.x_2;

public final class OfferNavigationAction implements n_2 {
    public final int kind;
    public final SubscriptionViewModel viewModel;
    public final AppPremiumViewModel appPremiumViewModel;
    public final OfferViewModel offerViewModel;
    public final SubscriptionArgs args;
    public final x_2 navController;

    /**
     * This parameter order sets kind 1, which renders SubscriptionScreen; the flags argument is
     * not stored.
     */
    public OfferNavigationAction(SubscriptionViewModel subscriptionViewModel, AppPremiumViewModel appPremiumViewModel, OfferViewModel offerViewModel, SubscriptionArgs subscriptionArgs, x_2 navController, int flags) {
        this.kind = 1;
        this.viewModel = subscriptionViewModel;
        this.appPremiumViewModel = appPremiumViewModel;
        this.offerViewModel = offerViewModel;
        this.args = subscriptionArgs;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both screens get the same arguments in the same order; only the called function differs.
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                OfferComposablesKt.OfferScreen(O0.b_2.z(1), composer, this.offerViewModel, this.args, this.viewModel, this.appPremiumViewModel, this.navController);
                break;
            default:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).getClass();
                SubscriptionScreenKt.SubscriptionScreen(O0.b_2.z(1), composer2, this.offerViewModel, this.args, this.viewModel, this.appPremiumViewModel, this.navController);
                break;
        }
        return C_2.a;
    }

    /**
     * The reversed parameter order sets kind 0, which renders OfferScreen, so the order of
     * arguments alone picks the screen.
     */
    public OfferNavigationAction(x_2 navController, SubscriptionArgs subscriptionArgs, OfferViewModel offerViewModel, SubscriptionViewModel subscriptionViewModel, AppPremiumViewModel appPremiumViewModel, int flags) {
        this.kind = 0;
        this.navController = navController;
        this.args = subscriptionArgs;
        this.offerViewModel = offerViewModel;
        this.viewModel = subscriptionViewModel;
        this.appPremiumViewModel = appPremiumViewModel;
    }
}
