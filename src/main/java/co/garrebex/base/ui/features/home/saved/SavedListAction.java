/*
 * Composable content lambda that draws the saved bookmark list through
 * SavedScreenUtils.bookmarkList, using the captured items, the header, footer and enabled flags,
 * and the click callback.
 */
package co.garrebex.base.ui.features.home.saved;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import O0.b_2;
import androidx.compose.runtime.Composer;

import app.ui.saved.SavedScreenUtils;

import java.util.List;

import ne.C_2;

public final class SavedListAction implements Function2 {
    public final Function1 onClick;

    public final List items;

    public final boolean showHeader;

    public final boolean showFooter;

    public final boolean enabled;

    public SavedListAction(List list, boolean z, boolean z2, boolean z3, Function1 function1, int i) {
        this.items = list;
        this.showHeader = z;
        this.showFooter = z2;
        this.enabled = z3;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments go in constructor order (items, showHeader, showFooter, enabled, onClick),
        // followed by the Composer taken from obj; obj2 must be a Number or the cast above throws.
        SavedScreenUtils.INSTANCE.bookmarkList(this.items, this.showHeader, this.showFooter, this.enabled, this.onClick, composer, b_2.z(385));
        return C_2.a;
    }
}
