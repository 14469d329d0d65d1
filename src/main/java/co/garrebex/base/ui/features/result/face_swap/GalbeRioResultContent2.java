/*
 * Composable content that builds two remembered click callbacks, a download action and a
 * ResultActionHandler, and passes them with the premium flag to
 * ArtStyleComposablesKt.exportActions. Each callback is read from the composer's next remembered
 * slot. It is rebuilt only when one of the inputs compared for it has changed, so unchanged
 * recompositions reuse the earlier instances. The two remember blocks read slots by position, so
 * their order must stay the same on every composition.
 */
package co.garrebex.base.ui.features.result.face_swap;

import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.art.callbacks.DownloadLaunchAction;

import art.generate.GenerateResult;

import app.art.ui.ArtStyleComposablesKt;

import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.global.AdUnlockedState;
import co.garrebex.base.ui.global.AdUnlockedViewModel;

import java.util.ArrayList;

import ne.C_2;

import androidx.navigation.NavHostController;

public final class GalbeRioResultContent2 implements kotlin.jvm.functions.Function2 {
    public final AdUnlockedState adHelper;
    public final GenerateResult adController;
    public final AdUnlockedViewModel adUnlockedViewModel;
    public final Context context;
    public final DownloadViewModel downloadViewModel;
    public final boolean isPremium;
    public final int index;
    public final ArrayList items;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final ModalBottomSheetState sheetState;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final MutableState showAdState;
    public final MutableState dialogState;

    public GalbeRioResultContent2(boolean z, CoroutineScope coroutineScope, ModalBottomSheetState sheetState, GenerateResult generateResult, Context context, ArrayList arrayList, int i, DownloadViewModel downloadViewModel, AdUnlockedState adUnlockedState, AdUnlockedViewModel adUnlockedViewModel, androidx.activity.compose.ManagedActivityResultLauncher artScreenActions, NavHostController navController, MutableState mutableState, MutableState mutableState2) {
        this.isPremium = z;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.adController = generateResult;
        this.context = context;
        this.items = arrayList;
        this.index = i;
        this.downloadViewModel = downloadViewModel;
        this.adHelper = adUnlockedState;
        this.adUnlockedViewModel = adUnlockedViewModel;
        this.launcher = artScreenActions;
        this.navController = navController;
        this.showAdState = mutableState;
        this.dialogState = mutableState2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Skips only when the low two change bits equal 2 and the composer is skipping. intValue 2
        // gives 2&3=2 with bit 0 clear, so it skips; 3 or 0 gives a value other than 2 and
        // recomposes.
        if ((intValue & 3) != 2 || (1 & intValue) != 0 || !composer.getSkipping()) {
            CoroutineScope coroutineScope = this.scope;
            // Non-short-circuit | makes every changed call run each time; with || the later
            // calls would be skipped once one returned true. showAdState and dialogState are not
            // compared, so replacing only them does not rebuild.
            boolean changed = composer.changedInstance(coroutineScope) | composer.changedInstance(this.sheetState) | composer.changedInstance(this.adController) | composer.changedInstance(this.context) | composer.changedInstance(this.items) | composer.changed(this.index) | composer.changedInstance(this.downloadViewModel) | composer.changed(this.isPremium) | composer.changedInstance(this.adHelper) | composer.changedInstance(this.adUnlockedViewModel);
            ModalBottomSheetState sheetState = this.sheetState;
            boolean z = this.isPremium;
            Context context = this.context;
            Object cached = composer.rememberedValue();
            // Rebuilt when a compared input changed or the slot still holds O0.k_2.a; otherwise
            // the instance stored on an earlier pass is reused.
            if (changed || cached == O0.k_2.a) {
                int i = 2;
                // The two MutableState holders go in as the same objects this lambda holds, so
                // values set in them later are seen through the cached callback without rebuilding
                // it.
                cached = new DownloadLaunchAction(coroutineScope, sheetState, adController, context, this.items, this.index, this.downloadViewModel, z, this.adHelper, this.showAdState, this.dialogState, this.adUnlockedViewModel, i);
                composer.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) cached;
            // The second callback compares a different set: the launcher and nav controller count,
            // while items, index and the download and ad objects do not, so changing only those
            // leaves this handler cached.
            boolean changed2 = composer.changedInstance(coroutineScope) | composer.changedInstance(sheetState) | composer.changed(z) | composer.changedInstance(this.launcher) | composer.changedInstance(context) | composer.changedInstance(this.navController);
            Object cached2 = composer.rememberedValue();
            if (changed2 || cached2 == O0.k_2.a) {
                cached2 = new ResultActionHandler(coroutineScope, z, this.launcher, context, sheetState, this.navController);
                composer.updateRememberedValue(cached2);
            }
            ArtStyleComposablesKt.exportActions(z, clickCallback, (kotlin.jvm.functions.Function0) cached2, composer, 0);
            unit = C_2.a;
        } else {
            // Leaves the previously emitted content in place without rebuilding either callback.
            composer.skipToGroupEnd();
            unit = C_2.a;
        }
        return unit;
    }
}
