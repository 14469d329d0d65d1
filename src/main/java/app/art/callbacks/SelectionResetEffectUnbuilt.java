package app.art.callbacks;

import app.art.ui.PagerScrollSuspend;

import java.util.List;

/**
 * Variant 3 of SelectionResetEffect, moved as it was (the built class runs variants 0 to 2): it
 * picks an option and scrolls a pager to it, over PagerScrollSuspend, which stays out.
 */
public final class SelectionResetEffectUnbuilt implements Be.a_2 {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final int expectedIndex;
    public final List options;
    public final Xf.F_2 scope;
    public final Object viewModelOrState;
    public final O0.a0_2 selectedIndex;
    public final p0.p0_2 listState;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                f1.i_2 dragState = (f1.i_2) this.viewModelOrState;
                v0.x_2 pagerState = (v0.x_2) this.listState;
                try {
                    // A failure here is logged and swallowed so that the selection and scroll
                    // below still happen.
                    f1.i_2.a(dragState);
                } catch (Exception exception) {
                    Eg.a_2.a.n("PromptBuilderComponent");
                    A.d_2.f();
                }
                List list = this.options;
                int index = this.expectedIndex;
                // expectedIndex must be a valid position in options, or get() throws
                // IndexOutOfBoundsException.
                this.selectedIndex.setValue(list.get(index));
                PagerScrollSuspend pagerScrollSuspend = new PagerScrollSuspend(pagerState, index, null, 0);
                Xf.H_2.B(this.scope, null, pagerScrollSuspend, 3);
                break;
        }
        return ne.C_2.a;
    }

    /**
     * Always variant 3. Here viewModelOrState holds the drag state and listState holds a pager
     * state, not a lazy list state.
     */
    public SelectionResetEffectUnbuilt(f1.i_2 dragState, O0.a0_2 selectedIndex, List options, int expectedIndex, Xf.F_2 scope, v0.x_2 pagerState) {
        this.variant = 3;
        this.viewModelOrState = dragState;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.expectedIndex = expectedIndex;
        this.scope = scope;
        this.listState = pagerState;
    }
}
