/*
 * Boxes the captured integer permissionHandler, writes it into the eventLogger state and returns
 * ne.C_2.a.
 */
package app.art.callbacks;

public final class SetStateValueAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final int permissionHandler;
    public final androidx.compose.runtime.MutableState eventLogger;

    public SetStateValueAction(int permissionHandler, androidx.compose.runtime.MutableState eventLogger, int variant) {
        this.variant = variant;
        this.permissionHandler = permissionHandler;
        this.eventLogger = eventLogger;
    }

    @Override
    public final Object invoke() {
        // All three branches perform the same write, so the variant has no effect on the outcome.
        // For permissionHandler 2, the state holds Integer 2 after any call.
        switch (this.variant) {
            case 0:
                this.eventLogger.setValue(Integer.valueOf(this.permissionHandler));
                break;
            case 1:
                this.eventLogger.setValue(Integer.valueOf(this.permissionHandler));
                break;
            default:
                this.eventLogger.setValue(Integer.valueOf(this.permissionHandler));
                break;
        }
        return ne.C_2.a;
    }
}
