/*
 * Packs a save request into a SaveImageContinuation and passes it, with the navigator scope, to
 * Xf.H_2.B. The request holds the bottom sheet state, the generated result, the context, the file
 * list and count, the download and ad-unlock view models, the premium flag and two mutable states.
 * Two constructors store the same fields: the first always fixes variant to 1, and the second
 * takes the variant as given. invoke chooses the SaveImageContinuation constructor from the
 * variant and returns ne.C_2.a.
 */
package app.art.callbacks;

import android.content.Context;
import art.generate.GenerateResult;
import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.global.AdUnlockedState;
import co.garrebex.base.ui.global.AdUnlockedViewModel;

import java.util.ArrayList;

public final class DownloadLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope navigator;
    public final androidx.compose.material.ModalBottomSheetState sheetState;
    public final GenerateResult mediaSaver;
    public final Context context;
    public final ArrayList files;
    public final int count;
    public final DownloadViewModel downloadModel;
    public final AdUnlockedState store;
    public final boolean isPremium;
    public final androidx.compose.runtime.MutableState awaitAdLoading;
    public final androidx.compose.runtime.MutableState controller;
    public final AdUnlockedViewModel adUnlockedModel;

    /**
     * Because variant is fixed to 1, an instance built here always takes the branch that uses the
     * SaveImageContinuation constructor with store before isPremium and no trailing code.
     */
    public DownloadLaunchAction(kotlinx.coroutines.CoroutineScope navigator, androidx.compose.material.ModalBottomSheetState sheetState, GenerateResult mediaSaver, Context context,
            ArrayList files, int count, DownloadViewModel downloadModel, AdUnlockedState store, boolean isPremium,
            androidx.compose.runtime.MutableState awaitAdLoading, androidx.compose.runtime.MutableState controller, AdUnlockedViewModel adUnlockedModel) {
        this.variant = 1;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.mediaSaver = mediaSaver;
        this.context = context;
        this.files = files;
        this.count = count;
        this.downloadModel = downloadModel;
        this.store = store;
        this.isPremium = isPremium;
        this.awaitAdLoading = awaitAdLoading;
        this.controller = controller;
        this.adUnlockedModel = adUnlockedModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 and every value other than 1 pass isPremium before store and append a code: 0
        // for variant 0 and 2 for the rest, so variant 4 acts like variant 2. Variant 1 calls a
        // different constructor, with store first and no code.
        switch (this.variant) {
            case 0: {
                SaveImageContinuation saveImageContinuation = new SaveImageContinuation(this.sheetState, this.mediaSaver, this.context, this.files, this.count, this.downloadModel, this.isPremium, this.store, this.awaitAdLoading, this.controller, this.adUnlockedModel, null, 0);
                // As in the other branches, the second argument is null and the last is 3.
                Xf.H_2.B(this.navigator, null, saveImageContinuation, 3);
                break;
            }
            case 1: {
                SaveImageContinuation saveImageContinuation = new SaveImageContinuation(this.sheetState, this.mediaSaver, this.context, this.files, this.count, this.downloadModel, this.store, this.isPremium, this.awaitAdLoading, this.controller, this.adUnlockedModel, null);
                Xf.H_2.B(this.navigator, null, saveImageContinuation, 3);
                break;
            }
            default: {
                SaveImageContinuation saveImageContinuation = new SaveImageContinuation(this.sheetState, this.mediaSaver, this.context, this.files, this.count, this.downloadModel, this.isPremium, this.store, this.awaitAdLoading, this.controller, this.adUnlockedModel, null, 2);
                Xf.H_2.B(this.navigator, null, saveImageContinuation, 3);
                break;
            }
        }
        return ne.C_2.a;
    }

    /**
     * Differs from the first constructor by its extra trailing variant parameter and by taking
     * isPremium before store. Both constructors fill the same fields, so only variant depends on
     * which one was used.
     */
    public DownloadLaunchAction(kotlinx.coroutines.CoroutineScope navigator, androidx.compose.material.ModalBottomSheetState sheetState, GenerateResult mediaSaver, Context context,
            ArrayList files, int count, DownloadViewModel downloadModel, boolean isPremium, AdUnlockedState store,
            androidx.compose.runtime.MutableState awaitAdLoading, androidx.compose.runtime.MutableState controller, AdUnlockedViewModel adUnlockedModel, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.mediaSaver = mediaSaver;
        this.context = context;
        this.files = files;
        this.count = count;
        this.downloadModel = downloadModel;
        this.isPremium = isPremium;
        this.store = store;
        this.awaitAdLoading = awaitAdLoading;
        this.controller = controller;
        this.adUnlockedModel = adUnlockedModel;
    }
}
