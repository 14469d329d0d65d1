/*
 * Removes the selected generated result when invoked, after optionally moving a pager. Each
 * handled variant reads the selected index from a MutableState and, when that index equals
 * expectedIndex and the options list is non-empty, hands a ListScrollTask over the pager to
 * Xf.H_2.B. It then dispatches RemoveResult with the index to the ArtGenerateViewModel and resets
 * the selection to -1. Any variant outside 0 to 2 matches no case and does nothing.
 */
package app.art.callbacks;

import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.art_generate.RemoveResult;

import java.util.List;

/**
 * Variants 0 to 2 remove the selected result and differ only in the ListScrollTask case they
 * launch (0, 1 or 4). Variant 3 (pick an option, scroll a pager to it) is in
 * SelectionResetEffectUnbuilt.
 */
public final class SelectionResetEffect implements kotlin.jvm.functions.Function0<Object> {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final int expectedIndex;
    public final List options;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Holds the ArtGenerateViewModel given to the constructor and is cast back to that type in
     * each case.
     */
    public final Object viewModelOrState;
    public final androidx.compose.runtime.MutableState selectedIndex;
    /**
     * Declared as ScrollableState but set only from a PagerState, which invoke() casts back to
     * PagerState.
     */
    public final androidx.compose.foundation.gestures.ScrollableState listState;

    public SelectionResetEffect(int expectedIndex, List options, kotlinx.coroutines.CoroutineScope scope, ArtGenerateViewModel artGenerateViewModel, androidx.compose.runtime.MutableState selectedIndex, androidx.compose.foundation.pager.PagerState listState, int variant) {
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
                androidx.compose.foundation.pager.PagerState lazyState = (androidx.compose.foundation.pager.PagerState) this.listState;
                androidx.compose.runtime.MutableState mutableState = this.selectedIndex;
                // For example, with expectedIndex 2, selection 2 and three options the scroll task
                // is started; with selection 3, or no options, only the removal runs.
                if (this.expectedIndex == ((Number) mutableState.getValue()).intValue() && !this.options.isEmpty()) {
                    ListScrollTask listScrollJob = new ListScrollTask(0, null, lazyState);
                    Xf.H_2.B(this.scope, null, listScrollJob, 3);
                }
                // The index is read before the reset below; swapping the two lines would dispatch
                // RemoveResult(-1). A selection already at -1 is dispatched as -1.
                artGenerateViewModel.dispatchAction(new RemoveResult(((Number) mutableState.getValue()).intValue()));
                // Afterwards -1 marks that no result is selected.
                mutableState.setValue(-1);
                break;
            case 1:
                ArtGenerateViewModel artGenerateViewModel2 = (ArtGenerateViewModel) this.viewModelOrState;
                androidx.compose.foundation.pager.PagerState lazyState2 = (androidx.compose.foundation.pager.PagerState) this.listState;
                androidx.compose.runtime.MutableState mutableState2 = this.selectedIndex;
                if (this.expectedIndex == ((Number) mutableState2.getValue()).intValue() && !this.options.isEmpty()) {
                    ListScrollTask listScrollJob2 = new ListScrollTask(1, null, lazyState2);
                    Xf.H_2.B(this.scope, null, listScrollJob2, 3);
                }
                artGenerateViewModel2.dispatchAction(new RemoveResult(((Number) mutableState2.getValue()).intValue()));
                mutableState2.setValue(-1);
                break;
            case 2:
                ArtGenerateViewModel artGenerateViewModel3 = (ArtGenerateViewModel) this.viewModelOrState;
                androidx.compose.foundation.pager.PagerState lazyState3 = (androidx.compose.foundation.pager.PagerState) this.listState;
                androidx.compose.runtime.MutableState mutableState3 = this.selectedIndex;
                if (this.expectedIndex == ((Number) mutableState3.getValue()).intValue() && !this.options.isEmpty()) {
                    ListScrollTask listScrollJob3 = new ListScrollTask(4, null, lazyState3);
                    Xf.H_2.B(this.scope, null, listScrollJob3, 3);
                }
                artGenerateViewModel3.dispatchAction(new RemoveResult(((Number) mutableState3.getValue()).intValue()));
                mutableState3.setValue(-1);
                break;
        }
        // Reached after every case and for unmatched variants.
        return ne.C_2.a;
    }

}
