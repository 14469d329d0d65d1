package app.art.ui;

import concurrent.CoroutineHelper;
import concurrent.CoroutineScope;
import functions.Function0;
import lang.Unit;
import repository.ArtRepository;

/**
 * Zero-argument action that launches a TemplateEffect in the given scope. The type selects the
 * effect variant, and the mapping is not sequential.
 * Types 0 to 8 of ActionDispatcher, moved as they were (out of the build: the merged TemplateEffect
 * and its variants exist nowhere); the default type is built in ActionDispatcher.
 */
public final class ActionDispatcherUnbuilt implements Function0 {

    public final int type;

    public final ArtRepository state;

    public final CoroutineScope scope;

    public ActionDispatcherUnbuilt(int type, ArtRepository artRepository, CoroutineScope coroutineScope) {
        this.type = type;
        this.state = artRepository;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Mapping from type to variant: 0→0, 1→13, 2→15, 3→17, 4→18, 5→21, 6→22, 7→29,
                // 8→28. Types 7 and 8 point at variants in descending order.
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 13), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 15), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 17), 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 18), 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 21), 3);
                return Unit.INSTANCE;
            case 6:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 22), 3);
                return Unit.INSTANCE;
            case 7:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 29), 3);
                return Unit.INSTANCE;
            case 8:
                CoroutineHelper.launch(this.scope, null, new TemplateEffect(this.state, null, 28), 3);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionDispatcher type " + this.type + " is built");
        }
    }
}
