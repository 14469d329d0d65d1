/*
 * Packs a language view model, the fromSetting flag and a selection callback into a two-argument
 * function that Compose calls with a Composer and an Integer.
 */
package co.garrebex.base.ui.features.language;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import ne.C_2;

import app.startup.Language;

public final class LanguageScreenAction implements Function2 {
    public final int kind;
    public final boolean fromSetting;
    public final Function1 onLanguageSelected;
    public final Language viewModel;

    public LanguageScreenAction(Language viewModel, boolean fromSetting, Function1 onLanguageSelected, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.fromSetting = fromSetting;
        this.onLanguageSelected = onLanguageSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, because it is cast and getClass is
        // called on it.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // kind 0 draws LanguageItem, and any other kind draws LanguageDialogItem with the same
        // three stored values.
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
