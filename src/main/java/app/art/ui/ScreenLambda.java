/*
 * Defers one of four composable calls until Compose invokes it with a Composer. Each public
 * constructor stores its arguments in the six Object slots plus flag and sets kind from 0 to 3.
 * invoke switches on kind, casts the slots back, and passes a constant changed mask instead of one
 * from its caller. The Integer argument is only cast and never read.
 */
package app.art.ui;

import app.ui.imagetoimage.BaseDecoder;
import co.garrebex.base.data.Ratio;
import co.garrebex.base.data.Similarity;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.face_swap.GalbeRioScreenKt;
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

/**
 * One Function2 stands for six composable calls, and kind chooses which one. Each constructor
 * fixes kind and fills the shared slots in its own order, so one slot holds different types for
 * different kinds. Each invoke branch must cast a slot to the type its kind's constructor stored
 * there. Kinds 4 and 5 are in ScreenLambdaUnbuilt, out of the build.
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
     * Kind 0 puts the second callback in detail and the map in payload. Kind 1 uses the same two
     * slots for a Shape and a Function0.
     */
    public ScreenLambda(Modifier modifierChain, List list, ArtStyle artStyle, boolean enabled, Function1 function1, Map map, Function1 secondCallback, int marker) {
        this.kind = 0;
        this.host = modifierChain;
        this.items = list;
        this.selection = artStyle;
        this.flag = enabled;
        this.extra = function1;
        this.payload = map;
        this.detail = secondCallback;
    }

    /**
     * Kind 1 stores the three lists in items, selection and extra in argument order, so
     * SelectableOptionCard receives them in the same positions.
     */
    public ScreenLambda(Modifier modifierChain, List list, List list2, List list3, Shape colorSet, boolean enabled, Function0 clickCallback, int marker) {
        this.kind = 1;
        this.host = modifierChain;
        this.items = list;
        this.selection = list2;
        this.extra = list3;
        this.detail = colorSet;
        this.flag = enabled;
        this.payload = clickCallback;
    }

    /**
     * Kind 2 puts the String in detail, the Similarity in payload and the callback in extra;
     * invoke restores the constructor order for ImageToImageScreen.
     */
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

    /**
     * Kind 3 uses the same list slots as kind 1 but keeps a String in detail and a Function2 in
     * payload.
     */
    public ScreenLambda(ModalBottomSheetState sheetState, List list, List list2, List list3, boolean enabled, String str, Function2 function2, int marker) {
        this.kind = 3;
        this.host = sheetState;
        this.items = list;
        this.selection = list2;
        this.extra = list3;
        this.flag = enabled;
        this.detail = str;
        this.payload = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The constant mask 7 goes through updateChangedFlags, and no defaults argument is
                // given for this call.
                ArtComponents.ArtStylePicker((Modifier) this.host, (List) this.items, (ArtStyle) this.selection, this.flag, (Function1) this.extra, (Map) this.payload, (Function1) this.detail, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This is the only branch here that passes a defaults argument, and it is always
                // 0.
                ArtStyleComposablesKt.SelectableOptionCard((Modifier) this.host, (List) this.items, (List) this.selection, (List) this.extra, (Shape) this.detail, this.flag, (Function0) this.payload, composer2, RecomposeScopeImplKt.updateChangedFlags(12582913), 0);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                BaseDecoder.ImageToImageScreen((NavController) this.host, (Image2ImageViewModel) this.items, (Ratio) this.selection, (String) this.detail, (Similarity) this.payload, this.flag, (Function1) this.extra, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                GalbeRioScreenKt.styleBottomSheet((ModalBottomSheetState) this.host, (List) this.items, (List) this.selection, (List) this.extra, this.flag, (String) this.detail, (Function2) this.payload, composer4, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                // kind is final and the four constructors set only 0 to 3, so this branch cannot
                // be reached through them.
                throw new IllegalStateException("ScreenLambda kind " + this.kind + " is not in the build");
        }
    }
}
