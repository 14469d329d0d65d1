/*
 * Callback taking a boolean that logs a Galberio result event with the template id and category.
 * Kind 0 sends true as the third value and every other kind sends false; the received boolean is
 * always the fourth.
 */
package co.garrebex.base.ui.features.result.face_swap;

import app.analytics2.AnalyticsHelper;

import app.result.arg.ResultViewArg;

import ne.C_2;

public final class GalbeRioToggleHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ResultViewArg state;

    public GalbeRioToggleHandler(ResultViewArg resultViewArg, int i) {
        this.kind = i;
        this.state = resultViewArg;
    }

    @Override // Be.k_2
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Object unit = C_2.a;
        int i = this.kind;
        ResultViewArg resultViewArg = this.state;
        switch (i) {
            case 0:
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                // Example: kind 0 with false gives trackGalberioResult(id, category, true, false).
                AnalyticsHelper.trackGalberioResult(resultViewArg.getTemplateId(), resultViewArg.getCategory(), true, booleanValue);
                break;
            case 1:
                AnalyticsHelper analyticsHelper2 = AnalyticsHelper.INSTANCE;
                AnalyticsHelper.trackGalberioResult(resultViewArg.getTemplateId(), resultViewArg.getCategory(), false, booleanValue);
                break;
            // Makes the same call as kind 1.
            default:
                AnalyticsHelper analyticsHelper3 = AnalyticsHelper.INSTANCE;
                AnalyticsHelper.trackGalberioResult(resultViewArg.getTemplateId(), resultViewArg.getCategory(), false, booleanValue);
                break;
        }
        return unit;
    }
}
