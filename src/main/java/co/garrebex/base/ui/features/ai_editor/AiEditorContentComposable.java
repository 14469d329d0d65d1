package co.garrebex.base.ui.features.ai_editor;

import co.garrebex.base.data.bookmark.Bookmark;
import co.garrebex.base.ui.features.offer.OfferComposablesKt;
import co.garrebex.base.ui.features.offer.OfferViewModel;

import model.AIEditorToolType;
import app.ui.saved.SavedScreenUtils;
import app.ui.compose3.UiHelpers;

import java.util.List;

/**
 * A single wrapper for several composables. kind picks the callee and decides how content, extra
 * and callback are cast. A kind paired with the wrong types throws ClassCastException here.
 */
public final class AiEditorContentComposable implements Be.n_2 {
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final ne.e_2 callback;
    public final Object extra;

    /**
     * Always kind 3. The trailing int is unused here, as it is in every constructor.
     */
    public AiEditorContentComposable(H0.p0_2 sheetState, boolean flag, Be.a_2 callback, Be.a_2 extra, int ignored) {
        this.kind = 3;
        this.content = sheetState;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // param2 is never read. Each branch passes its own constant through O0.b_2.z instead.
        switch (this.kind) {
            case 0: {
                a1.p_2 modifier = (a1.p_2) this.content;
                AIEditorToolType tool = (AIEditorToolType) this.extra;
                Be.a_2 clickCallback = (Be.a_2) this.callback;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(1);
                AIEditorScreenKt.ToolItem(modifier, tool, this.flag, clickCallback, composer, changed);
                break;
            }
            // Requires extra to be a Be.k_2, unlike the other single-item kinds.
            case 1: {
                a1.p_2 bannerModifier = (a1.p_2) this.content;
                Be.k_2 onClose = (Be.k_2) this.extra;
                Be.a_2 clickCallback = (Be.a_2) this.callback;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(3073);
                AIEditorScreenKt.BannerCard(bannerModifier, this.flag, onClose, clickCallback, composer, changed);
                break;
            }
            case 2: {
                a1.p_2 modifier = (a1.p_2) this.content;
                AspectRatioWithTitle ratio = (AspectRatioWithTitle) this.extra;
                Be.a_2 clickCallback = (Be.a_2) this.callback;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(7);
                AIEditorScreenKt.RatioItem(modifier, this.flag, ratio, clickCallback, composer, changed);
                break;
            }
            case 3: {
                H0.p0_2 sheetState = (H0.p0_2) this.content;
                Be.a_2 callback = (Be.a_2) this.callback;
                Be.a_2 isPremium = (Be.a_2) this.extra;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(9);
                co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderKt.BottomSheetContent(sheetState, this.flag, callback, isPremium, composer, changed);
                break;
            }
            case 4: {
                a1.p_2 modifier = (a1.p_2) this.content;
                co.garrebex.base.ui.features.home.HomeTab tab = (co.garrebex.base.ui.features.home.HomeTab) this.extra;
                Be.a_2 clickCallback = (Be.a_2) this.callback;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(1);
                co.garrebex.base.ui.features.home.HomeSection.TabBarItem(modifier, tab, this.flag, clickCallback, composer, changed);
                break;
            }
            // Requires content and extra to be Lists and callback to be a Be.n_2, which the
            // constructor taking Object content allows.
            case 5: {
                List slideshowList = (List) this.content;
                List popularList = (List) this.extra;
                Be.n_2 callback = (Be.n_2) this.callback;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(1);
                UiHelpers.TemplateList(slideshowList, popularList, this.flag, callback, composer, changed);
                break;
            }
            case 6: {
                a1.p_2 modifier = (a1.p_2) this.content;
                Bookmark bookmark = (Bookmark) this.extra;
                Be.a_2 callback = (Be.a_2) this.callback;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(1);
                SavedScreenUtils.bookmarkItem(modifier, bookmark, this.flag, callback, composer, changed);
                break;
            }
            // Kind 7 and any other unhandled kind end up here, which requires content to be an
            // OfferViewModel.
            default: {
                OfferViewModel offerViewModel = (OfferViewModel) this.content;
                Be.a_2 clickCallback = (Be.a_2) this.callback;
                Be.a_2 onContinueWithAds = (Be.a_2) this.extra;
                O0.o_2 composer = (O0.o_2) param1;
                int changed = O0.b_2.z(1);
                OfferComposablesKt.OfferDialog(this.flag, offerViewModel, clickCallback, onContinueWithAds, composer, changed);
                break;
            }
        }
        return ne.C_2.a;
    }

    /**
     * Content is typed a1.p_2, which fits kinds 0, 1, 2, 4 and 6.
     */
    public AiEditorContentComposable(a1.p_2 content, boolean flag, Object extra, Be.a_2 callback, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Takes untyped content and the general callback type, so it can carry the two lists that kind
     * 5 needs.
     */
    public AiEditorContentComposable(Object content, Object extra, boolean flag, ne.e_2 callback, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Always kind 7, which invoke handles in the default branch.
     */
    public AiEditorContentComposable(boolean flag, OfferViewModel offerViewModel, Be.a_2 callback, Be.a_2 extra, int ignored) {
        this.kind = 7;
        this.flag = flag;
        this.content = offerViewModel;
        this.callback = callback;
        this.extra = extra;
    }
}
