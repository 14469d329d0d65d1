package co.garrebex.base.ui.features.result.face_swap;

import O0.a0_2;

import Xf.F_2;

import app.result.arg.ResultViewArg;

import app.ui.galberio.AbstractEncoder;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;

import ne.C_2;

import q4.x_2;

public final class GalbeRioHideAction implements Be.a_2 {
    public final ArtGenerateViewModel artViewModel;
    public final a0_2 loadingState;
    public final x_2 navController;
    public final a0_2 pendingState;
    public final a0_2 resultState;
    public final F_2 scope;
    public final boolean showAd;
    public final boolean skipAd;
    public final ResultViewArg state;
    public final GalbeRioResultViewModel viewModel;

    /**
     * State order differs from GalbeRioOnClickAction: the first is loadingState, the second
     * resultState, the third pendingState.
     */
    public GalbeRioHideAction(a0_2 mutableState, GalbeRioResultViewModel galbeRioResultViewModel, ArtGenerateViewModel artGenerateViewModel, boolean z, boolean z2, a0_2 mutableState2, F_2 coroutineScope, x_2 navController, a0_2 mutableState3, ResultViewArg resultViewArg) {
        this.loadingState = mutableState;
        this.viewModel = galbeRioResultViewModel;
        this.artViewModel = artGenerateViewModel;
        this.showAd = z;
        this.skipAd = z2;
        this.resultState = mutableState2;
        this.scope = coroutineScope;
        this.navController = navController;
        this.pendingState = mutableState3;
        this.state = resultViewArg;
    }

    @Override // Be.a_2
    public final Object invoke() {
        // The loading flag is cleared before dispatching, so the dispatch starts with it already
        // false. The last two arguments are showAd and skipAd.
        this.loadingState.setValue(Boolean.FALSE);
        AbstractEncoder.dispatchGalbeRio(this.resultState, this.pendingState, this.state, this.scope, this.artViewModel, this.viewModel, this.navController, this.showAd, this.skipAd);
        return C_2.a;
    }
}
