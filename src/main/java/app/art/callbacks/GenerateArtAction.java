/*
 * Runs one of three generate-button behaviours chosen by variant. Variants 0 and 1, set through
 * the first constructor, close the dialog and pass the prompt, flags, scope, navigation controller
 * and loading state either to B1.f or to AppUiUtils.generateArt. Variant 2, fixed by the second
 * constructor, clears focus and records a generate_text2img analytics event. It then navigates to
 * generation, opens the subscription screen, or sets the loading state and sends
 * TxtToImgSingleton.SECOND_INSTANCE to the prompt view model. The two Object fields hold different
 * types per constructor, and invoke() casts them according to variant.
 */
package app.art.callbacks;

import analytics.AnalyticsManager;
import app.analytics2.AnalyticsHelper;
import app.ui2.AppUiUtils;
import tracking.AnalyticsEvent;
import app.startup.AiEditorGate;
import app.startup.StartupFlows;

import android.net.Uri;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.subscription.SubscriptionArg;
import co.garrebex.base.ui.features.subscription.SubscriptionArgsKt;
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreenKt;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgSingleton;

import com.google.android.gms.internal.measurement.B1;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;

public final class GenerateArtAction implements kotlin.jvm.functions.Function0<Object> {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final MutableState dialogState;
    /**
     * Holds an ArtGenerateViewModel from the first constructor or a FocusManager from the second.
     * The first constructor must be given 0 or 1, since any other variant makes the default branch
     * cast this to FocusManager and throw ClassCastException.
     */
    public final Object viewModelOrState;
    public final ArtPromptDTO promptDto;
    public final boolean textToImage;
    public final boolean premiumOnly;
    /**
     * Holds the CoroutineScope for variants 0 and 1 and the PromptGenerateViewModel for variant 2.
     */
    public final Object scopeOrViewModel;
    public final NavHostController navController;
    public final MutableState loadingState;

    public GenerateArtAction(MutableState dialogState, ArtGenerateViewModel artGenerateViewModel, ArtPromptDTO promptDto, boolean textToImage, boolean premiumOnly, CoroutineScope scope, NavHostController navController, MutableState loadingState, int variant) {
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
        kotlin.Unit unit = ne.C_2.a;
        MutableState dialogState = this.dialogState;
        Object viewModelOrState = this.viewModelOrState;
        Object scopeOrViewModel = this.scopeOrViewModel;
        switch (this.variant) {
            case 0:
                ArtGenerateViewModel artGenerateViewModel = (ArtGenerateViewModel) viewModelOrState;
                CoroutineScope coroutineScope = (CoroutineScope) scopeOrViewModel;
                // The dialog flag is cleared first, before the generation call runs.
                dialogState.setValue(Boolean.FALSE);
                B1.f(artGenerateViewModel, this.promptDto, this.textToImage, this.premiumOnly, coroutineScope, this.navController, this.loadingState);
                return unit;
            case 1:
                ArtGenerateViewModel artGenerateViewModel2 = (ArtGenerateViewModel) viewModelOrState;
                CoroutineScope coroutineScope2 = (CoroutineScope) scopeOrViewModel;
                dialogState.setValue(Boolean.FALSE);
                AppUiUtils.generateArt(artGenerateViewModel2, this.promptDto, this.textToImage, this.premiumOnly, coroutineScope2, this.navController, this.loadingState);
                return unit;
            default:
                FocusManager dragState = (FocusManager) viewModelOrState;
                PromptGenerateViewModel promptGenerateViewModel = (PromptGenerateViewModel) scopeOrViewModel;
                // Focus is cleared before any routing, so every path of variant 2 starts with no
                // focused element.
                dragState.clearFocus(false);
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
                analyticsManager.trackEvent(new AnalyticsEvent("generate_text2img", null));
                ArtPromptDTO promptDto = this.promptDto;
                NavHostController navController = this.navController;
                // Text-to-image requests go straight to the generate screen and skip every premium
                // and eligibility check below.
                if (this.textToImage) {
                    TxtToImgScreenKt.navigateToGenerate(dragState, navController, promptDto);
                    return unit;
                }
                if (!promptDto.getRatio().isPremium()) {
                    ArtStyle style = promptDto.getStyle();
                    if (style != null) {
                        style.isPremium();
                    }
                }
                // When this returns true for the dialog state, the user is sent to the
                // subscription screen and no generation starts.
                if (TxtToImgScreenKt.canUsePremiumStyleFree(dialogState)) {
                    Object companion = SubscriptionArg.Companion;
                    AiEditorGate aiEditorGate = AiEditorGate.INSTANCE;
                    SubscriptionArg subscriptionArgs = SubscriptionArgsKt.SubscriptionArgs("HOME", "GENERATE");
                    kotlinx.serialization.json.Json json = StartupFlows.flow;
                    // The SubscriptionArg is turned into JSON with the shared StartupFlows Json
                    // instance and then URI-encoded, so braces and quotes stay inside one query
                    // value. The route prefix and that text go to w.r_2.e to form the route.
                    String route = w.r_2.e("subscription_screen?parametersArg=", Uri.encode(json.encodeToString(SubscriptionArg.Companion.serializer(), subscriptionArgs)));
                    Eg.a_2.a.n("DataPassNavigation");
                    A.d_2.d();
                    navController.navigate(route);
                    return unit;
                }
                AiEditorGate aiEditorGate2 = AiEditorGate.INSTANCE;
                // Both conditions are needed: for example, an eligible user with premiumOnly true
                // falls through to navigateToGenerate instead of generating in place.
                if (AiEditorGate.isEligible() && !this.premiumOnly) {
                    // Loading is set true before the action is sent, so the loading state is
                    // already true when the view model receives it.
                    this.loadingState.setValue(Boolean.TRUE);
                    promptGenerateViewModel.handleAction(TxtToImgSingleton.SECOND_INSTANCE);
                    return unit;
                }
                TxtToImgScreenKt.navigateToGenerate(dragState, navController, promptDto);
                return unit;
        }
    }

    /**
     * Fixes variant 2 and stores the FocusManager and PromptGenerateViewModel in the two Object
     * fields that the first constructor uses for the view model and scope.
     */
    public GenerateArtAction(FocusManager dragState, boolean textToImage, ArtPromptDTO promptDto, NavHostController navController, boolean premiumOnly, PromptGenerateViewModel promptGenerateViewModel, MutableState dialogState, MutableState loadingState) {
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
