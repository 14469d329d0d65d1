/*
 * Decides, when invoked, whether to leave the current screen or raise a dialog. Variant 0 and
 * every variant above 2 or below 0 do nothing while enabledState is false. Otherwise they count
 * results still loading, set dialogState true if any are, and pop the back stack if none are.
 * Variants 1 and 2 pass the same four values to AppUiUtils.handlePremiumCheck instead.
 */
package app.art.callbacks;

import app.ui2.AppUiUtils;
import art.generate.GenerateResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionCheckEffect implements kotlin.jvm.functions.Function0 {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final List results;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.navigation.NavHostController navController;
    public final androidx.compose.runtime.MutableState enabledState;

    public SubscriptionCheckEffect(List results, androidx.compose.runtime.MutableState dialogState, androidx.navigation.NavHostController navController, androidx.compose.runtime.MutableState enabledState, int variant) {
        this.variant = variant;
        this.results = results;
        this.dialogState = dialogState;
        this.navController = navController;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // enabledState must hold a Boolean; when it is false the call returns before any
                // result is inspected.
                if (!((Boolean) this.enabledState.getValue()).booleanValue()) {
                    return ne.C_2.a;
                }
                // Asks for confirmation while results are still loading, otherwise leaves the screen.
                Iterable iterable = this.results;
                // An empty Collection skips the iterator entirely; any other Iterable, or a
                // non-empty Collection, is walked to the end.
                boolean isCollection = iterable instanceof Collection;
                int count = 0;
                if (!isCollection || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((GenerateResult) it.next()).getLoading()) {
                            count++;
                            // Only true if the count wraps past Integer.MAX_VALUE; AppUiUtils.M()
                            // is then called, and throw null raises a NullPointerException if it
                            // returns.
                            if (count < 0) {
                                AppUiUtils.M();
                                throw null;
                            }
                        }
                    }
                }
                // For example, three results with one loading give count 1, so the dialog opens
                // and the screen stays; with none loading the back stack is popped.
                if (count > 0) {
                    this.dialogState.setValue(Boolean.TRUE);
                    return ne.C_2.a;
                }
                this.navController.popBackStack();
                return ne.C_2.a;
            }
            case 1:
                AppUiUtils.handlePremiumCheck(this.results, this.dialogState, this.navController, this.enabledState);
                break;
            case 2:
                AppUiUtils.handlePremiumCheck(this.results, this.dialogState, this.navController, this.enabledState);
                break;
            // Every variant other than 0, 1 and 2 runs this copy of the variant 0 logic.
            default: {
                if (!((Boolean) this.enabledState.getValue()).booleanValue()) {
                    return ne.C_2.a;
                }
                Iterable iterable = this.results;
                boolean isCollection = iterable instanceof Collection;
                int count = 0;
                if (!isCollection || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((GenerateResult) it.next()).getLoading()) {
                            count++;
                            if (count < 0) {
                                AppUiUtils.M();
                                throw null;
                            }
                        }
                    }
                }
                if (count > 0) {
                    this.dialogState.setValue(Boolean.TRUE);
                    return ne.C_2.a;
                }
                this.navController.popBackStack();
                return ne.C_2.a;
            }
        }
        // Only cases 1 and 2 reach this return.
        return ne.C_2.a;
    }
}
