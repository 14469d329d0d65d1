package app.art.ui;

// The kinds of NavigationAction that can't compile here (README), as the first commit wrote
// them; this file is not in the build. The built class keeps the other kinds.

import android.net.Uri;

import co.garrebex.base.data.ArtType;
import co.garrebex.base.ui.features.ai_editor.AIEditorScreenKt;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.home.HomeSection;
import co.garrebex.base.ui.features.trending.TrendingScreenArg;
import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.J1_2;
import config.JsonConfig;
import core.Unit;
import diagnostics.LogBridge;
import featuretypes.FeatureType;
import functions.ClickCallback;
import jsonformat.Json;
import logging.Logger;
import navigation.NavController;
import routes.Screens;
import app.validation.Serializer;
import strings.MessageFormatter;

/**
 * Click handler whose kind picks one navigation step. Most kinds just pop the back stack; others
 * open a limit screen, a feature, the trending screen or a fixed route.
 */
public final class NavigationActionUnbuilt implements ClickCallback {
    // Selects which navigation step this action performs.
    public final int kind;
    public final NavController navigator;

    public NavigationActionUnbuilt(NavController navController, int kind) {
        this.kind = kind;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12:
                D1_2.r(this.navigator, Screens.MAIN);
                break;
            case 17:
                D1_2.r(this.navigator, Screens.MAIN);
                break;
            case 18: {
                String route = J1_2.l(Screens.ANCHOR);
                NavController navigator = this.navigator;
                // Fall back to the main screen when the anchor is not on the back stack.
                if (!NavController.popBackStackTo(navigator, route, false)) {
                    D1_2.r(navigator, Screens.MAIN);
                }
                return Unit.INSTANCE;
            }
            // Same as 18: pop back to the anchor route, or go to MAIN if that fails.
            case 19: {
                String route = J1_2.l(Screens.ANCHOR);
                NavController navigator = this.navigator;
                if (!NavController.popBackStackTo(navigator, route, false)) {
                    D1_2.r(navigator, Screens.MAIN);
                }
                return Unit.INSTANCE;
            }
            case 24:
                D1_2.r(this.navigator, Screens.ALTERNATE);
                break;
            case 26:
                HomeSection.openFeature(FeatureType.MAGIC_BRUSH, this.navigator, null);
                break;
            // Any kind above 28 opens AI_ENHANCE.
            default:
                HomeSection.openFeature(FeatureType.AI_ENHANCE, this.navigator, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
