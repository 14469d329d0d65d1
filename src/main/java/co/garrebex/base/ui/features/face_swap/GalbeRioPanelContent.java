package co.garrebex.base.ui.features.face_swap;

import O0.o_2;

import co.garrebex.base.ui.features.home.HomeSection;

import java.util.List;

import ne.C_2;

public final class GalbeRioPanelContent implements Be.n_2 {
    public final int variant;
    public final List items;
    public final Be.k_2 onSelect;
    public final Be.a_2 onAction;

    public GalbeRioPanelContent(List list, Be.k_2 onSelect, Be.a_2 onAction, int flags, int variant) {
        this.variant = variant;
        this.items = list;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    /**
     * variant picks the section: 0 for uploaded styles, 1 for the face-swap section, 2 for the
     * feature section, and anything else for the staggered grid. All of them receive the same
     * items and callbacks.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        o_2 composer = (o_2) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0:
                GalbeRioScreenKt.uploadedStyles(this.items, this.onSelect, this.onAction, composer, O0.b_2.z(1));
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
