package app.art.callbacks;

import android.content.Context;

import app.art.ui.ArtStyleComposablesKt;
import app.result.arg.ResultViewArg;
import art.generate.GenerateResult;

import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.global.AdUnlockedState;
import co.garrebex.base.ui.global.AdUnlockedViewModel;

import java.util.ArrayList;

/**
 * Composable body for the download screen's export row. It remembers a launch action and a save
 * action and passes both to exportActions.
 */
public final class DownloadScreenContent implements Be.n_2 {
    public final boolean enabled;
    public final Xf.F_2 scope;
    public final H0.p0_2 paddingValues;
    public final GenerateResult result;
    public final Context context;
    public final ArrayList items;
    public final int index;
    public final DownloadViewModel downloadViewModel;
    public final AdUnlockedState adUnlockedState;
    public final AdUnlockedViewModel adUnlockedViewModel;
    public final f.h_2 callbacks;
    public final q4.x_2 navController;
    public final ResultViewArg resultViewArg;
    public final O0.a0_2 flagState;
    public final O0.a0_2 visibleState;

    public DownloadScreenContent(boolean enabled, Xf.F_2 scope, H0.p0_2 paddingValues, GenerateResult result, Context context, ArrayList items, int index, DownloadViewModel downloadViewModel, AdUnlockedState adUnlockedState, AdUnlockedViewModel adUnlockedViewModel, f.h_2 callbacks, q4.x_2 navController, ResultViewArg resultViewArg, O0.a0_2 flagState, O0.a0_2 visibleState) {
        this.enabled = enabled;
        this.scope = scope;
        this.paddingValues = paddingValues;
        this.result = result;
        this.context = context;
        this.items = items;
        this.index = index;
        this.downloadViewModel = downloadViewModel;
        this.adUnlockedState = adUnlockedState;
        this.adUnlockedViewModel = adUnlockedViewModel;
        this.callbacks = callbacks;
        this.navController = navController;
        this.resultViewArg = resultViewArg;
        this.flagState = flagState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O0.o_2 composer = (O0.o_2) obj;
        int changed = (Integer) obj2;
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            Xf.F_2 scope = this.scope;
            H0.p0_2 paddingValues = this.paddingValues;
            GenerateResult result = this.result;
            Context context = this.context;
            ArrayList items = this.items;
            int index = this.index;
            DownloadViewModel downloadViewModel = this.downloadViewModel;
            boolean enabled = this.enabled;
            AdUnlockedState adUnlockedState = this.adUnlockedState;
            AdUnlockedViewModel adUnlockedViewModel = this.adUnlockedViewModel;
            // Rebuilds the remembered actions only when one of their inputs changed.
            boolean zChanged = composer.h(scope) | composer.h(paddingValues) | composer.h(result) | composer.h(context) | composer.h(items) | composer.d(index) | composer.h(downloadViewModel) | composer.g(enabled) | composer.h(adUnlockedState) | composer.h(adUnlockedViewModel);
            Object objRememberedValue = composer.K();
            O0.U_2 empty = O0.k_2.a;
            // An empty slot means nothing was stored yet, so the first composition always builds
            // the action. flagState and visibleState are not part of the key, so the action keeps
            // the ones it was first built with.
            if (zChanged || objRememberedValue == empty) {
                DownloadLaunchAction downloadLaunchAction = new DownloadLaunchAction(scope, paddingValues, result, context, items, index, downloadViewModel, enabled, adUnlockedState, this.flagState, this.visibleState, adUnlockedViewModel, 0);
                composer.j0(downloadLaunchAction);
                objRememberedValue = downloadLaunchAction;
            }
            Be.a_2 launchAction = (Be.a_2) objRememberedValue;
            f.h_2 callbacks = this.callbacks;
            q4.x_2 navController = this.navController;
            ResultViewArg resultViewArg = this.resultViewArg;
            // The save action has its own key. Changes to result, items, index or the ad and
            // download view models don't rebuild it, while changes to callbacks, navController or
            // resultViewArg do.
            boolean zChanged2 = composer.h(scope) | composer.h(paddingValues) | composer.g(enabled) | composer.h(callbacks) | composer.h(context) | composer.h(navController) | composer.h(resultViewArg);
            // Remembered values are read back in the order they were stored, so these two blocks
            // must stay in this order.
            Object objRememberedValue2 = composer.K();
            if (zChanged2 || objRememberedValue2 == empty) {
                SavePdfAction savePdfAction = new SavePdfAction(scope, enabled, callbacks, context, paddingValues, navController, resultViewArg, 0);
                composer.j0(savePdfAction);
                objRememberedValue2 = savePdfAction;
            }
            // The same enabled flag goes to exportActions and into both actions' keys.
            ArtStyleComposablesKt.exportActions(enabled, launchAction, (Be.a_2) objRememberedValue2, composer, 0);
        } else {
            composer.S();
        }
        return ne.C_2.a;
    }
}
