package app.art.ui;

import co.garrebex.base.data.Ratio;
import co.garrebex.base.ui.features.camera.CameraMode;
import core.ScopeHolder;
import functions.Function0;
import functions.Function1;
import lang.Unit;
import runtime.MutableState;
import sources.TemplateSource;
import templates.TemplateStateFlow;
import templates.TemplateStore;

/**
 * Zero-argument action whose type picks one of three behaviours. The callback, argument and state
 * fields hold different kinds of object for each type.
 */
public final class DeferredAction implements Function0 {

    public final int type;

    public final Object callback;

    public final Object argument;

    public final Object state;

    /**
     * This constructor always produces type 2, with the store in state, the source in callback and
     * the scope holder in argument.
     */
    public DeferredAction(TemplateStore templateStore, TemplateSource templateSource, ScopeHolder scopeHolder) {
        this.type = 2;
        this.state = templateStore;
        this.callback = templateSource;
        this.argument = scopeHolder;
    }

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
                // A new flow object is built on every invoke.
                return new TemplateStateFlow((TemplateStore) this.state, (TemplateSource) this.callback, (ScopeHolder) this.argument);
        }
    }
}
