/*
 * Two-argument function that re-invokes AbstractEncoder.GalbeRioResultScreen with the captured nav
 * controller, result argument and eight view models, taking the Composer from its first argument.
 * It adds no logic of its own. Everything it passes is fixed at construction, so each call runs
 * with the same inputs.
 */
package co.garrebex.base.ui.features.result.face_swap;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.home.saved.SavedViewModel;
import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel;
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel;
import co.garrebex.base.ui.global.AdUnlockedViewModel;
import co.garrebex.base.ui.global.AppPremiumViewModel;

import app.result.arg.ResultViewArg;

import app.ui.galberio.AbstractEncoder;

import androidx.compose.runtime.Composer;

import ne.C_2;

import androidx.navigation.NavHostController;

public final class GalbeRioResultScreen implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppPremiumViewModel appPremiumViewModel;
    public final ArtGenerateViewModel artGenerateViewModel;
    public final DownloadViewModel downloadViewModel;
    public final GalbeRioResultViewModel galbeRioViewModel;
    public final FeedbackViewModel feedbackViewModel;
    public final NavHostController navController;
    public final SavedViewModel savedViewModel;
    public final ResultViewArg state;
    public final AdUnlockedViewModel adUnlockedViewModel;
    public final SubscriptionViewModel subscriptionViewModel;

    /**
     * The trailing int is not stored, so whatever value is passed has no effect on invoke.
     */
    public GalbeRioResultScreen(NavHostController navController, ResultViewArg resultViewArg, AppPremiumViewModel appPremiumViewModel, GalbeRioResultViewModel galbeRioResultViewModel, SavedViewModel savedViewModel, FeedbackViewModel feedbackViewModel, ArtGenerateViewModel artGenerateViewModel, DownloadViewModel downloadViewModel, AdUnlockedViewModel adUnlockedViewModel, SubscriptionViewModel subscriptionViewModel, int i) {
        this.navController = navController;
        this.state = resultViewArg;
        this.appPremiumViewModel = appPremiumViewModel;
        this.galbeRioViewModel = galbeRioResultViewModel;
        this.savedViewModel = savedViewModel;
        this.feedbackViewModel = feedbackViewModel;
        this.artGenerateViewModel = artGenerateViewModel;
        this.downloadViewModel = downloadViewModel;
        this.adUnlockedViewModel = adUnlockedViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
    }

    @Override // Be.n_2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and the final int is always computed from the constant 1
        // through O0.b_2.z rather than from obj2. obj must be a Composer or the cast throws.
        AbstractEncoder.GalbeRioResultScreen(this.navController, this.state, this.appPremiumViewModel, this.galbeRioViewModel, this.savedViewModel, this.feedbackViewModel, this.artGenerateViewModel, this.downloadViewModel, this.adUnlockedViewModel, this.subscriptionViewModel, (Composer) obj, O0.b_2.z(1));
        return C_2.a;
    }
}
