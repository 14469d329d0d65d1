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
 * Runs one of several close-or-subscription actions chosen by actionId. Every branch first sets
 * loadingState to false, so the flag is cleared before any navigation call.
 */
public final class AiEditorNavigationAction implements Be.a_2 {
    public final int actionId;
    public final O0.a0_2 loadingState;
    public final q4.x_2 navController;

    public AiEditorNavigationAction(O0.a0_2 loadingState, q4.x_2 navController, int actionId) {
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
            case 1: {
                this.loadingState.setValue(Boolean.FALSE);
                this.navController.b();
                break;
            }
            case 2: {
                Boolean state = Boolean.FALSE;
                this.loadingState.setValue(state);
                SubscriptionArgs subscriptionArgs = new SubscriptionArgs("FACE_SWAP_BUILDER", "AD_TIRED", 28, null);
                ng.c_2 json = StartupFlows.json;
                // Uri.encode escapes the quotes, braces and colons in the serialized JSON, so it
                // stays a single query value after "parametersArg=".
                String route = Strings.concat("subscription_screen?parametersArg=", Uri.encode(json.b(SubscriptionArgs.Companion.serializer(), subscriptionArgs)));
                // The log and the report run before the route is pushed, so both happen even if
                // navigation throws.
                Eg.a_2.a.n("DataPassNavigation");
                CrashReporter.report();
                this.navController.a(route, null);
                break;
            }
            case 3: {
                Boolean state2 = Boolean.FALSE;
                this.loadingState.setValue(state2);
                // Same as case 2 except that the origin tag is "HOME".
                SubscriptionArgs subscriptionArgs2 = new SubscriptionArgs("HOME", "AD_TIRED", 28, null);
                ng.c_2 json2 = StartupFlows.json;
                String route2 = Strings.concat("subscription_screen?parametersArg=", Uri.encode(json2.b(SubscriptionArgs.Companion.serializer(), subscriptionArgs2)));
                Eg.a_2.a.n("DataPassNavigation");
                CrashReporter.report();
                this.navController.a(route2, null);
                break;
            }
            case 4: {
                Boolean paramsBool = Boolean.FALSE;
                this.loadingState.setValue(paramsBool);
                AbstractEncoder.navigateToSubscription(this.navController, "AD_TIRED");
                break;
            }
            case 5: {
                AbstractEncoder.setBooleanState(this.loadingState, false);
                AbstractEncoder.navigateToSubscription(this.navController, "AD_NOADS");
                break;
            }
            default: {
                Boolean paramsBool2 = Boolean.FALSE;
                this.loadingState.setValue(paramsBool2);
                SubscriptionArgs subscriptionArgs3 = new SubscriptionArgs("HOME", "AD_TIRED", 28, null);
                ng.c_2 json3 = StartupFlows.json;
                String route3 = Strings.concat("subscription_screen?parametersArg=", Uri.encode(json3.b(SubscriptionArgs.Companion.serializer(), subscriptionArgs3)));
                Eg.a_2.a.n("DataPassNavigation");
                CrashReporter.report();
                this.navController.a(route3, null);
                break;
            }
        }
        return ne.C_2.a;
    }

    /**
     * Sets the same fields as the first constructor. Only the parameter order differs, which gives
     * it a second signature.
     */
    public AiEditorNavigationAction(q4.x_2 navController, O0.a0_2 loadingState, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
        this.loadingState = loadingState;
    }
}
