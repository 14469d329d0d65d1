package app.art.callbacks;

import analytics.AnalyticsManager;
import app.analytics2.AnalyticsHelper;
import app.ui2.AppUiUtils;
import events.AnalyticsEvent;
import app.startup.AiEditorGate;
import app.startup.StartupFlows;

import android.net.Uri;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.subscription.SubscriptionArgs;
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreenKt;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgSingleton;

import com.google.android.gms.internal.measurement.B1;

/**
 * Each instance runs one of three click actions, picked by variant. Which fields hold which types
 * depends on the constructor used, so the casts in invoke() hold only for instances built through
 * the matching constructor.
 */
public final class GenerateArtAction implements Be.a_2 {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final O0.a0_2 dialogState;
    public final Object viewModelOrState;
    public final ArtPromptDTO promptDto;
    public final boolean textToImage;
    public final boolean premiumOnly;
    public final Object scopeOrViewModel;
    public final q4.x_2 navController;
    public final O0.a0_2 loadingState;

    /**
     * Used for variants 0 and 1. Here viewModelOrState holds an ArtGenerateViewModel and
     * scopeOrViewModel holds the coroutine scope.
     */
    public GenerateArtAction(O0.a0_2 dialogState, ArtGenerateViewModel artGenerateViewModel, ArtPromptDTO promptDto, boolean textToImage, boolean premiumOnly, Xf.F_2 scope, q4.x_2 navController, O0.a0_2 loadingState, int variant) {
        this.variant = variant;
        this.dialogState = dialogState;
        this.viewModelOrState = artGenerateViewModel;
        this.promptDto = promptDto;
        this.textToImage = textToImage;
        this.premiumOnly = premiumOnly;
        this.scopeOrViewModel = scope;
        this.navController = navController;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        ne.C_2 unit = ne.C_2.a;
        O0.a0_2 dialogState = this.dialogState;
        Object viewModelOrState = this.viewModelOrState;
        Object scopeOrViewModel = this.scopeOrViewModel;
        switch (this.variant) {
            case 0:
                ArtGenerateViewModel artGenerateViewModel = (ArtGenerateViewModel) viewModelOrState;
                Xf.F_2 coroutineScope = (Xf.F_2) scopeOrViewModel;
                // Both variants 0 and 1 close the dialog before generation starts.
                dialogState.setValue(Boolean.FALSE);
                B1.f(artGenerateViewModel, this.promptDto, this.textToImage, this.premiumOnly, coroutineScope, this.navController, this.loadingState);
                return unit;
            case 1:
                ArtGenerateViewModel artGenerateViewModel2 = (ArtGenerateViewModel) viewModelOrState;
                Xf.F_2 coroutineScope2 = (Xf.F_2) scopeOrViewModel;
                dialogState.setValue(Boolean.FALSE);
                AppUiUtils.generateArt(artGenerateViewModel2, this.promptDto, this.textToImage, this.premiumOnly, coroutineScope2, this.navController, this.loadingState);
                return unit;
            default:
                f1.i_2 dragState = (f1.i_2) viewModelOrState;
                PromptGenerateViewModel promptGenerateViewModel = (PromptGenerateViewModel) scopeOrViewModel;
                f1.i_2.a(dragState);
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
                // Tracked on every tap of variant 2, including taps that end on the subscription
                // screen.
                AnalyticsManager.trackEvent(new AnalyticsEvent("generate_text2img", null));
                ArtPromptDTO promptDto = this.promptDto;
                q4.x_2 navController = this.navController;
                // The text-to-image path skips every premium and eligibility check below.
                if (this.textToImage) {
                    TxtToImgScreenKt.navigateToGeneration(dragState, navController, promptDto);
                    return unit;
                }
                if (!promptDto.getRatio().isPremium()) {
                    ArtStyle style = promptDto.getStyle();
                    if (style != null) {
                        style.isPremium();
                    }
                }
                if (TxtToImgScreenKt.isPremiumStyleSelected(dialogState)) {
                    Object companion = SubscriptionArgs.Companion;
                    AiEditorGate aiEditorGate = AiEditorGate.INSTANCE;
                    SubscriptionArgs subscriptionArgs = new SubscriptionArgs("HOME", "GENERATE", 28, null);
                    ng.c_2 json = StartupFlows.flow;
                    // The serialized arguments are URI-encoded so the JSON characters survive as
                    // one query parameter value.
                    String route = w.r_2.e("subscription_screen?parametersArg=", Uri.encode(json.b((ig.b_2) SubscriptionArgs.Companion.serializer(), subscriptionArgs)));
                    Eg.a_2.a.n("DataPassNavigation");
                    A.d_2.d();
                    navController.a(route, null);
                    return unit;
                }
                AiEditorGate aiEditorGate2 = AiEditorGate.INSTANCE;
                // Generating in place needs both eligibility and premiumOnly to be false. Loading
                // is raised before the action goes to the view model, and every other case falls
                // through to the generation screen.
                if (AiEditorGate.isEligible() && !this.premiumOnly) {
                    this.loadingState.setValue(Boolean.TRUE);
                    promptGenerateViewModel.handleAction(TxtToImgSingleton.SECOND_INSTANCE);
                    return unit;
                }
                TxtToImgScreenKt.navigateToGeneration(dragState, navController, promptDto);
                return unit;
        }
    }

    /**
     * Always variant 2. Here viewModelOrState holds the drag state and scopeOrViewModel holds the
     * PromptGenerateViewModel.
     */
    public GenerateArtAction(f1.i_2 dragState, boolean textToImage, ArtPromptDTO promptDto, q4.x_2 navController, boolean premiumOnly, PromptGenerateViewModel promptGenerateViewModel, O0.a0_2 dialogState, O0.a0_2 loadingState) {
        this.variant = 2;
        this.viewModelOrState = dragState;
        this.textToImage = textToImage;
        this.promptDto = promptDto;
        this.navController = navController;
        this.premiumOnly = premiumOnly;
        this.scopeOrViewModel = promptGenerateViewModel;
        this.dialogState = dialogState;
        this.loadingState = loadingState;
    }
}
