package co.garrebex.base.ui.features.result.feedback;

import Be.Function0;

import O0.MutableState;

import P1.TextFieldValue;

import ne.Unit;

/**
 * FeedbackStateResetter's index 0 and its default, moved as they were (out of the build: the
 * TextFieldValue is built through its synthetic default constructor, and the `g1.a_2` from a
 * long is, in the tree, a Kotlin typealias of Offset, a value class whose constructor Java can't
 * call); indexes 1 to 3 are built in FeedbackStateResetter.
 */
public final class FeedbackStateResetterUnbuilt implements Function0 {
    public final int stateIndex;
    public final MutableState state;

    public FeedbackStateResetterUnbuilt(MutableState state, int stateIndex) {
        this.stateIndex = stateIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 stores a new TextFieldValue, anything else stores new g1.a_2(0L).
        switch (stateIndex) {
            case 0:
                TextFieldValue value3 = new TextFieldValue(null, 0L, 7);
                state.setValue(value3);
                break;

            default:
                g1.a_2 color = new g1.a_2(0L);
                state.setValue(color);
        }
        return Unit.INSTANCE;
    }
}
