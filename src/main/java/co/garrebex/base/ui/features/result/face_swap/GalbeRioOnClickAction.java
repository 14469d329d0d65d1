/*
 * Click handler for starting a Galberio generation: it logs the attempt, then either dispatches
 * the generation at once or opens a dialog instead. Premium users always dispatch. Other users see
 * the dialog only when AiEditorGate.isEligible() is true and skipAd is false, and otherwise also
 * dispatch. Opening the dialog sets dialogState to true and sends DismissEvent to the result view
 * model.
 */
package co.garrebex.base.ui.features.result.face_swap;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.analytics2.AnalyticsHelper;

import app.result.arg.ResultViewArg;

import app.startup.AiEditorGate;

import app.ui.galberio.AbstractEncoder;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;

import ne.C_2;

import androidx.navigation.NavHostController;

public final class GalbeRioOnClickAction implements kotlin.jvm.functions.Function0<Object> {
    public final ArtGenerateViewModel artViewModel;
    public final MutableState dialogState;
    public final boolean isPremium;
    public final NavHostController navController;
    public final MutableState pendingState;
    public final MutableState resultState;
    public final CoroutineScope scope;
    public final boolean showAd;
    public final boolean skipAd;
    public final ResultViewArg state;
    public final GalbeRioResultViewModel viewModel;

    public GalbeRioOnClickAction(ResultViewArg resultViewArg, boolean z, boolean z2, GalbeRioResultViewModel galbeRioResultViewModel, ArtGenerateViewModel artGenerateViewModel, boolean z3, MutableState mutableState, CoroutineScope coroutineScope, NavHostController navController, MutableState mutableState2, MutableState mutableState3) {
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
        // Logged before the branch, so every click is tracked with true as the third argument,
        // whichever path follows.
        AnalyticsHelper.trackGenerateGalberio(resultViewArg.getTemplateId(), resultViewArg.getCategory(), true);
        AiEditorGate aiEditorGate = AiEditorGate.INSTANCE;
        boolean z = this.isPremium;
        MutableState mutableState = this.dialogState;
        GalbeRioResultViewModel galbeRioResultViewModel = this.viewModel;
        ArtGenerateViewModel artGenerateViewModel = this.artViewModel;
        boolean z2 = this.showAd;
        MutableState mutableState2 = this.resultState;
        CoroutineScope coroutineScope = this.scope;
        NavHostController navController = this.navController;
        MutableState mutableState3 = this.pendingState;
        // Example: isPremium false, gate eligible and skipAd false opens the dialog; the same with
        // skipAd true dispatches; isPremium true dispatches without checking the gate.
        if (z) {
            AbstractEncoder.dispatchGalbeRio(mutableState2, mutableState3, resultViewArg, coroutineScope, artGenerateViewModel, galbeRioResultViewModel, navController, z, z2);
        } else if (AiEditorGate.isEligible() && !this.skipAd) {
            // The dialog flag is set before the view model handles DismissEvent.
            mutableState.setValue(Boolean.TRUE);
            galbeRioResultViewModel.handleAction(DismissEvent.INSTANCE);
        } else {
            // Same call as the premium branch, but the isPremium argument is false here.
            AbstractEncoder.dispatchGalbeRio(mutableState2, mutableState3, resultViewArg, coroutineScope, artGenerateViewModel, galbeRioResultViewModel, navController, z, z2);
        }
        return C_2.a;
    }
}
