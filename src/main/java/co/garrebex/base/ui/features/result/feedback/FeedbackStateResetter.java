package co.garrebex.base.ui.features.result.feedback;

import Be.Function0;

import O0.MutableState;

import P1.TextFieldValue;

import ne.Unit;

// Resets one piece of state, chosen by stateIndex.
public final class FeedbackStateResetter implements Function0 {
    public final int stateIndex;
    public final MutableState state;

    public FeedbackStateResetter(MutableState state, int stateIndex) {
        this.stateIndex = stateIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 stores a new TextFieldValue, 1 and 2 set false, 3 sets null, anything else
        // stores new g1.a_2(0L).
        switch (stateIndex) {
            case 0:
                TextFieldValue value3 = new TextFieldValue(null, 0L, 7);
                state.setValue(value3);
                break;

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
                g1.a_2 color = new g1.a_2(0L);
                state.setValue(color);
        }
        return Unit.INSTANCE;
    }
}
