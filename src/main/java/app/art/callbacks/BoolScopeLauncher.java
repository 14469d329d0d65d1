/*
 * Turns a boolean argument into a DownloadDelayContinuation that carries the value, the navigation
 * controller and the mutable state. It hands that continuation, with scope, the dispatcher
 * Xf.S_2.b and the number 2, to Xf.H_2.B, then returns ne.C_2.a.
 */
package app.art.callbacks;

public final class BoolScopeLauncher implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.navigation.NavController state;
    public final androidx.compose.runtime.MutableState controller;

    public BoolScopeLauncher(kotlinx.coroutines.CoroutineScope scope, androidx.navigation.NavController state, androidx.compose.runtime.MutableState controller, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p0) {
        // The branches differ only in the last constructor argument, which equals the variant for
        // 0 to 2. Every other variant, negative or above 3, falls to the default and passes 3, so
        // variant 7 behaves exactly like variant 3.
        switch (this.variant) {
            case 0: {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Xf.S_2.b;
                // The argument must be a non-null Boolean. Any other type fails the cast and null
                // fails the unboxing, both before a continuation is built.
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 0);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
            case 1: {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Xf.S_2.b;
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 1);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
            case 2: {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Xf.S_2.b;
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 2);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
            default: {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Xf.S_2.b;
                DownloadDelayContinuation continuation = new DownloadDelayContinuation(((Boolean) p0).booleanValue(), this.state, this.controller, null, 3);
                Xf.H_2.B(this.scope, dispatcher, continuation, 2);
                break;
            }
        }
        return ne.C_2.a;
    }
}
