/*
 * Starts an ArtUiContinuation on the bottom sheet state. Premium users then get the file-creation
 * launcher, opened with a timestamped PDF name; other users are routed with the reason
 * "PREMIUM_SAVE_FORMAT". Variant 0 uses code 6, the "-img2img-" infix and B1.d, and every other
 * variant uses code 9, "-art-" and AppUiUtils.navigateToSubscription.
 */
package app.art.callbacks;

import android.content.Context;
import app.art.ui.ArtUiContinuation;
import app.result.arg.ResultViewArg;
import app.ui2.AppUiUtils;
import com.google.android.gms.internal.measurement.B1;

public final class SavePdfAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope fileStore;
    public final boolean isPremium;
    public final androidx.activity.compose.ManagedActivityResultLauncher<String, ?> launcher;
    public final Context context;
    public final androidx.compose.material.ModalBottomSheetState controller;
    public final androidx.navigation.NavHostController state;
    public final ResultViewArg eventLogger;

    public SavePdfAction(kotlinx.coroutines.CoroutineScope fileStore, boolean isPremium, androidx.activity.compose.ManagedActivityResultLauncher<String, ?> launcher, Context context, androidx.compose.material.ModalBottomSheetState controller,
            androidx.navigation.NavHostController state, ResultViewArg eventLogger, int variant) {
        this.variant = variant;
        this.fileStore = fileStore;
        this.isPremium = isPremium;
        this.launcher = launcher;
        this.context = context;
        this.controller = controller;
        this.state = state;
        this.eventLogger = eventLogger;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The continuation is started before the premium test, so it runs whether the save
                // goes ahead or the user is routed away.
                ArtUiContinuation artUiContinuation = new ArtUiContinuation(this.controller, null, 6);
                Xf.H_2.B(this.fileStore, null, artUiContinuation, 3);
                if (this.isPremium) {
                    // The name joins the package name, the infix, the epoch milliseconds and
                    // ".pdf". For package "a.b" at 1700 ms the result is "a.b-img2img-1700.pdf".
                    String fileName = this.context.getPackageName() + "-img2img-" + System.currentTimeMillis() + ".pdf";
                    this.launcher.launch(fileName);
                } else {
                    // Non-premium users are routed with the ResultViewArg held in eventLogger and
                    // the reason tag.
                    B1.d(this.state, this.eventLogger, "PREMIUM_SAVE_FORMAT", null);
                }
                return ne.C_2.a;
            }
            default: {
                ArtUiContinuation artUiContinuation = new ArtUiContinuation(this.controller, null, 9);
                Xf.H_2.B(this.fileStore, null, artUiContinuation, 3);
                if (this.isPremium) {
                    String fileName = this.context.getPackageName() + "-art-" + System.currentTimeMillis() + ".pdf";
                    this.launcher.launch(fileName);
                } else {
                    AppUiUtils.navigateToSubscription(this.state, this.eventLogger, "PREMIUM_SAVE_FORMAT", null);
                }
                return ne.C_2.a;
            }
        }
    }
}
