package app.art.ui;

import app.remoteconfig.SubscriptionPackage;
import app.ui.imagetoimage.Image2ImageUtils;
import co.garrebex.base.data.Ratio;
import co.garrebex.base.data.Similarity;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.face_swap.GalbeRioScreenKt;
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel;
import composables.ComposableLambdaFactory;
import core.Unit;
import dimensions.DpOffsetValue;
import functions.ClickCallback;
import functions.Function1;
import functions.Function2;
import geometry.AnimationBounds;
import graphics.ColorSet;
import graphics.StyleSet;
import imaging.ImageParams;
import modifier.ModifierChain;
import navigation.NavController;
import preview.PreviewFrame;
import repository.ArtRepository;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;
import state.ApiClient;
import state.ArtStyleState;
import theme.ColorScheme;

import java.util.List;
import java.util.Map;

/**
 * One Function2 stands for six composable calls, and kind chooses which one. Each constructor
 * fixes kind and fills the shared slots in its own order, so one slot holds different types for
 * different kinds. Each invoke branch must cast a slot to the type its kind's constructor stored
 * there.
 */
public final class ScreenLambda implements Function2 {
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
     * Kind 0 stores the map in payload and the second callback in detail. Branch 0 reads them back
     * from those same slots.
     */
    public ScreenLambda(ModifierChain modifierChain, List list, ArtStyle artStyle, boolean enabled, Function1 function1, Map map, Function1 secondCallback, int marker) {
        this.kind = 0;
        this.host = modifierChain;
        this.items = list;
        this.selection = artStyle;
        this.flag = enabled;
        this.extra = function1;
        this.payload = map;
        this.detail = secondCallback;
    }

    public ScreenLambda(ModifierChain modifierChain, List list, List list2, List list3, ColorSet colorSet, boolean enabled, ClickCallback clickCallback, int marker) {
        this.kind = 1;
        this.host = modifierChain;
        this.items = list;
        this.selection = list2;
        this.extra = list3;
        this.detail = colorSet;
        this.flag = enabled;
        this.payload = clickCallback;
    }

    public ScreenLambda(NavController navController, Image2ImageViewModel image2ImageViewModel, Ratio ratio, String str, Similarity similarity, boolean enabled, Function1 function1, int marker) {
        this.kind = 2;
        this.host = navController;
        this.items = image2ImageViewModel;
        this.selection = ratio;
        this.detail = str;
        this.payload = similarity;
        this.flag = enabled;
        this.extra = function1;
    }

    public ScreenLambda(ArtRepository artRepository, List list, List list2, List list3, boolean enabled, String str, Function2 function2, int marker) {
        this.kind = 3;
        this.host = artRepository;
        this.items = list;
        this.selection = list2;
        this.extra = list3;
        this.flag = enabled;
        this.detail = str;
        this.payload = function2;
    }

    /**
     * Kind 4 is the only constructor without a trailing int.
     */
    public ScreenLambda(NavController navController, List list, ApiClient apiClient, boolean enabled, Boolean bool, SubscriptionPackage subscriptionPackage, MutableState mutableState) {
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
    public ScreenLambda(boolean enabled, StyleSet styleSet, AnimationBounds animationBounds, ImageParams imageParams, ClickCallback clickCallback, Function1 function1, DpOffsetValue dpOffsetValue, int marker) {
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
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ArtStyleComposablesKt.ArtStylePicker((ModifierChain) this.host, (List) this.items, (ArtStyle) this.selection, this.flag, (Function1) this.extra, (Map) this.payload, (Function1) this.detail, composer, ComposerUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ArtStyleComposablesKt.SelectableOptionCard((ModifierChain) this.host, (List) this.items, (List) this.selection, (List) this.extra, (ColorSet) this.detail, this.flag, (ClickCallback) this.payload, composer2, ComposerUtils.updateChangedFlags(12582913));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                Image2ImageUtils.ImageToImageScreen((NavController) this.host, (Image2ImageViewModel) this.items, (Ratio) this.selection, (String) this.detail, (Similarity) this.payload, this.flag, (Function1) this.extra, composer3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                GalbeRioScreenKt.styleBottomSheet((ArtRepository) this.host, (List) this.items, (List) this.selection, (List) this.extra, this.flag, (String) this.detail, (Function2) this.payload, composer4, ComposerUtils.updateChangedFlags(9));
                return Unit.INSTANCE;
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
                    ArtStyleComposablesKt.BottomNavItem((NavController) this.host, (String) null, (ClickCallback) null, true, true, (ColorScheme) null, ComposableLambdaFactory.rememberComposableLambda(-562756802, composer5, new ComposeScreenLambda(15, (NavController) this.host, (List) this.items, (ArtStyleState) this.selection)), ComposableLambdaFactory.rememberComposableLambda(-923216513, composer5, new ScreenSectionLambda(4, (NavController) this.host, (Boolean) this.extra, (SubscriptionPackage) this.detail, (MutableState) this.payload, this.flag)), (Function2) null, composer5, 14183424, 294);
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
