package co.garrebex.base.ui.features.language;

import Be.k_2;
import Be.n_2;

import O0.o_2;

import ne.C_2;

import app.startup.j_2;

public final class LanguageScreenAction implements n_2 {
    public final int kind;
    public final boolean fromSetting;
    public final k_2 onLanguageSelected;
    public final j_2 viewModel;

    /**
     * The flags argument is not stored, and invoke passes fixed constants instead.
     */
    public LanguageScreenAction(j_2 viewModel, boolean fromSetting, k_2 onLanguageSelected, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.fromSetting = fromSetting;
        this.onLanguageSelected = onLanguageSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // Kind 0 renders LanguageItem and any other value renders LanguageDialogItem.
        switch (this.kind) {
            case 0:
                LanguageScreenKt.LanguageItem(this.viewModel, this.fromSetting, this.onLanguageSelected, composer, O0.b_2.z(1));
                break;
            default:
                LanguageScreenKt.LanguageDialogItem(this.viewModel, this.fromSetting, this.onLanguageSelected, composer, O0.b_2.z(385));
                break;
        }
        return C_2.a;
    }
}
