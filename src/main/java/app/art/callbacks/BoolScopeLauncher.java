package app.art.callbacks;

/**
 * Turns a Boolean callback into a launch on scope. The value goes to a DownloadDelayContinuation
 * of the matching variant.
 */
public final class BoolScopeLauncher implements Be.k_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final Xf.F_2 scope;
    public final q4.x_2 state;
    public final O0.a0_2 controller;

    public BoolScopeLauncher(Xf.F_2 scope, q4.x_2 state, O0.a0_2 controller, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0: {
                eg.d_2 dispatcher = Xf.S_2.b;
                // The argument must be a non-null Boolean; anything else fails the cast or the
                // unboxing before anything is launched.
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 0);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
            case 1: {
                eg.d_2 dispatcher = Xf.S_2.b;
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 1);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
            case 2: {
                eg.d_2 dispatcher = Xf.S_2.b;
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 2);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
            // Every variant of 3 or more builds continuation variant 3.
            default: {
                eg.d_2 dispatcher = Xf.S_2.b;
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 3);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
        }
        return ne.C_2.a;
    }
}
