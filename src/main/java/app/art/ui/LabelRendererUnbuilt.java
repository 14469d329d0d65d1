package app.art.ui;

import fonts.FontFamilySpec;
import functions.Function2;
import lang.Unit;
import material.LabelComposable;
import runtime.Composer;
import text.Shape;
import theme.AppSpacing;
import theme.AppTheme;
import units.CloseUtils;

/**
 * Composable lambda that renders the text in one of two label styles. Type picks the style, and
 * any value outside 0 to 4 uses the default branch.
 * Types 2 to 4 and the default of LabelRenderer, moved as they were (out of the build: the colours
 * they pass, AppSpacing's medium and large, and fonts.FontFamilySpec exist nowhere); types 0 and 1
 * are built in LabelRenderer.
 */
public final class LabelRendererUnbuilt implements Function2 {

    public final int type;

    public final String text;

    public LabelRendererUnbuilt(String str, int type) {
        this.type = type;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // Cases 2, 3 and 4 are identical: title style with medium spacing, 16sp and
                    // the default font family.
                    Shape typography = AppTheme.current().titleStyle;
                    FontFamilySpec fontFamily = FontFamilySpec.DEFAULT;
                    long fontSize = CloseUtils.sp(16);
                    Shape shapeCopy3 = Shape.copy(typography, AppSpacing.INSTANCE.getMedium(), fontSize, fontFamily, null, 0L, null, 0, 0L, null, null, 16777208);
                    LabelComposable.render(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shapeCopy3, composer3, 0, 0, 65534);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    Shape typography2 = AppTheme.current().titleStyle;
                    FontFamilySpec fontFamily2 = FontFamilySpec.DEFAULT;
                    long fontSize2 = CloseUtils.sp(16);
                    Shape shapeCopy4 = Shape.copy(typography2, AppSpacing.INSTANCE.getMedium(), fontSize2, fontFamily2, null, 0L, null, 0, 0L, null, null, 16777208);
                    LabelComposable.render(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shapeCopy4, composer4, 0, 0, 65534);
                } else {
                    composer4.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    Shape typography3 = AppTheme.current().titleStyle;
                    FontFamilySpec fontFamily3 = FontFamilySpec.DEFAULT;
                    long fontSize3 = CloseUtils.sp(16);
                    Shape shapeCopy5 = Shape.copy(typography3, AppSpacing.INSTANCE.getMedium(), fontSize3, fontFamily3, null, 0L, null, 0, 0L, null, null, 16777208);
                    LabelComposable.render(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shapeCopy5, composer5, 0, 0, 65534);
                } else {
                    composer5.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 3) != 2)) {
                    Shape typography4 = AppTheme.current().titleStyle;
                    FontFamilySpec fontFamily4 = FontFamilySpec.DEFAULT;
                    long fontSize4 = CloseUtils.sp(16);
                    // The default branch differs from cases 2 to 4 only in using large spacing
                    // instead of medium.
                    Shape shapeCopy6 = Shape.copy(typography4, AppSpacing.INSTANCE.getLarge(), fontSize4, fontFamily4, null, 0L, null, 0, 0L, null, null, 16777208);
                    LabelComposable.render(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shapeCopy6, composer6, 0, 0, 65534);
                } else {
                    composer6.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
