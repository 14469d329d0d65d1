package co.garrebex.base.ui.features.face_swap;

import Xf.F_2;
import Xf.H_2;

import ne.C_2;

import app.art.callbacks.ListScrollTask;

import z0.x_2;

public final class GalbeRioLaunchAction implements Be.a_2 {
    public final int variant;
    public final F_2 scope;
    public final x_2 listState;

    public GalbeRioLaunchAction(int variant, F_2 scope, x_2 listState) {
        this.variant = variant;
        this.scope = scope;
        this.listState = listState;
    }

    /**
     * Variants 0 to 2 choose ListScrollTask kinds 2 to 4, and any other variant, including
     * negatives, uses 5. Every call starts another coroutine in scope, so repeated calls run
     * several scrolls.
     */
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                H_2.B(this.scope, null, new ListScrollTask(2, null, this.listState), 3);
                break;
            case 1:
                H_2.B(this.scope, null, new ListScrollTask(3, null, this.listState), 3);
                break;
            case 2:
                H_2.B(this.scope, null, new ListScrollTask(4, null, this.listState), 3);
                break;
            default:
                H_2.B(this.scope, null, new ListScrollTask(5, null, this.listState), 3);
                break;
        }
        return C_2.a;
    }
}
