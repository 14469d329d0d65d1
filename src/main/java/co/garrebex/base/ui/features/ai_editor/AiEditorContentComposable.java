/*
 * Wraps one of several composable calls in a single Function2, so a caller can pass it wherever a
 * (Composer, Int) content lambda is expected. Each instance stores a kind, a flag and three
 * loosely typed slots (content, extra, callback). invoke switches on kind, casts the slots to the
 * types that kind's composable takes, and forwards the Composer from the first argument. Two
 * constructors fix the kind (3 for the bottom sheet, 7 for the offer dialog) and two take it as a
 * parameter, so the caller must pair each kind with slot values of matching types.
 */
package co.garrebex.base.ui.features.ai_editor;

import co.garrebex.base.data.bookmark.Bookmark;
import co.garrebex.base.ui.features.offer.OfferComposablesKt;
import co.garrebex.base.ui.features.offer.OfferViewModel;

import app.ui.saved.SavedScreenUtils;

import java.util.List;

public final class AiEditorContentComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke. Values 0 to 6 have their own case, and every other value,
     * including 7, reaches the default offer-dialog branch.
     */
    public final int kind;
    /**
     * Holds the first argument of the target composable: a Modifier for kinds 0, 2, 4 and 6, the
     * sheet state for kind 3, and the OfferViewModel for the default branch. A value of the wrong
     * type fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object content;
    public final boolean flag;
    public final kotlin.Function callback;
    public final Object extra;

    /**
     * Fixes kind 3, and the trailing int is not stored. Here extra is the isPremium supplier that
     * is passed on to BottomSheetContent.
     */
    public AiEditorContentComposable(androidx.compose.material.ModalBottomSheetState sheetState, boolean flag, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 extra, int ignored) {
        this.kind = 3;
        this.content = sheetState;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                AIEditorToolType tool = (AIEditorToolType) this.extra;
                kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
                int changed = O0.b_2.z(1);
                // ToolItem takes the tool before the flag, while RatioItem below takes the flag
                // right after the modifier, so each branch reorders the slots to match its
                // composable's signature.
                AIEditorScreenKt.ToolItem(modifier, tool, this.flag, clickCallback, composer, changed);
                break;
            }
            case 1:
                // Kind 1 (a BannerCard) is in AiEditorContentComposableUnbuilt, out of the build.
                throw new IllegalStateException("AiEditorContentComposable kind 1 is not in the build");
            case 2: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                AspectRatioWithTitle ratio = (AspectRatioWithTitle) this.extra;
                kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
                int changed = O0.b_2.z(7);
                // Example: new AiEditorContentComposable(modifier, true, ratio, onClick, 0, 2)
                // lands here and calls RatioItem(modifier, true, ratio, onClick, composer,
                // changed).
                AIEditorScreenKt.RatioItem(modifier, this.flag, ratio, clickCallback, composer, changed);
                break;
            }
            case 3: {
                androidx.compose.material.ModalBottomSheetState sheetState = (androidx.compose.material.ModalBottomSheetState) this.content;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 isPremium = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
                int changed = O0.b_2.z(9);
                co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderKt.BottomSheetContent(sheetState, this.flag, callback, isPremium, composer, changed);
                break;
            }
            case 4: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                co.garrebex.base.ui.features.home.TabBarType tab = (co.garrebex.base.ui.features.home.TabBarType) this.extra;
                kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
                int changed = O0.b_2.z(1);
                co.garrebex.base.ui.features.home.HomeSection.TabBarItem(modifier, tab, this.flag, clickCallback, composer, changed);
                break;
            }
            case 5:
                // Kind 5 (UiHelpers.TemplateList) is in AiEditorContentComposableUnbuilt, out of the
                // build.
                throw new IllegalStateException("AiEditorContentComposable kind 5 is not in the build");
            case 6: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                Bookmark bookmark = (Bookmark) this.extra;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
                int changed = O0.b_2.z(1);
                // bookmarkItem and OfferDialog both receive an extra trailing 0 that the other
                // composable calls do not take.
                SavedScreenUtils.INSTANCE.bookmarkItem(modifier, bookmark, this.flag, callback, composer, changed, 0);
                break;
            }
            default: {
                // Reached by kind 7 from the offer constructor and by any unmatched kind. Either
                // way, content must be an OfferViewModel and extra the continue-with-ads callback.
                OfferViewModel offerViewModel = (OfferViewModel) this.content;
                kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 onContinueWithAds = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
                int changed = O0.b_2.z(1);
                OfferComposablesKt.OfferDialog(this.flag, offerViewModel, clickCallback, onContinueWithAds, composer, changed, 0);
                break;
            }
        }
        return ne.C_2.a;
    }

    /**
     * The Modifier parameter type only suits the Modifier-based kinds. The trailing ignored int is
     * not stored.
     */
    public AiEditorContentComposable(androidx.compose.ui.Modifier content, boolean flag, Object extra, kotlin.jvm.functions.Function0 callback, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * The most general constructor: content, extra and callback go unchecked until invoke casts
     * them for the given kind.
     */
    public AiEditorContentComposable(Object content, Object extra, boolean flag, kotlin.Function callback, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Fixes kind 7, which has no case of its own and is handled by the default branch.
     */
    public AiEditorContentComposable(boolean flag, OfferViewModel offerViewModel, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 extra, int ignored) {
        this.kind = 7;
        this.flag = flag;
        this.content = offerViewModel;
        this.callback = callback;
        this.extra = extra;
    }
}
