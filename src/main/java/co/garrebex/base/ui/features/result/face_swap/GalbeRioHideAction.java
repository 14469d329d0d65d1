/*
 * No-argument callback that clears the loading flag and then starts the Galberio dispatch. It
 * hands AbstractEncoder.dispatchGalbeRio the captured result and pending states, the argument, the
 * scope, both view models, the nav controller and the two ad flags. All fields are final
 * references fixed at construction, so invoking it twice runs the dispatch twice with the same
 * inputs.
 */
package co.garrebex.base.ui.features.result.face_swap;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.result.arg.ResultViewArg;

import app.ui.galberio.AbstractEncoder;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;

import ne.C_2;

import androidx.navigation.NavHostController;

public final class GalbeRioHideAction implements kotlin.jvm.functions.Function0<Object> {
    public final ArtGenerateViewModel artViewModel;
    public final MutableState loadingState;
    public final NavHostController navController;
    public final MutableState pendingState;
    public final MutableState resultState;
    public final CoroutineScope scope;
    public final boolean showAd;
    public final boolean skipAd;
    public final ResultViewArg state;
    public final GalbeRioResultViewModel viewModel;

    /**
     * State order differs from GalbeRioOnClickAction: the first is loadingState, the second
     * resultState, the third pendingState.
     */
    public GalbeRioHideAction(MutableState mutableState, GalbeRioResultViewModel galbeRioResultViewModel, ArtGenerateViewModel artGenerateViewModel, boolean z, boolean z2, MutableState mutableState2, CoroutineScope coroutineScope, NavHostController navController, MutableState mutableState3, ResultViewArg resultViewArg) {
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
        // Cleared before the dispatch call, so loadingState already reads false while
        // dispatchGalbeRio runs, and stays false even if that call throws.
        this.loadingState.setValue(Boolean.FALSE);
        // resultState and pendingState go in the order dispatchGalbeRio takes, which differs from
        // the constructor's order described in the note above.
        AbstractEncoder.dispatchGalbeRio(this.resultState, this.pendingState, this.state, this.scope, this.artViewModel, this.viewModel, this.navController, this.showAd, this.skipAd);
        return C_2.a;
    }
}
