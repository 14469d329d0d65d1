/*
 * Handles a generate tap for image-to-image (variant 0) or text-to-image (any other variant). It
 * first logs the attempt, then picks one of three outcomes from the values captured when it was
 * built. Premium users generate at once. Otherwise a gate read from controller can send the user
 * to the "USAGE_LIMIT" route. Otherwise, when AiEditorGate is eligible and ads have not unlocked
 * the feature, skipCreditCheck is set and the template view model receives
 * TemplateDetailSingleton.INSTANCE; every remaining case generates.
 */
package app.art.callbacks;

import app.analytics2.AnalyticsHelper;
import app.result.arg.ResultViewArg;
import app.startup.AiEditorGate;
import app.ui2.AppUiUtils;
import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.template_detail.TemplateDetailSingleton;
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel;
import co.garrebex.base.ui.features.img_to_img.Image2ImageComposablesKt;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreenKt;
import com.google.android.gms.internal.measurement.B1;

public final class ArtGenerateAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final ArtPromptDTO prompt;
    public final boolean isPremium;
    public final boolean isAdUnlocked;
    public final TemplateDetailViewModel templateViewModel;
    public final ArtGenerateViewModel artViewModel;
    public final boolean generateFlag;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.navigation.NavHostController state;
    public final androidx.compose.runtime.MutableState generatingState;
    public final androidx.compose.runtime.MutableState controller;
    public final ResultViewArg resultArg;
    /**
     * Set to true only in the ad branch of invoke; nothing here sets it back to false.
     */
    public final androidx.compose.runtime.MutableState skipCreditCheck;

    public ArtGenerateAction(ArtPromptDTO prompt, boolean isPremium, boolean isAdUnlocked,
            TemplateDetailViewModel templateViewModel, ArtGenerateViewModel artViewModel, boolean generateFlag,
            kotlinx.coroutines.CoroutineScope scope, androidx.navigation.NavHostController state, androidx.compose.runtime.MutableState generatingState, androidx.compose.runtime.MutableState controller, ResultViewArg resultArg,
            androidx.compose.runtime.MutableState skipCreditCheck, int variant) {
        this.variant = variant;
        this.prompt = prompt;
        this.isPremium = isPremium;
        this.isAdUnlocked = isAdUnlocked;
        this.templateViewModel = templateViewModel;
        this.artViewModel = artViewModel;
        this.generateFlag = generateFlag;
        this.scope = scope;
        this.state = state;
        this.generatingState = generatingState;
        this.controller = controller;
        this.resultArg = resultArg;
        this.skipCreditCheck = skipCreditCheck;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Falls back to "default" when the prompt has no style or the style has no name,
                // so a style named "Anime" is logged as "Anime" and a missing style as "default".
                String styleName = "default";
                ArtStyle style = this.prompt.getStyle();
                if (style != null) {
                    String name = style.getName();
                    if (name != null) {
                        styleName = name;
                    }
                }
                // Logged before any gate, so a tap that ends on the subscription route is still
                // counted. The ratio is sent as its enum constant name, and the last argument is
                // true on both paths.
                AnalyticsHelper.trackImg2ImgGenerate(styleName, this.prompt.getRatio().name(), true);
                // Premium is tested first, so a premium user never reaches the usage gate or the
                // ad branch. The ad branch is reached only when the controller gate returns false.
                if (this.isPremium) {
                    B1.f(this.artViewModel, this.prompt, this.isPremium, this.generateFlag, this.scope, this.state, this.generatingState);
                } else if (Image2ImageComposablesKt.isPremiumGate(this.controller)) {
                    B1.d(this.state, this.resultArg, "USAGE_LIMIT", null);
                } else if (AiEditorGate.isEligible() && !this.isAdUnlocked) {
                    // The flag is written before handleAction, so it already reads true when the
                    // template view model handles the action.
                    this.skipCreditCheck.setValue(Boolean.TRUE);
                    this.templateViewModel.handleAction(TemplateDetailSingleton.INSTANCE);
                } else {
                    // Reached by non-premium users who pass the gate and are either not
                    // AiEditorGate eligible or already ad-unlocked. It makes the same call as the
                    // premium branch, with isPremium still false.
                    B1.f(this.artViewModel, this.prompt, this.isPremium, this.generateFlag, this.scope, this.state, this.generatingState);
                }
                return ne.C_2.a;
            }
            // Text-to-image path with the same decision order. It logs through
            // trackText2ImgGenerate, tests TxtToImgScreenKt.canUsePremiumStyleFree on controller,
            // and uses AppUiUtils for both the route and the generate call.
            default: {
                String styleName = "default";
                ArtStyle style = this.prompt.getStyle();
                if (style != null) {
                    String name = style.getName();
                    if (name != null) {
                        styleName = name;
                    }
                }
                AnalyticsHelper.trackText2ImgGenerate(styleName, this.prompt.getRatio().name(), true);
                if (this.isPremium) {
                    AppUiUtils.generateArt(this.artViewModel, this.prompt, this.isPremium, this.generateFlag, this.scope, this.state, this.generatingState);
                } else if (TxtToImgScreenKt.canUsePremiumStyleFree(this.controller)) {
                    AppUiUtils.navigateToSubscription(this.state, this.resultArg, "USAGE_LIMIT", null);
                } else if (AiEditorGate.isEligible() && !this.isAdUnlocked) {
                    this.skipCreditCheck.setValue(Boolean.TRUE);
                    this.templateViewModel.handleAction(TemplateDetailSingleton.INSTANCE);
                } else {
                    AppUiUtils.generateArt(this.artViewModel, this.prompt, this.isPremium, this.generateFlag, this.scope, this.state, this.generatingState);
                }
                return ne.C_2.a;
            }
        }
    }
}
