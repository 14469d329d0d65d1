package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.D1_2;

/**
 * Runs when focus changes. On a move to focused it clears the field and passes the focus manager
 * to f1.o_2.b, then records the current focus.
 */
public final class ResetStateCoroutine extends te.i_2 implements Be.n_2 {
    public final boolean $isFocused;
    public final f1.o_2 $focusManager;
    public final O0.a0_2 $previousFocusState$delegate;
    public final O0.a0_2 $textFieldValue$delegate;

    public ResetStateCoroutine(boolean isFocused, f1.o_2 focusManager, O0.a0_2 previousFocusState, O0.a0_2 textFieldValue, re.d_2 continuation) {
        super(2, continuation);
        this.$isFocused = isFocused;
        this.$focusManager = focusManager;
        this.$previousFocusState$delegate = previousFocusState;
        this.$textFieldValue$delegate = textFieldValue;
    }

    @Override
    public final re.d_2 create(Object value, re.d_2 continuation) {
        return new ResetStateCoroutine(this.$isFocused, this.$focusManager, this.$previousFocusState$delegate, this.$textFieldValue$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetStateCoroutine) create((Xf.F_2) coroutineScope, (re.d_2) continuation)).invokeSuspend(ne.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        se.a_2 coroutineSingletons = se.a_2.COROUTINE_SUSPENDED;
        D1_2.t(result);
        // Acts only on a change from unfocused to focused. Staying focused or losing focus skips
        // the reset.
        if (this.$isFocused && !((Boolean) this.$previousFocusState$delegate.getValue()).booleanValue()) {
            this.$textFieldValue$delegate.setValue(P1.x_2.b((P1.x_2) this.$textFieldValue$delegate.getValue(), ""));
            f1.o_2.b(this.$focusManager);
        }
        // Recorded after the check so the next run compares against this state. Moving it earlier
        // would stop the reset from ever running.
        this.$previousFocusState$delegate.setValue(Boolean.valueOf(this.$isFocused));
        return ne.C_2.a;
    }
}
