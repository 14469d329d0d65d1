package co.garrebex.base.ui.features.ai_editor;

import app.art.ui.ArtStyleComposablesKt;
import theme.AppSpacing;

/**
 * Draws the save icon. The second argument is unboxed as an Integer, so null throws.
 */
public final class AiEditorSaveIcon implements Be.n_2 {
    public final boolean selected;
    public final boolean highlighted;
    public final boolean enabled;

    public AiEditorSaveIcon(boolean selected, boolean highlighted, boolean enabled) {
        this.selected = selected;
        this.highlighted = highlighted;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        O0.o_2 composer = (O0.o_2) param1;
        int intParam = (Integer) param2;
        // When P returns false, neither icon is drawn and composer.S() runs instead.
        if (composer.P(intParam & 1, (intParam & 3) != 2)) {
            a1.m_2 modifier = a1.m_2.a;
            boolean selected = this.selected;
            // Dimmed alpha. For example, highlighted false draws the content color at 25% opacity,
            // while true draws it at 100%.
            float alpha = 0.25F;
            // The selected state takes its alpha from highlighted and ignores enabled; the
            // unselected state does the reverse. Each branch's Y call is closed by p(false).
            if (selected) {
                composer.Y(194577900);
                Uc.c_2 icon = new Uc.c_2(61639, 0);
                long iconColor = h1.p_2.b(AppSpacing.INSTANCE.contentColor(), this.highlighted ? 1.0F : alpha);
                Uc.g_2.a(icon, androidx.compose.foundation.layout.a_2.o(modifier, 4, 0, 2), 24, null, iconColor, composer, 432, 8);
                composer.p(false);
            } else {
                composer.Y(194890938);
                a1.p_2 size = androidx.compose.foundation.layout.c_2.h(modifier, 24);
                long iconTint = h1.p_2.b(AppSpacing.INSTANCE.contentColor(), this.enabled ? 1.0F : alpha);
                ArtStyleComposablesKt.AssetImage("images/ic_save.svg", size, null, null, null, null, null, 0.0F, new h1.j_2(iconTint, 5), 0, composer, 54, 764);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        return ne.C_2.a;
    }
}
