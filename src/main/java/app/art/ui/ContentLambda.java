/*
 * Captures every argument of one ArtStyleComposablesKt.BottomNavItem call so Compose can replay
 * that call as a Function2 taking a Composer and an Integer. The constructor stores the values
 * once, and each invoke passes them back in the same order with the supplied Composer and returns
 * Unit.
 */
package app.art.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class ContentLambda implements Function2 {
    public final NavController navigator;
    public final String title;
    public final Function0 onClick;
    public final boolean centered;
    public final boolean elevated;
    public final PaddingValues colors;
    public final Function2 leading;
    public final Function2 content;
    public final Function2 trailing;
    /**
     * Changed mask from the first composition; each replay sets its lowest bit before passing it
     * through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed to BottomNavItem unchanged as its last argument on every replay.
     */
    public final int defaults;

    public ContentLambda(NavController navController, String str, Function0 clickCallback, boolean centered, boolean elevated, PaddingValues colorScheme, Function2 leading, Function2 content, Function2 trailing, int changedFlags, int defaults) {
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
        // The Integer argument is only cast, so a null or non-Integer value throws; its number is
        // ignored and the captured mask is used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = this.changedFlags;
        ArtStyleComposablesKt.BottomNavItem(this.navigator, this.title, this.onClick, this.centered, this.elevated, this.colors, this.leading, this.content, this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
