package co.garrebex.base.ui.features.result.face_swap;

import H0.p0_2;

import O0.a0_2;
import O0.o_2;

import Xf.F_2;

import android.content.Context;

import app.art.callbacks.DownloadLaunchAction;

import art.generate.GenerateResult;

import actions.ExportActionBar;

import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.global.AdUnlockedState;
import co.garrebex.base.ui.global.AdUnlockedViewModel;

import java.util.ArrayList;

import ne.C_2;

import q4.x_2;

public final class GalbeRioResultContent2 implements Be.n_2 {
    public final AdUnlockedState adHelper;
    public final GenerateResult adController;
    public final AdUnlockedViewModel adUnlockedViewModel;
    public final Context context;
    public final DownloadViewModel downloadViewModel;
    public final boolean isPremium;
    public final int index;
    public final ArrayList items;
    public final f.h_2 launcher;
    public final p0_2 listState;
    public final x_2 navController;
    public final F_2 scope;
    public final a0_2 showAdState;
    public final a0_2 dialogState;

    public GalbeRioResultContent2(boolean z, F_2 coroutineScope, p0_2 artRepository, GenerateResult generateResult, Context context, ArrayList arrayList, int i, DownloadViewModel downloadViewModel, AdUnlockedState adUnlockedState, AdUnlockedViewModel adUnlockedViewModel, f.h_2 artScreenActions, x_2 navController, a0_2 mutableState, a0_2 mutableState2) {
        this.isPremium = z;
        this.scope = coroutineScope;
        this.listState = artRepository;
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

    @Override // Be.n_2
    public final Object invoke(Object obj, Object obj2) {
        C_2 unit;
        o_2 composer = (o_2) obj;
        // obj2 must be a non-null Integer; null throws on unboxing.
        int intValue = (Integer) obj2;
        // These are the low bit and the low two bits of the int. For 6, 1 & 6 is 0 and (6 & 3) !=
        // 2 is false; for 3 they are 1 and true.
        if (composer.P(1 & intValue, (intValue & 3) != 2)) {
            F_2 coroutineScope = this.scope;
            // Non-short-circuit | makes every h, d and g call run each time; with || the later
            // calls would be skipped once one returned true. showAdState and dialogState are not
            // compared, so replacing only them does not rebuild.
            boolean changed = composer.h(coroutineScope) | composer.h(this.listState) | composer.h(this.adController) | composer.h(this.context) | composer.h(this.items) | composer.d(this.index) | composer.h(this.downloadViewModel) | composer.g(this.isPremium) | composer.h(this.adHelper) | composer.h(this.adUnlockedViewModel);
            p0_2 artRepository = this.listState;
            boolean z = this.isPremium;
            Context context = this.context;
            Object cached = composer.K();
            // Rebuilds when any compared input changed or the stored value equals O0.k_2.a;
            // otherwise the previous DownloadLaunchAction is reused.
            if (changed || cached == O0.k_2.a) {
                int i = 2;
                cached = new DownloadLaunchAction(coroutineScope, artRepository, adController, context, this.items, this.index, this.downloadViewModel, z, this.adHelper, this.showAdState, this.dialogState, this.adUnlockedViewModel, i);
                composer.j0(cached);
            }
            Be.a_2 clickCallback = (Be.a_2) cached;
            // A different set is compared here: items, index and the download and ad objects are
            // left out, so only these six rebuild ResultActionHandler.
            boolean changed2 = composer.h(coroutineScope) | composer.h(artRepository) | composer.g(z) | composer.h(this.launcher) | composer.h(context) | composer.h(this.navController);
            Object cached2 = composer.K();
            if (changed2 || cached2 == O0.k_2.a) {
                cached2 = new ResultActionHandler(coroutineScope, z, this.launcher, context, artRepository, this.navController);
                composer.j0(cached2);
            }
            ExportActionBar.exportActions(z, clickCallback, (Be.a_2) cached2, composer, 0);
            unit = C_2.a;
        } else {
            composer.S();
            unit = C_2.a;
        }
        return unit;
    }
}
