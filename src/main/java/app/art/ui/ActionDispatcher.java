package app.art.ui;

import analytics.AnalyticsManager;
import app.analytics2.AnalyticsHelper;
import co.garrebex.base.ui.features.template_detail.PreloadCoroutineKt;
import async.CoroutineHelper;
import kotlinx.coroutines.CoroutineScope;
import tracking.AnalyticsEvent;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.material.ModalBottomSheetState;
import kotlin.coroutines.Continuation;

/**
 * Zero-argument action that launches a TemplateEffect in the given scope. The type selects the
 * effect variant, and the mapping is not sequential. Types 0 to 8 are in ActionDispatcherUnbuilt,
 * out of the build; the state is the prompt builder's sheet state, which PreloadCoroutine opens.
 */
public final class ActionDispatcher implements Function0 {

    public final int type;

    public final ModalBottomSheetState state;

    public final CoroutineScope scope;

    public ActionDispatcher(int type, ModalBottomSheetState sheetState, CoroutineScope coroutineScope) {
        this.type = type;
        this.state = sheetState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default:
                // Any type other than 0 to 8 lands here. The tap_prompt_builder event is tracked
                // before the preload coroutine is launched with variant 3.
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
                analyticsManager.trackEvent(new AnalyticsEvent("tap_prompt_builder", null));
                CoroutineHelper.launch(this.scope, null, (scope, continuation) -> PreloadCoroutineKt.PreloadCoroutine(3, this.state, (Continuation) continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
