/*
 * Composes one of two result-screen bodies from a shared set of view models. The constructor
 * captures the navigation controller, a ResultViewArg and ten view models. invoke() casts its
 * first argument to O0.o_2 and passes everything, plus O0.b_2.z(1), either to B1.a for variant 0
 * or to AppUiUtils.showTxtToImgScreen for any other variant.
 */
package app.art.callbacks;

import app.result.arg.ResultViewArg;
import app.ui2.AppUiUtils;
import base.BaseViewModel;

import com.google.android.gms.internal.measurement.B1;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel;
import co.garrebex.base.ui.features.home.saved.SavedViewModel;
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel;
import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel;
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel;
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel;
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel;
import co.garrebex.base.ui.global.AdUnlockedViewModel;
import co.garrebex.base.ui.global.AppPremiumViewModel;

public final class ScreenContentBuilder implements Be.n_2 {
    // Chooses which screen invoke() composes.
    public final int variant;
    public final AdUnlockedViewModel adUnlockedViewModel;
    public final AppPremiumViewModel appPremiumViewModel;
    public final ArtGenerateViewModel artGenerateViewModel;
    /**
     * Holds the ResultViewArg passed to the constructor; it goes as the second argument to both
     * screen calls.
     */
    public final ResultViewArg callbacks;
    public final DiscoveryViewModel discoveryViewModel;
    public final DownloadViewModel downloadViewModel;
    public final FeedbackViewModel feedbackViewModel;
    /**
     * Typed as BaseViewModel because it holds an Image2ImageViewModel for variant 0 and a
     * PromptGenerateViewModel otherwise. A mismatched pair throws ClassCastException in invoke().
     */
    public final BaseViewModel imageModel;
    public final q4.x_2 navController;
    public final SavedViewModel savedViewModel;
    public final SubscriptionViewModel subscriptionViewModel;
    public final TemplateDetailViewModel templateDetailViewModel;

    /**
     * The flags argument is not stored; variant alone decides which screen invoke() composes.
     */
    public ScreenContentBuilder(q4.x_2 navController, ResultViewArg resultViewArg, AppPremiumViewModel appPremiumViewModel, TemplateDetailViewModel templateDetailViewModel, BaseViewModel baseViewModel, SavedViewModel savedViewModel, FeedbackViewModel feedbackViewModel, ArtGenerateViewModel artGenerateViewModel, DownloadViewModel downloadViewModel, AdUnlockedViewModel adUnlockedViewModel, SubscriptionViewModel subscriptionViewModel, DiscoveryViewModel discoveryViewModel, int flags, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.callbacks = resultViewArg;
        this.appPremiumViewModel = appPremiumViewModel;
        this.templateDetailViewModel = templateDetailViewModel;
        this.imageModel = baseViewModel;
        this.savedViewModel = savedViewModel;
        this.feedbackViewModel = feedbackViewModel;
        this.artGenerateViewModel = artGenerateViewModel;
        this.downloadViewModel = downloadViewModel;
        this.adUnlockedViewModel = adUnlockedViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.discoveryViewModel = discoveryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 selects the image-to-image call; 1 or any other value takes the default
        // branch.
        switch (this.variant) {
            case 0:
                O0.o_2 composer = (O0.o_2) obj;
                B1.a(this.navController, this.callbacks, this.appPremiumViewModel, this.templateDetailViewModel, (Image2ImageViewModel) this.imageModel, this.savedViewModel, this.feedbackViewModel, this.artGenerateViewModel, this.downloadViewModel, this.adUnlockedViewModel, this.subscriptionViewModel, this.discoveryViewModel, composer, O0.b_2.z(1));
                break;
            default:
                O0.o_2 composer2 = (O0.o_2) obj;
                AppUiUtils.showTxtToImgScreen(this.navController, this.callbacks, this.appPremiumViewModel, this.templateDetailViewModel, (PromptGenerateViewModel) this.imageModel, this.savedViewModel, this.feedbackViewModel, this.artGenerateViewModel, this.downloadViewModel, this.adUnlockedViewModel, this.subscriptionViewModel, this.discoveryViewModel, composer2, O0.b_2.z(1));
                break;
        }
        // Both branches break to here and return the Unit held in ne.C_2.a.
        return ne.C_2.a;
    }
}
