package app.art.ui;

import core.Unit;
import functions.Function2;
import imageloading.ImageRequestState;
import layout.Action;
import modifier.ModifierChain;
import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Captures the modifier, tint, action and both image states for BeforeAfterSlider, so it can run
 * later with only a Composer.
 */
public final class ToolbarLambda implements Function2 {
    public final ModifierChain modifier;
    public final long tint;
    public final Action action;
    public final ImageRequestState beforeImage;
    public final ImageRequestState afterImage;

    public ToolbarLambda(ModifierChain modifierChain, long tint, Action action, ImageRequestState imageRequestState, ImageRequestState imageRequestState2, int marker) {
        this.modifier = modifierChain;
        this.tint = tint;
        this.action = action;
        this.beforeImage = imageRequestState;
        this.afterImage = imageRequestState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ArtStyleComposablesKt.BeforeAfterSlider(this.modifier, this.tint, this.action, this.beforeImage, this.afterImage, composer, ComposerUtils.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
