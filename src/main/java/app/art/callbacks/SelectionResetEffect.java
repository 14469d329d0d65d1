package app.art.callbacks;

import app.art.ui.PagerScrollSuspend;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.art_generate.RemoveResult;

import java.util.List;

/**
 * Variants 0 to 2 remove the selected result and differ only in the ListScrollJob variant they
 * launch (0, 1 or 4). Variant 3 picks an option and scrolls a pager to it.
 */
public final class SelectionResetEffect implements Be.a_2 {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final int expectedIndex;
    public final List options;
    public final Xf.F_2 scope;
    public final Object viewModelOrState;
    public final O0.a0_2 selectedIndex;
    public final p0.p0_2 listState;

    public SelectionResetEffect(int expectedIndex, List options, Xf.F_2 scope, ArtGenerateViewModel artGenerateViewModel, O0.a0_2 selectedIndex, z0.d_2 listState, int variant) {
        this.variant = variant;
        this.expectedIndex = expectedIndex;
        this.options = options;
        this.scope = scope;
        this.viewModelOrState = artGenerateViewModel;
        this.selectedIndex = selectedIndex;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ArtGenerateViewModel artGenerateViewModel = (ArtGenerateViewModel) this.viewModelOrState;
                z0.d_2 lazyState = (z0.d_2) this.listState;
                O0.a0_2 mutableState = this.selectedIndex;
                // The list scrolls only when the selection equals the expected index and options
                // is not empty.
                if (this.expectedIndex == ((Number) mutableState.getValue()).intValue() && !this.options.isEmpty()) {
                    ListScrollJob listScrollJob = new ListScrollJob(lazyState, null, 0);
                    Xf.H_2.B(this.scope, null, listScrollJob, 3);
                }
                // The removal uses the current selection, so it must run before the reset; -1 then
                // marks that nothing is selected.
                artGenerateViewModel.dispatchAction(new RemoveResult(((Number) mutableState.getValue()).intValue()));
                mutableState.setValue(-1);
                break;
            case 1:
                ArtGenerateViewModel artGenerateViewModel2 = (ArtGenerateViewModel) this.viewModelOrState;
                z0.d_2 lazyState2 = (z0.d_2) this.listState;
                O0.a0_2 mutableState2 = this.selectedIndex;
                if (this.expectedIndex == ((Number) mutableState2.getValue()).intValue() && !this.options.isEmpty()) {
                    ListScrollJob listScrollJob2 = new ListScrollJob(lazyState2, null, 1);
                    Xf.H_2.B(this.scope, null, listScrollJob2, 3);
                }
                artGenerateViewModel2.dispatchAction(new RemoveResult(((Number) mutableState2.getValue()).intValue()));
                mutableState2.setValue(-1);
                break;
            case 2:
                ArtGenerateViewModel artGenerateViewModel3 = (ArtGenerateViewModel) this.viewModelOrState;
                z0.d_2 lazyState3 = (z0.d_2) this.listState;
                O0.a0_2 mutableState3 = this.selectedIndex;
                if (this.expectedIndex == ((Number) mutableState3.getValue()).intValue() && !this.options.isEmpty()) {
                    ListScrollJob listScrollJob3 = new ListScrollJob(lazyState3, null, 4);
                    Xf.H_2.B(this.scope, null, listScrollJob3, 3);
                }
                artGenerateViewModel3.dispatchAction(new RemoveResult(((Number) mutableState3.getValue()).intValue()));
                mutableState3.setValue(-1);
                break;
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
    public SelectionResetEffect(f1.i_2 dragState, O0.a0_2 selectedIndex, List options, int expectedIndex, Xf.F_2 scope, v0.x_2 pagerState) {
        this.variant = 3;
        this.viewModelOrState = dragState;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.expectedIndex = expectedIndex;
        this.scope = scope;
        this.listState = pagerState;
    }
}
