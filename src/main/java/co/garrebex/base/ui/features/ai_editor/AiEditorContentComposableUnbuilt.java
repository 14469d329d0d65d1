package co.garrebex.base.ui.features.ai_editor;

import co.garrebex.base.data.bookmark.Bookmark;
import co.garrebex.base.ui.features.offer.OfferComposablesKt;
import co.garrebex.base.ui.features.offer.OfferViewModel;

import model.AIEditorToolType;
import app.ui.saved.SavedScreenUtils;
import app.ui.compose3.UiHelpers;

import java.util.List;

/**
 * Kinds 1 and 5 of AiEditorContentComposable, moved as they were (out of the build: the
 * AIEditorScreenKt.BannerCard and UiHelpers.TemplateList they recompose exist nowhere); its other
 * kinds are built in AiEditorContentComposable.
 * A single wrapper for several composables. kind picks the callee and decides how content, extra
 * and callback are cast. A kind paired with the wrong types throws ClassCastException here.
 */
public final class AiEditorContentComposableUnbuilt implements Be.n_2 {
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final ne.e_2 callback;
    public final Object extra;

    /**
     * Always kind 3. The trailing int is unused here, as it is in every constructor.
     */
    public AiEditorContentComposableUnbuilt(H0.p0_2 sheetState, boolean flag, Be.a_2 callback, Be.a_2 extra, int ignored) {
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
        }
        return ne.C_2.a;
    }

    /**
     * Content is typed a1.p_2, which fits kinds 0, 1, 2, 4 and 6.
     */
    public AiEditorContentComposableUnbuilt(a1.p_2 content, boolean flag, Object extra, Be.a_2 callback, int ignored, int kind) {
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
    public AiEditorContentComposableUnbuilt(Object content, Object extra, boolean flag, ne.e_2 callback, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Always kind 7, which invoke handles in the default branch.
     */
    public AiEditorContentComposableUnbuilt(boolean flag, OfferViewModel offerViewModel, Be.a_2 callback, Be.a_2 extra, int ignored) {
        this.kind = 7;
        this.flag = flag;
        this.content = offerViewModel;
        this.callback = callback;
        this.extra = extra;
    }
}
