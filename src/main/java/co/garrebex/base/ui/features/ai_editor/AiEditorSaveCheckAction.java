/*
 * Decides, when the user tries to save, whether to open a dialog or to navigate with an empty
 * result. The three booleans are copied at construction, so the decision reflects their values at
 * that moment and not any later change. Both switch branches run identical logic, so actionId does
 * not change the outcome.
 */
package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.D1_2;

import app.navigation.EmptyResult;

public final class AiEditorSaveCheckAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final boolean hasAccess;
    public final boolean isTrial;
    public final androidx.navigation.NavHostController navController;
    public final boolean isSubscribed;
    /**
     * This action only ever writes true into it; setting it back to false is up to the code that
     * reads it.
     */
    public final androidx.compose.runtime.MutableState showDialog;

    public AiEditorSaveCheckAction(boolean hasAccess, boolean isTrial, androidx.navigation.NavHostController navController, boolean isSubscribed, androidx.compose.runtime.MutableState showDialog, int actionId) {
        this.actionId = actionId;
        this.hasAccess = hasAccess;
        this.isTrial = isTrial;
        this.navController = navController;
        this.isSubscribed = isSubscribed;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                EmptyResult resultPayload = EmptyResult.INSTANCE;
                boolean access = this.hasAccess;
                androidx.navigation.NavHostController navController = this.navController;
                androidx.compose.runtime.MutableState showDialog = this.showDialog;
                // The dialog opens when access is false and isTrial is true, or when access is
                // true and isSubscribed is true; every other combination navigates. Example:
                // hasAccess=true with isSubscribed=false takes the inner else and navigates, and
                // isTrial is never read on that path.
                if (!access) {
                    if (this.isTrial) {
                        showDialog.setValue(Boolean.TRUE);
                    } else {
                        D1_2.r(navController, resultPayload);
                    }
                } else {
                    if (this.isSubscribed) {
                        showDialog.setValue(Boolean.TRUE);
                    } else {
                        D1_2.r(navController, resultPayload);
                    }
                }
                break;
            }
            default: {
                EmptyResult resultPayload2 = EmptyResult.INSTANCE;
                boolean access2 = this.hasAccess;
                androidx.navigation.NavHostController navController2 = this.navController;
                androidx.compose.runtime.MutableState showDialog2 = this.showDialog;
                if (!access2) {
                    if (this.isTrial) {
                        showDialog2.setValue(Boolean.TRUE);
                    } else {
                        D1_2.r(navController2, resultPayload2);
                    }
                } else {
                    if (this.isSubscribed) {
                        showDialog2.setValue(Boolean.TRUE);
                    } else {
                        D1_2.r(navController2, resultPayload2);
                    }
                }
                break;
            }
        }
        return ne.C_2.a;
    }
}
