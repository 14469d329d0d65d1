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
 * Out of the build: mode 1 of Image2ImageGenerateAction (the face-swap result's regenerate, which
 * launches a GenerateSuspendLambda that exists nowhere), moved here as it was; mode 0 is built in
 * Image2ImageGenerateAction.java (README).
 *
 * One class serves two actions, chosen by mode. The constructor used decides what each Object
 * field holds, and invoke casts them back, so the casts must match that constructor.
 */
public final class Image2ImageGenerateActionUnbuilt implements Be.a_2 {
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
    public Image2ImageGenerateActionUnbuilt(a0_2 mutableState, a0_2 mutableState2, ResultViewArg resultViewArg, F_2 coroutineScope, ArtGenerateViewModel artGenerateViewModel, GalbeRioResultViewModel galbeRioResultViewModel, x_2 navController, boolean vm, boolean skipCheck) {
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
}
