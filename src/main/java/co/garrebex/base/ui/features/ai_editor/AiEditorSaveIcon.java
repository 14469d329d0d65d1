/*
 * Draws the save button's icon as composable content. It picks a glyph icon when selected and an
 * SVG asset otherwise, both sized 24. The three flags are fixed at construction. The opacity is
 * 1.0 or 0.25, depending on which flag applies to the current state.
 */
package co.garrebex.base.ui.features.ai_editor;

import app.art.ui.ArtStyleComposablesKt;
import theme.AppSpacing;

public final class AiEditorSaveIcon implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
        // The changed bits arrive as the second argument, and only their low two bits feed the
        // skip check.
        int intParam = (Integer) param2;
        // When P returns false, neither icon is drawn and skipToGroupEnd() runs instead.
        if (O0.O_2Kt.P(composer, intParam & 1, (intParam & 3) != 2)) {
            androidx.compose.ui.Modifier modifier = a1.m_2.a;
            boolean selected = this.selected;
            float alpha = 0.25F;
            // The selected state takes its alpha from highlighted and ignores enabled; the
            // unselected state does the reverse. Each branch's replace group is closed by endReplaceGroup().
            if (selected) {
                // The two replace groups have distinct keys, so when the icon switches between
                // selected and unselected, Compose replaces one subtree with the other.
                composer.startReplaceGroup(194577900);
                icons.IconGlyph icon = new icons.IconGlyph(61639, 0, null);
                // Example: selected=true with highlighted=false gives contentColor at 0.25 alpha,
                // and enabled has no effect in this branch.
                long iconColor = h1.p_2.b(AppSpacing.INSTANCE.contentColor(), this.highlighted ? 1.0F : alpha);
                Uc.g_2.a(icon, androidx.compose.foundation.layout.a_2.o(modifier, 4, 0, 2), 24, null, iconColor, composer, 432, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(194890938);
                androidx.compose.ui.Modifier size = androidx.compose.foundation.layout.c_2.h(modifier, 24);
                long iconTint = h1.p_2.b(AppSpacing.INSTANCE.contentColor(), this.enabled ? 1.0F : alpha);
                ArtStyleComposablesKt.AssetImage("images/ic_save.svg", size, null, null, null, null, null, 0.0F, h1.J_2Kt.j_2(iconTint, 5), 0, composer, 54, 764);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return ne.C_2.a;
    }
}
