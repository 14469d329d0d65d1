/*
 * Renders one label string inside a Compose composition, with the case picked by the type given at
 * construction. Both handled types build a text style from the current theme's label style, set
 * its color to half alpha, and pass the text with that style on through o0_2.a. When the composer
 * reports the group need not run, they skip it instead.
 */
package app.art.ui;

import kotlin.jvm.functions.Function2;
import graphics.ColorAlpha;
import kotlin.Unit;
import L0.o0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import K1.K_2Kt;
import runtime.ComposeRuntimeNamesKt;
import theme.AppTypography;

/**
 * Composable lambda that renders the text in one of two label styles. Type picks the style, and
 * any value outside 0 to 4 uses the default branch. Types 2 to 4 and the default are in
 * LabelRendererUnbuilt, out of the build.
 */
public final class LabelRenderer implements Function2 {

    public final int type;

    public final String text;

    public LabelRenderer(String str, int type) {
        this.type = type;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Bit 0 of changed, and whether its low two bits differ from 2, are the two inputs
                // to shouldExecute; for changed = 2 they are 0 and false.
                if (ComposeRuntimeNamesKt.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    TextStyle shapeCopy = K_2Kt.a(TextStyle.Companion, AppTypography.INSTANCE.current().getLabel(), ColorAlpha.withAlpha(ColorAlpha.colorOf(AppTypography.INSTANCE.current().getLabel()), 0.5f), 0L, null, null, 0L, null, 0, 0L, null, null, 16777214);
                    o0_2.a(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shapeCopy, composer, 0, 0, 65534);
                } else {
                    // Skipping to the group end keeps the composer's groups in step when the body
                    // isn't run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 1 repeats case 0 line for line, so a change to one label's look has to be
            // copied to the other.
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (ComposeRuntimeNamesKt.shouldExecute(composer2, changed2 & 1, (changed2 & 3) != 2)) {
                    TextStyle shapeCopy2 = K_2Kt.a(TextStyle.Companion, AppTypography.INSTANCE.current().getLabel(), ColorAlpha.withAlpha(ColorAlpha.colorOf(AppTypography.INSTANCE.current().getLabel()), 0.5f), 0L, null, null, 0L, null, 0, 0L, null, null, 16777214);
                    o0_2.a(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shapeCopy2, composer2, 0, 0, 65534);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any other type throws, so a renderer made with such a type fails on its first
            // composition rather than at construction.
            default:
                throw new IllegalStateException("LabelRenderer type " + this.type + " is not in the build");
        }
    }
}
