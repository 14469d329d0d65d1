/*
 * Runs one of several navigation steps out of the AI editor, chosen by actionId when the action is
 * invoked as a no-argument callback. Every branch first writes false into the shared loadingState,
 * so a loading indicator bound to it is cleared before the NavController changes screen. The
 * branches differ only in destination: returning an empty result, popping the back stack, or
 * opening the subscription screen with a source and a reason.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.net.Uri;

import co.garrebex.base.ui.features.subscription.SubscriptionArg;
import co.garrebex.base.ui.features.subscription.SubscriptionArgsKt;

import app.startup.StartupFlows;
import app.camera.CrashReporter;
import app.ui.galberio.AbstractEncoder;
import app.navigation.EmptyResult;
import com.google.android.gms.internal.measurement.D1_2;

public final class AiEditorNavigationAction implements kotlin.jvm.functions.Function0<Object> {
    public final int actionId;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.navigation.NavController navController;

    /**
     * The two constructors store the same three fields and differ only in parameter order.
     */
    public AiEditorNavigationAction(androidx.compose.runtime.MutableState loadingState, androidx.navigation.NavController navController, int actionId) {
        this.actionId = actionId;
        this.loadingState = loadingState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // actionId 6 and any other unmatched value fall to default, which does exactly what case 3
        // does.
        switch (this.actionId) {
            case 0: {
                this.loadingState.setValue(Boolean.FALSE);
                EmptyResult resultPayload = EmptyResult.INSTANCE;
                D1_2.r(this.navController, resultPayload);
                break;
            }
            case 1: {
                this.loadingState.setValue(Boolean.FALSE);
                // Leaves the screen without a result. The Boolean returned by popBackStack is
                // ignored, so an empty back stack goes unreported here.
                this.navController.popBackStack();
                break;
            }
            case 2: {
                Boolean state = Boolean.FALSE;
                this.loadingState.setValue(state);
                // FACE_SWAP_BUILDER names the source screen. Case 3 and the default branch send
                // HOME with the same AD_TIRED reason.
                SubscriptionArg subscriptionArgs = SubscriptionArgsKt.SubscriptionArgs("FACE_SWAP_BUILDER", "AD_TIRED");
                kotlinx.serialization.json.Json json = StartupFlows.flow;
                // The args object is serialized to JSON with the shared Json instance and then
                // URI-encoded. This lets quotes and braces in the JSON survive as a single query
                // value in the route string.
                String route = "subscription_screen?parametersArg=" + Uri.encode(json.encodeToString(SubscriptionArg.Companion.serializer(), subscriptionArgs));
                Eg.a_2.a.n("DataPassNavigation");
                CrashReporter.report();
                this.navController.navigate(route);
                break;
            }
            case 3: {
                Boolean state2 = Boolean.FALSE;
                this.loadingState.setValue(state2);
                SubscriptionArg subscriptionArgs2 = SubscriptionArgsKt.SubscriptionArgs("HOME", "AD_TIRED");
                kotlinx.serialization.json.Json json2 = StartupFlows.flow;
                String route2 = "subscription_screen?parametersArg=" + Uri.encode(json2.encodeToString(SubscriptionArg.Companion.serializer(), subscriptionArgs2));
                Eg.a_2.a.n("DataPassNavigation");
                CrashReporter.report();
                this.navController.navigate(route2);
                break;
            }
            case 4: {
                Boolean paramsBool = Boolean.FALSE;
                this.loadingState.setValue(paramsBool);
                // Cases 4 and 5 leave route building to navigateToSubscription and differ only in
                // the reason string, AD_TIRED versus AD_NOADS.
                AbstractEncoder.navigateToSubscription(this.navController, "AD_TIRED");
                break;
            }
            case 5: {
                this.loadingState.setValue(Boolean.FALSE);
                AbstractEncoder.navigateToSubscription(this.navController, "AD_NOADS");
                break;
            }
            default: {
                Boolean paramsBool2 = Boolean.FALSE;
                this.loadingState.setValue(paramsBool2);
                SubscriptionArg subscriptionArgs3 = SubscriptionArgsKt.SubscriptionArgs("HOME", "AD_TIRED");
                kotlinx.serialization.json.Json json3 = StartupFlows.flow;
                String route3 = "subscription_screen?parametersArg=" + Uri.encode(json3.encodeToString(SubscriptionArg.Companion.serializer(), subscriptionArgs3));
                Eg.a_2.a.n("DataPassNavigation");
                CrashReporter.report();
                this.navController.navigate(route3);
                break;
            }
        }
        return ne.C_2.a;
    }

    public AiEditorNavigationAction(androidx.navigation.NavController navController, androidx.compose.runtime.MutableState loadingState, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
        this.loadingState = loadingState;
    }
}
