package co.garrebex.base.ui.features.img_to_img;

import O0.a0_2;

import Xf.F_2;
import Xf.H_2;

import app.analytics2.AnalyticsHelper;

import android.net.Uri;

import app.result.arg.ResultViewArg;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel;
import co.garrebex.base.ui.features.subscription.SubscriptionArgs;

import generate.GenerateSuspendLambda;

import ne.C_2;

import q4.x_2;

import app.startup.AiEditorGate;
import startup.JsonConfig;

import w.r_2;

/**
 * One class serves two actions, chosen by mode. The constructor used decides what each Object
 * field holds, and invoke casts them back, so the casts must match that constructor.
 */
public final class Image2ImageGenerateAction implements Be.a_2 {
    public final int mode;
    public final Object animatable;
    public final a0_2 isGeneratingImage;
    public final Object onBack;
    public final Object onClick;
    public final Object premiumViewModel;
    public final boolean skipCheck;
    public final a0_2 viewModel;
    public final x_2 visible;
    public final boolean vm;

    /**
     * Mode 1: animatable holds the coroutine scope, onBack the face-swap view model, onClick the
     * art view model, premiumViewModel the result argument.
     */
    public Image2ImageGenerateAction(a0_2 mutableState, a0_2 mutableState2, ResultViewArg resultViewArg, F_2 coroutineScope, ArtGenerateViewModel artGenerateViewModel, GalbeRioResultViewModel galbeRioResultViewModel, x_2 navController, boolean vm, boolean skipCheck) {
        this.mode = 1;
        this.animatable = coroutineScope;
        this.isGeneratingImage = mutableState;
        this.onBack = galbeRioResultViewModel;
        this.onClick = artGenerateViewModel;
        this.vm = vm;
        this.skipCheck = skipCheck;
        this.viewModel = mutableState2;
        this.visible = navController;
        this.premiumViewModel = resultViewArg;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // These casts are only valid for objects built by the mode 0 constructor.
                f1.i_2 dragState = (f1.i_2) this.animatable;
                ArtPromptDTO dto = (ArtPromptDTO) this.onBack;
                Be.a_2 onGenerate = (Be.a_2) this.onClick;
                Image2ImageViewModel model = (Image2ImageViewModel) this.premiumViewModel;
                f1.i_2.a(dragState);
                ArtStyle style = dto.getStyle();
                String styleName;
                // A missing style or a style with a null name is logged as "default", so the log
                // call never gets null.
                if (style == null || (styleName = style.getName()) == null) {
                    styleName = "default";
                }
                // Logged before any branch, so every invocation is recorded, including those that
                // end on the subscription screen.
                AnalyticsHelper.logGenerate(styleName, dto.getRatio().name(), false);
                // When vm is true, generation runs at once, skipping both the subscription check
                // and the editor gate.
                if (this.vm) {
                    onGenerate.invoke();
                } else {
                    if (!dto.getRatio().isPremium()) {
                        ArtStyle selectedStyle = dto.getStyle();
                        if (selectedStyle != null) {
                            selectedStyle.isPremium();
                        }
                    }
                    if (Image2ImageComposables.shouldShowSubscription(this.isGeneratingImage)) {
                        SubscriptionArgs args = new SubscriptionArgs("IMAGE_TO_IMAGE", "GENERATE", 28, null);
                        ng.c_2 json = JsonConfig.json;
                        // The JSON is URL-encoded so characters such as '&', '?' or '/' in it
                        // cannot split the query parameter.
                        String route = r_2.e("subscription_screen?parametersArg=",
                                Uri.encode(json.b((ig.b_2) SubscriptionArgs.Companion.serializer(), args)));
                        Eg.a_2.a.n("DataPassNavigation");
                        A.d_2.d();
                        this.visible.a(route, null);
                    } else {
                        // With the gate enabled and skipCheck false, generation is not started
                        // here; viewModel is set true and an event goes to the model instead.
                        if (AiEditorGate.isEnabled() && !this.skipCheck) {
                            this.viewModel.setValue(Boolean.TRUE);
                            model.onEvent(Image2ImageEvents.INSTANCE);
                        } else {
                            onGenerate.invoke();
                        }
                    }
                }
                return C_2.a;
            }
            default: {
                // These casts are only valid for objects built by the mode 1 constructor.
                F_2 scope = (F_2) this.animatable;
                GalbeRioResultViewModel galbeRioResultViewModel = (GalbeRioResultViewModel) this.onBack;
                ArtGenerateViewModel artGenerateViewModel = (ArtGenerateViewModel) this.onClick;
                ResultViewArg resultViewArg = (ResultViewArg) this.premiumViewModel;
                // isGeneratingImage is reset to false before the coroutine is launched. The
                // launched lambda gets the same state holders and flags.
                this.isGeneratingImage.setValue(Boolean.FALSE);
                H_2.B(scope, null, new GenerateSuspendLambda(galbeRioResultViewModel, artGenerateViewModel, this.vm, this.skipCheck, this.viewModel, scope, this.visible, this.isGeneratingImage, resultViewArg, null), 3);
                return C_2.a;
            }
        }
    }

    /**
     * Mode 0: animatable holds the drag state, onBack the prompt DTO, onClick the generate
     * callback, premiumViewModel the Image2ImageViewModel.
     */
    public Image2ImageGenerateAction(f1.i_2 dragState, ArtPromptDTO dto, boolean vm, Be.a_2 onGenerate, x_2 navController, boolean skipCheck, Image2ImageViewModel model, a0_2 mutableState, a0_2 mutableState2) {
        this.mode = 0;
        this.animatable = dragState;
        this.onBack = dto;
        this.vm = vm;
        this.onClick = onGenerate;
        this.visible = navController;
        this.skipCheck = skipCheck;
        this.premiumViewModel = model;
        this.isGeneratingImage = mutableState;
        this.viewModel = mutableState2;
    }
}
