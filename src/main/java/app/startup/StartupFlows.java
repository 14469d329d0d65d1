package app.startup;

import eb.u0_2;
import ng.s_2;
import app.storage.LambdaDispatcher;

public abstract class StartupFlows {
    public static final s_2 flow;

    static {
        // Created once, when StartupFlows is first loaded, and shared afterwards.
        flow = u0_2.b(new LambdaDispatcher(24));
    }
}
