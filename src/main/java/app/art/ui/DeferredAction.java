package app.art.ui;

import co.garrebex.base.data.Ratio;
import co.garrebex.base.ui.features.camera.CameraMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * Zero-argument action whose type picks one of three behaviours. The callback, argument and state
 * fields hold different kinds of object for each type. Types 0 and 1 are built; type 2 is in
 * DeferredActionUnbuilt, out of the build.
 */
public final class DeferredAction implements Function0 {

    public final int type;

    public final Object callback;

    public final Object argument;

    public final Object state;

    public DeferredAction(Function1 function1, Enum value, MutableState mutableState, int type) {
        this.type = type;
        this.callback = function1;
        this.argument = value;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Ratio ratio = (Ratio) this.argument;
                // The ratio is stored only when the callback accepts it. A false result leaves the
                // state unchanged.
                if (((Boolean) ((Function1) this.callback).invoke(ratio)).booleanValue()) {
                    ((MutableState) this.state).setValue(ratio);
                }
                return Unit.INSTANCE;
            // The flag is cleared to false before the chosen camera mode is handed to the
            // callback.
            case 1:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((Function1) this.callback).invoke((CameraMode) this.argument);
                return Unit.INSTANCE;
            default:
                // Type 2 (the template flow) is in DeferredActionUnbuilt, out of the build.
                throw new IllegalStateException("DeferredAction type " + this.type + " is not in the build");
        }
    }
}
