/*
 * Implements a no-argument callback that clears a dialog flag and then routes through the
 * navigation controller with a reason tag. The variant chooses which pair of calls runs, and the
 * callback returns ne.C_2.a in every case.
 */
package app.art.callbacks;

import app.result.arg.ResultViewArg;
import app.ui2.AppUiUtils;
import com.google.android.gms.internal.measurement.B1;

public final class AdFailureAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.navigation.NavHostController state;
    public final ResultViewArg resultArg;

    public AdFailureAction(androidx.compose.runtime.MutableState dialogState, androidx.navigation.NavHostController state, ResultViewArg resultArg, int variant) {
        this.variant = variant;
        this.dialogState = dialogState;
        this.state = state;
        this.resultArg = resultArg;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 route through B1 and the other variants through AppUiUtils. Variants 0
        // and 2 send "AD_TIRED", and variant 1 and every other value send "AD_NOADS". In each
        // branch dialogState is set to false before the routing call, so the flag already reads
        // false when the route is taken.
        switch (this.variant) {
            case 0:
                this.dialogState.setValue(Boolean.FALSE);
                B1.d(this.state, this.resultArg, "AD_TIRED", null);
                break;
            case 1:
                B1.c(this.dialogState, false);
                B1.d(this.state, this.resultArg, "AD_NOADS", null);
                break;
            case 2:
                this.dialogState.setValue(Boolean.FALSE);
                AppUiUtils.navigateToSubscription(this.state, this.resultArg, "AD_TIRED", null);
                break;
            default:
                AppUiUtils.setBooleanState(this.dialogState, false);
                AppUiUtils.navigateToSubscription(this.state, this.resultArg, "AD_NOADS", null);
                break;
        }
        return ne.C_2.a;
    }
}
