package co.garrebex.base.ui.features.ai_editor;

import android.net.Uri;

import co.garrebex.base.ui.features.subscription.SubscriptionArgs;
import com.google.android.gms.internal.measurement.D1_2;

import app.startup.StartupFlows;
import app.camera.CrashReporter;
import app.ui.galberio.AbstractEncoder;
import app.navigation.EmptyResult;
import text.Strings;

/**
 * Case 0 of AiEditorNavigationAction, moved as it was (out of the build: app.navigation.EmptyResult
 * exists nowhere); its other cases are built in AiEditorNavigationAction.
 * Runs one of several close-or-subscription actions chosen by actionId. Every branch first sets
 * loadingState to false, so the flag is cleared before any navigation call.
 */
public final class AiEditorNavigationActionUnbuilt implements Be.a_2 {
    public final int actionId;
    public final O0.a0_2 loadingState;
    public final q4.x_2 navController;

    public AiEditorNavigationActionUnbuilt(O0.a0_2 loadingState, q4.x_2 navController, int actionId) {
        this.actionId = actionId;
        this.loadingState = loadingState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Cases 2, 3 and any id other than 0 to 5 build the subscription route here. Cases 4 and 5
        // pass the work to AbstractEncoder with a different placement tag.
        switch (this.actionId) {
            case 0: {
                this.loadingState.setValue(Boolean.FALSE);
                EmptyResult resultPayload = EmptyResult.INSTANCE;
                D1_2.r(this.navController, resultPayload);
                break;
            }
        }
        return ne.C_2.a;
    }

    /**
     * Sets the same fields as the first constructor. Only the parameter order differs, which gives
     * it a second signature.
     */
    public AiEditorNavigationActionUnbuilt(q4.x_2 navController, O0.a0_2 loadingState, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
        this.loadingState = loadingState;
    }
}
