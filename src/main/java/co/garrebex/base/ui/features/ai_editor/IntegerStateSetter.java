/*
 * Each time it is invoked, this callback writes the captured int into the captured Compose
 * MutableState; both mode branches do exactly the same write.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class IntegerStateSetter implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int mode;
    public final int value;
    public final androidx.compose.runtime.MutableState state;

    public IntegerStateSetter(int value, androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (mode) {
            case 0:
                // The int is boxed because the state holds objects. A value of 3 stores Integer 3,
                // and a repeat invoke writes 3 again.
                this.state.setValue(Integer.valueOf(this.value));
                return ne.C_2.a;
            default:
                this.state.setValue(Integer.valueOf(this.value));
                return ne.C_2.a;
        }
    }
}
