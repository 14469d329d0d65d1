/*
 * A Function2 that draws one of four list sections from the same list, select callback and action
 * callback. variant picks the section, and the captured values are passed through unchanged.
 */
package co.garrebex.base.ui.features.face_swap;

import androidx.compose.runtime.Composer;

import co.garrebex.base.ui.features.home.HomeSection;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ne.C_2;

public final class GalbeRioPanelContent implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onAction;

    /**
     * variant comes last in the parameter list, and flags is not kept.
     */
    public GalbeRioPanelContent(List list, Function1 onSelect, Function0 onAction, int flags, int variant) {
        this.variant = variant;
        this.items = list;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // 0 draws UploadedStyles, 1 GalbeRioSection and 2 FeatureSection; any other value, such as
        // 9, draws StaggeredGrid.
        switch (variant) {
            case 0:
                GalbeRioScreenKt.UploadedStyles(this.items, this.onSelect, this.onAction, composer, O0.b_2.z(1));
                break;
            case 1:
                HomeSection.GalbeRioSection(this.items, this.onSelect, this.onAction, composer, O0.b_2.z(1));
                break;
            case 2:
                HomeSection.FeatureSection(this.items, this.onSelect, this.onAction, composer, O0.b_2.z(1));
                break;
            default:
                HomeSection.StaggeredGrid(this.items, this.onSelect, this.onAction, composer, O0.b_2.z(1));
                break;
        }
        return C_2.a;
    }
}
