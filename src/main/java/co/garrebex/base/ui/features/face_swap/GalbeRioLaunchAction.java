/*
 * A Function0 that, on each call, passes its scope and a lambda to H_2.B. The lambda builds a
 * ListScrollTask over the captured PagerState, with a code picked from variant, and runs it with
 * the given continuation.
 */
package co.garrebex.base.ui.features.face_swap;

import Xf.H_2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import ne.C_2;

import app.art.callbacks.ListScrollTask;

public final class GalbeRioLaunchAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final PagerState listState;

    public GalbeRioLaunchAction(int variant, CoroutineScope scope, PagerState listState) {
        this.variant = variant;
        this.scope = scope;
        this.listState = listState;
    }

    public final Object invoke() {
        // Variants 0, 1 and 2 give codes 2, 3 and 4, and any other value gives 5. For example,
        // variant -1 uses 5.
        switch (this.variant) {
            case 0:
                // The task is created inside the lambda, so each run of the lambda builds its own
                // ListScrollTask.
                H_2.B(this.scope, null, (s, c) -> new ListScrollTask(2, this.listState).run(c), 3);
                break;
            case 1:
                H_2.B(this.scope, null, (s, c) -> new ListScrollTask(3, this.listState).run(c), 3);
                break;
            case 2:
                H_2.B(this.scope, null, (s, c) -> new ListScrollTask(4, this.listState).run(c), 3);
                break;
            default:
                H_2.B(this.scope, null, (s, c) -> new ListScrollTask(5, this.listState).run(c), 3);
                break;
        }
        return C_2.a;
    }
}
