package co.garrebex.base.ui.features.result.face_swap;

import O0.a0_2;

import Xf.F_2;

import app.analytics2.AnalyticsHelper;

import app.result.arg.ResultViewArg;

import app.startup.AiEditorGate;

import app.ui.galberio.AbstractEncoder;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;

import ne.C_2;

import q4.x_2;

public final class GalbeRioOnClickAction implements Be.a_2 {
    public final ArtGenerateViewModel artViewModel;
    public final a0_2 dialogState;
    public final boolean isPremium;
    public final x_2 navController;
    public final a0_2 pendingState;
    public final a0_2 resultState;
    public final F_2 scope;
    public final boolean showAd;
    public final boolean skipAd;
    public final ResultViewArg state;
    public final GalbeRioResultViewModel viewModel;

    /**
     * The three mutable states bind in order to resultState, pendingState and dialogState;
     * swapping them at a call site still compiles.
     */
    public GalbeRioOnClickAction(ResultViewArg resultViewArg, boolean z, boolean z2, GalbeRioResultViewModel galbeRioResultViewModel, ArtGenerateViewModel artGenerateViewModel, boolean z3, a0_2 mutableState, F_2 coroutineScope, x_2 navController, a0_2 mutableState2, a0_2 mutableState3) {
        this.state = resultViewArg;
        this.isPremium = z;
        this.skipAd = z2;
        this.viewModel = galbeRioResultViewModel;
        this.artViewModel = artGenerateViewModel;
        this.showAd = z3;
        this.resultState = mutableState;
        this.scope = coroutineScope;
        this.navController = navController;
        this.pendingState = mutableState2;
        this.dialogState = mutableState3;
    }

    @Override // Be.a_2
    public final Object invoke() {
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        ResultViewArg resultViewArg = this.state;
        // Tracked on every click, before the premium and eligibility checks decide what happens.
        AnalyticsHelper.trackGenerateGalberio(resultViewArg.templateId, resultViewArg.category, true);
        AiEditorGate aiEditorGate = AiEditorGate.INSTANCE;
        boolean z = this.isPremium;
        a0_2 mutableState = this.dialogState;
        GalbeRioResultViewModel galbeRioResultViewModel = this.viewModel;
        ArtGenerateViewModel artGenerateViewModel = this.artViewModel;
        boolean z2 = this.showAd;
        a0_2 mutableState2 = this.resultState;
        F_2 coroutineScope = this.scope;
        x_2 navController = this.navController;
        a0_2 mutableState3 = this.pendingState;
        // Premium users dispatch at once; isEligible and skipAd are consulted only otherwise. Both
        // dispatch calls pass isPremium and showAd as the last two arguments.
        if (z) {
            AbstractEncoder.dispatchGalbeRio(mutableState2, mutableState3, resultViewArg, coroutineScope, artGenerateViewModel, galbeRioResultViewModel, navController, z, z2);
        } else if (AiEditorGate.isEligible() && !this.skipAd) {
            mutableState.setValue(Boolean.TRUE);
            galbeRioResultViewModel.handleAction(DismissEvent.INSTANCE);
        } else {
            AbstractEncoder.dispatchGalbeRio(mutableState2, mutableState3, resultViewArg, coroutineScope, artGenerateViewModel, galbeRioResultViewModel, navController, z, z2);
        }
        return C_2.a;
    }
}
