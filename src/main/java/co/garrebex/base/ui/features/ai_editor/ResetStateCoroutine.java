/*
 * Clears a text field once when focus is gained, using previousFocusState to remember the flag
 * seen on the prior run. invoke makes a fresh copy through create with the same four captured
 * values and runs invokeSuspend on it with Unit.
 */
package co.garrebex.base.ui.features.ai_editor;

import com.google.android.gms.internal.measurement.D1_2;

/**
 * Runs when focus changes. On a move to focused it clears the field and passes the focus manager
 * to clearFocus, then records the current focus.
 */
public final class ResetStateCoroutine extends te.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $isFocused;
    public final androidx.compose.ui.focus.FocusManager $focusManager;
    public final androidx.compose.runtime.MutableState $previousFocusState$delegate;
    public final androidx.compose.runtime.MutableState $textFieldValue$delegate;

    public ResetStateCoroutine(boolean isFocused, androidx.compose.ui.focus.FocusManager focusManager, androidx.compose.runtime.MutableState previousFocusState, androidx.compose.runtime.MutableState textFieldValue, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$isFocused = isFocused;
        this.$focusManager = focusManager;
        this.$previousFocusState$delegate = previousFocusState;
        this.$textFieldValue$delegate = textFieldValue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResetStateCoroutine(this.$isFocused, this.$focusManager, this.$previousFocusState$delegate, this.$textFieldValue$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetStateCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(ne.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t(result);
        // The clear fires only when the flag changes from false to true. With isFocused true and
        // previous false, the field is cleared; a later run with true finds previous true and
        // skips, and isFocused false never clears.
        if (this.$isFocused && !((Boolean) this.$previousFocusState$delegate.getValue()).booleanValue()) {
            // The current TextFieldValue and "" go through P1.X_2Kt.b, and its result replaces the
            // state's value.
            this.$textFieldValue$delegate.setValue(P1.X_2Kt.b((androidx.compose.ui.text.input.TextFieldValue) this.$textFieldValue$delegate.getValue(), ""));
            this.$focusManager.clearFocus(false);
        }
        // The flag is written on every run, including a clearing one; without it, each focused run
        // would clear the field again.
        this.$previousFocusState$delegate.setValue(Boolean.valueOf(this.$isFocused));
        return ne.C_2.a;
    }
}
