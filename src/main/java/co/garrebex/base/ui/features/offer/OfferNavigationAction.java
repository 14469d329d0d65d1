/*
 * Binds the subscription view model, premium view model, offer view model, subscription argument
 * and nav controller into a two-argument Compose function that draws either the offer screen or
 * the subscription screen. Which screen it draws is fixed at construction: the two constructors
 * take the same five objects in different orders, and that order alone sets kind. invoke casts its
 * first argument to Composer and requires its second to be a non-null Integer before calling the
 * chosen screen.
 */
package co.garrebex.base.ui.features.offer;

import co.garrebex.base.ui.features.subscription.SubscriptionArg;
import co.garrebex.base.ui.features.subscription.SubscriptionScreenKt;
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel;
import co.garrebex.base.ui.global.AppPremiumViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ne.C_2;

import androidx.navigation.NavHostController;

public final class OfferNavigationAction implements Function2 {
    /**
     * kind is 1 from the constructor that starts with the SubscriptionViewModel and 0 from the one
     * that starts with the NavHostController.
     */
    public final int kind;
    public final SubscriptionViewModel viewModel;
    public final AppPremiumViewModel appPremiumViewModel;
    public final OfferViewModel offerViewModel;
    public final SubscriptionArg args;
    public final NavHostController navController;

    public OfferNavigationAction(SubscriptionViewModel subscriptionViewModel, AppPremiumViewModel appPremiumViewModel, OfferViewModel offerViewModel, SubscriptionArg subscriptionArgs, NavHostController navController, int flags) {
        this.kind = 1;
        this.viewModel = subscriptionViewModel;
        this.appPremiumViewModel = appPremiumViewModel;
        this.offerViewModel = offerViewModel;
        this.args = subscriptionArgs;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both screens get the same arguments; only the called function differs.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OfferScreen takes navController, args, then the offer, subscription and premium
                // view models, while SubscriptionScreen below takes the subscription, premium and
                // offer view models, then args and navController; keep each call matched to its
                // callee's parameter order.
                OfferComposablesKt.OfferScreen(this.navController, this.args, this.offerViewModel, this.viewModel, this.appPremiumViewModel, composer, O0.b_2.z(1), 0);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SubscriptionScreenKt.SubscriptionScreen(this.viewModel, this.appPremiumViewModel, this.offerViewModel, this.args, this.navController, composer2, O0.b_2.z(1), 0);
                break;
        }
        return C_2.a;
    }

    public OfferNavigationAction(NavHostController navController, SubscriptionArg subscriptionArgs, OfferViewModel offerViewModel, SubscriptionViewModel subscriptionViewModel, AppPremiumViewModel appPremiumViewModel, int flags) {
        this.kind = 0;
        this.navController = navController;
        this.args = subscriptionArgs;
        this.offerViewModel = offerViewModel;
        this.viewModel = subscriptionViewModel;
        this.appPremiumViewModel = appPremiumViewModel;
    }
}
