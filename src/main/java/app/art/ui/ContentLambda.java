package app.art.ui;

import core.Unit;
import functions.ClickCallback;
import functions.Function2;
import navigation.NavController;
import runtime.Composer;
import runtime.ComposerUtils;
import theme.ColorScheme;

/**
 * Captures every BottomNavItem argument, including the three slot lambdas, so it can run again
 * with only a Composer.
 */
public final class ContentLambda implements Function2 {
    public final NavController navigator;
    public final String title;
    public final ClickCallback onClick;
    public final boolean centered;
    public final boolean elevated;
    public final ColorScheme colors;
    public final Function2 leading;
    public final Function2 content;
    public final Function2 trailing;
    public final int changedFlags;
    public final int defaults;

    public ContentLambda(NavController navController, String str, ClickCallback clickCallback, boolean centered, boolean elevated, ColorScheme colorScheme, Function2 leading, Function2 content, Function2 trailing, int changedFlags, int defaults) {
        this.navigator = navController;
        this.title = str;
        this.onClick = clickCallback;
        this.centered = centered;
        this.elevated = elevated;
        this.colors = colorScheme;
        this.leading = leading;
        this.content = content;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = this.changedFlags;
        // The low bit of changedFlags is forced on, and defaults is forwarded unchanged.
        ArtStyleComposablesKt.BottomNavItem(this.navigator, this.title, this.onClick, this.centered, this.elevated, this.colors, this.leading, this.content, this.trailing, composer, ComposerUtils.updateChangedFlags(changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
