package app.startup;

import Xf.H_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action that starts one StartupSteps coroutine in the owner's initScope each time it
 * is invoked.
 */
public final class LaunchAction implements Function0 {
    public final int kind;
    public final AppInitializer owner;

    public LaunchAction(AppInitializer appInitializer, int i) {
        this.kind = i;
        this.owner = appInitializer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                H_2.B(owner.initScope, null, new StartupSteps(owner, null, 1), 3);
                return Unit.INSTANCE;
            case 1:
                H_2.B(owner.initScope, null, new StartupSteps(owner, null, 7), 3);
                return Unit.INSTANCE;
            case 2:
                H_2.B(owner.initScope, null, new StartupSteps(owner, null, 8), 3);
                return Unit.INSTANCE;
            case 3:
                H_2.B(owner.initScope, null, new StartupSteps(owner, null, 9), 3);
                return Unit.INSTANCE;
            // Any kind outside 0 to 3, negatives included, launches StartupSteps variant 10.
            default:
                H_2.B(owner.initScope, null, new StartupSteps(owner, null, 10), 3);
                return Unit.INSTANCE;
        }
    }
}
