/*
 * Composes the export buttons of a download result screen. invoke() receives the Composer and the
 * changed-bits integer, and either skips the group or builds two no-argument actions, a
 * DownloadLaunchAction and a SavePdfAction. Each action is kept in the composer's remembered slots
 * and rebuilt only when the inputs it depends on change. Both actions and the enabled flag are
 * then passed to ArtStyleComposablesKt.exportActions, while the fields are captured once in the
 * constructor and read on each recomposition.
 */
package app.art.callbacks;

import android.content.Context;

import app.art.ui.ArtStyleComposablesKt;
import app.result.arg.ResultViewArg;
import art.generate.GenerateResult;

import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.global.AdUnlockedState;
import co.garrebex.base.ui.global.AdUnlockedViewModel;

import java.util.ArrayList;

public final class DownloadScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.material.ModalBottomSheetState paddingValues;
    public final GenerateResult result;
    public final Context context;
    public final ArrayList items;
    public final int index;
    public final DownloadViewModel downloadViewModel;
    public final AdUnlockedState adUnlockedState;
    public final AdUnlockedViewModel adUnlockedViewModel;
    public final androidx.activity.compose.ManagedActivityResultLauncher callbacks;
    public final androidx.navigation.NavHostController navController;
    public final ResultViewArg resultViewArg;
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableState visibleState;

    public DownloadScreenContent(boolean enabled, kotlinx.coroutines.CoroutineScope scope, androidx.compose.material.ModalBottomSheetState paddingValues, GenerateResult result, Context context, ArrayList items, int index, DownloadViewModel downloadViewModel, AdUnlockedState adUnlockedState, AdUnlockedViewModel adUnlockedViewModel, androidx.activity.compose.ManagedActivityResultLauncher callbacks, androidx.navigation.NavHostController navController, ResultViewArg resultViewArg, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState visibleState) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it is skipping. For example, changed 2 with skipping true goes to
        // skipToGroupEnd, while changed 3 or skipping false runs the body.
        if ((changed & 3) != 2 || (changed & 1) != 0 || !composer.getSkipping()) {
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            androidx.compose.material.ModalBottomSheetState paddingValues = this.paddingValues;
            GenerateResult result = this.result;
            Context context = this.context;
            ArrayList items = this.items;
            int index = this.index;
            DownloadViewModel downloadViewModel = this.downloadViewModel;
            boolean enabled = this.enabled;
            AdUnlockedState adUnlockedState = this.adUnlockedState;
            AdUnlockedViewModel adUnlockedViewModel = this.adUnlockedViewModel;
            // Rebuilds the remembered actions only when one of their inputs changed.
            boolean zChanged = composer.changedInstance(scope) | composer.changedInstance(paddingValues) | composer.changedInstance(result) | composer.changedInstance(context) | composer.changedInstance(items) | composer.changed(index) | composer.changedInstance(downloadViewModel) | composer.changed(enabled) | composer.changedInstance(adUnlockedState) | composer.changedInstance(adUnlockedViewModel);
            // Remembered slots are positional: this read and the later one for the save action
            // must stay in the same order on every pass, or each would get the other's stored
            // action.
            Object objRememberedValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // On the first composition the slot holds the Empty marker, so the action is built
            // even when no key reports a change.
            if (zChanged || objRememberedValue == empty) {
                // flagState and visibleState go into the action but are not among the compared
                // keys, so swapping only those state objects keeps the earlier remembered action.
                DownloadLaunchAction downloadLaunchAction = new DownloadLaunchAction(scope, paddingValues, result, context, items, index, downloadViewModel, enabled, adUnlockedState, this.flagState, this.visibleState, adUnlockedViewModel, 0);
                composer.updateRememberedValue(downloadLaunchAction);
                objRememberedValue = downloadLaunchAction;
            }
            kotlin.jvm.functions.Function0 launchAction = (kotlin.jvm.functions.Function0) objRememberedValue;
            androidx.activity.compose.ManagedActivityResultLauncher callbacks = this.callbacks;
            androidx.navigation.NavHostController navController = this.navController;
            ResultViewArg resultViewArg = this.resultViewArg;
            // A separate key set applies here: the launcher, navigation controller and
            // ResultViewArg matter for this action, while result, items, index and the view models
            // do not.
            boolean zChanged2 = composer.changedInstance(scope) | composer.changedInstance(paddingValues) | composer.changed(enabled) | composer.changedInstance(callbacks) | composer.changedInstance(context) | composer.changedInstance(navController) | composer.changedInstance(resultViewArg);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                SavePdfAction savePdfAction = new SavePdfAction(scope, enabled, callbacks, context, paddingValues, navController, resultViewArg, 0);
                composer.updateRememberedValue(savePdfAction);
                objRememberedValue2 = savePdfAction;
            }
            // Passing 0 gives the child no changed bits, so it compares its own parameters itself.
            ArtStyleComposablesKt.exportActions(enabled, launchAction, (kotlin.jvm.functions.Function0) objRememberedValue2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns the Unit held in ne.C_2.a on both branches.
        return ne.C_2.a;
    }
}
