package app.art.ui;

import app.remoteconfig.SubscriptionPackage;
import composables.ComposableLambdaFactory;
import core.Unit;
import dimensions.DpOffsetValue;
import functions.ClickCallback;
import functions.Function1;
import functions.Function2;
import geometry.AnimationBounds;
import graphics.StyleSet;
import imaging.ImageParams;
import navigation.NavController;
import preview.PreviewFrame;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;
import state.ApiClient;
import state.ArtStyleState;
import theme.ColorScheme;

import java.util.List;

/**
 * One Function2 stands for six composable calls, and kind chooses which one. Each constructor
 * fixes kind and fills the shared slots in its own order, so one slot holds different types for
 * different kinds. Each invoke branch must cast a slot to the type its kind's constructor stored
 * there.
 * Kinds 4 and 5 (the default branch) of ScreenLambda, moved as they were (out of the build: kind 4's
 * nested lambdas are kinds of ComposeScreenLambda and ScreenSectionLambda that stay out, and kind
 * 5's PreviewFrame, StyleSet, AnimationBounds, ImageParams and DpOffsetValue exist nowhere); kinds
 * 0 to 3 are built in ScreenLambda.
 */
public final class ScreenLambdaUnbuilt implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object host;
    public final Object items;
    public final Object selection;
    public final Object extra;
    public final boolean flag;
    public final Object detail;
    public final Object payload;

    /**
     * Kind 4 is the only constructor without a trailing int.
     */
    public ScreenLambdaUnbuilt(NavController navController, List list, ApiClient apiClient, boolean enabled, Boolean bool, SubscriptionPackage subscriptionPackage, MutableState mutableState) {
        this.kind = 4;
        this.host = navController;
        this.items = list;
        this.selection = apiClient;
        this.flag = enabled;
        this.extra = bool;
        this.detail = subscriptionPackage;
        this.payload = mutableState;
    }

    /**
     * Kind 5 is served by the default branch, so any kind other than 0 to 4 renders the preview
     * frame.
     */
    public ScreenLambdaUnbuilt(boolean enabled, StyleSet styleSet, AnimationBounds animationBounds, ImageParams imageParams, ClickCallback clickCallback, Function1 function1, DpOffsetValue dpOffsetValue, int marker) {
        this.kind = 5;
        this.flag = enabled;
        this.host = styleSet;
        this.items = animationBounds;
        this.selection = imageParams;
        this.detail = clickCallback;
        this.extra = function1;
        this.payload = dpOffsetValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is false only when the low two bits equal 2 (for example 2
                // or 6) and true for 0, 1 or 3. shouldExecute decides from both values whether to
                // render.
                if (composer5.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // BottomNavItem gets no title or click handler, both flags set to true, and
                    // two nested lambdas. The first is built from host, items and selection. The
                    // second is built from host, extra, detail, payload and flag.
                    ArtStyleComposablesKt.BottomNavItem((NavController) this.host, (String) null, (ClickCallback) null, true, true, (ColorScheme) null, ComposableLambdaFactory.rememberComposableLambda(-562756802, composer5, new ComposeScreenLambda(15, (NavController) this.host, (List) this.items, (ApiClient) this.selection)), ComposableLambdaFactory.rememberComposableLambda(-923216513, composer5, new ScreenSectionLambda(4, (NavController) this.host, (Boolean) this.extra, (SubscriptionPackage) this.detail, (MutableState) this.payload, this.flag)), (Function2) null, composer5, 14183424, 294);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                PreviewFrame.Render(this.flag, (StyleSet) this.host, (AnimationBounds) this.items, (ImageParams) this.selection, (ClickCallback) this.detail, (Function1) this.extra, (DpOffsetValue) this.payload, composer6, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
