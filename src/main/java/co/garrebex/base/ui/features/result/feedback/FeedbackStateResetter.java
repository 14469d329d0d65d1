package co.garrebex.base.ui.features.result.feedback;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

// Resets one piece of state, chosen by stateIndex. Index 0 and the default (any other index) are
// in FeedbackStateResetterUnbuilt, out of the build.
public final class FeedbackStateResetter implements Function0 {
    public final int stateIndex;
    public final MutableState state;

    public FeedbackStateResetter(MutableState state, int stateIndex) {
        this.stateIndex = stateIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // 1 and 2 set false, 3 sets null.
        switch (stateIndex) {
            case 1:
                Boolean value2 = Boolean.FALSE;
                state.setValue(value2);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                // Code that reads this state must accept null after a reset.
                state.setValue(null);
                break;

            default:
                throw new IllegalStateException("FeedbackStateResetter " + stateIndex + " is not in the build");
        }
        return Unit.INSTANCE;
    }
}
