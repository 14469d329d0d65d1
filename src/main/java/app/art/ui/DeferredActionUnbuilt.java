package app.art.ui;

import core.ScopeHolder;
import functions.Function0;
import lang.Unit;
import sources.TemplateSource;
import templates.TemplateStateFlow;
import templates.TemplateStore;

/**
 * Zero-argument action whose type picks one of three behaviours. The callback, argument and state
 * fields hold different kinds of object for each type. Type 2 of DeferredAction, moved as it was
 * (out of the build: TemplateStore, TemplateSource, TemplateStateFlow and core.ScopeHolder exist
 * nowhere); types 0 and 1 are built in DeferredAction.
 */
public final class DeferredActionUnbuilt implements Function0 {

    public final int type;

    public final Object callback;

    public final Object argument;

    public final Object state;

    /**
     * This constructor always produces type 2, with the store in state, the source in callback and
     * the scope holder in argument.
     */
    public DeferredActionUnbuilt(TemplateStore templateStore, TemplateSource templateSource, ScopeHolder scopeHolder) {
        this.type = 2;
        this.state = templateStore;
        this.callback = templateSource;
        this.argument = scopeHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default:
                // A new flow object is built on every invoke.
                return new TemplateStateFlow((TemplateStore) this.state, (TemplateSource) this.callback, (ScopeHolder) this.argument);
        }
    }
}
