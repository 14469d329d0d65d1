/*
 * Turns a kind number into one step on the captured NavController when the no-argument invoke
 * runs, and always returns Unit. Pop cases call popBackStack and drop its boolean, so a pop with
 * nothing to pop is silent. Limit cases hand a key string to AIEditorScreenKt.openLimitScreen.
 * Trending cases serialize a TrendingScreenArg to JSON, percent-encode it into a route, log, and
 * navigate.
 */
package app.art.ui;

import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import co.garrebex.base.ui.features.ai_editor.AIEditorScreenKt;
import co.garrebex.base.data.ArtType;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.trending.TrendingScreenArg;
import app.text.MessageFormatter;
import config.JsonConfig;
import diagnostics.LogBridge;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler whose kind picks one navigation step. Most kinds just pop the back stack; others
 * open a limit screen, a feature, the trending screen or a fixed route.
 * The kinds that open a feature or a fixed route are in NavigationActionUnbuilt (README); 27 and
 * 28 open the trending screen.
 */
public final class NavigationAction implements Function0<Object> {
    // Selects which navigation step this action performs.
    public final int kind;
    /**
     * Every kind uses this controller, and invoke reads it on each call.
     */
    public final NavController navigator;

    /**
     * Any int is accepted; the value is only checked when invoke switches on it.
     */
    public NavigationAction(NavController navController, int kind) {
        this.kind = kind;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds with no case, such as 12, 17 to 19, 24 and 26, fall out of the switch and do
        // nothing.
        switch (this.kind) {
            case 0:
                this.navigator.popBackStack();
                break;
            case 1:
                this.navigator.popBackStack();
                break;
            case 2:
                this.navigator.popBackStack();
                break;
            case 3:
                this.navigator.popBackStack();
                break;
            case 4:
                this.navigator.popBackStack();
                break;
            case 5:
                this.navigator.popBackStack();
                break;
            case 6:
                this.navigator.popBackStack();
                break;
            case 7:
                this.navigator.popBackStack();
                break;
            case 8:
                this.navigator.popBackStack();
                break;
            case 9:
                this.navigator.popBackStack();
                break;
            case 10:
                this.navigator.popBackStack();
                break;
            case 11:
                AIEditorScreenKt.openLimitScreen(this.navigator, "LIMIT_AI_FILL");
                break;
            case 13:
                AIEditorScreenKt.openLimitScreen(this.navigator, "LIMIT_AI_ERASE");
                break;
            // Kinds 14 and 15 open the same limit screen with the same key.
            case 14:
                AIEditorScreenKt.openLimitScreen(this.navigator, "LIMIT_UPSCALE");
                break;
            case 15:
                AIEditorScreenKt.openLimitScreen(this.navigator, "LIMIT_UPSCALE");
                break;
            case 16:
                AIEditorScreenKt.openLimitScreen(this.navigator, "LIMIT_AI_RESIZE");
                break;
            case 20:
                this.navigator.popBackStack();
                break;
            case 21:
                this.navigator.popBackStack();
                break;
            case 22:
                this.navigator.popBackStack();
                break;
            case 23:
                this.navigator.popBackStack();
                break;
            case 25:
                this.navigator.popBackStack();
                break;
            case 27: {
                // The trending argument here is true with no art type; kind 28 differs only by
                // false and ArtType.FACE_SWAP.
                TrendingScreenArg screenArg = new TrendingScreenArg(true, null);
                Json json = JsonConfig.json;
                json.getClass();
                // Uri.encode percent-encodes the JSON so that braces, quotes and colons stay
                // inside the parametersArg query value instead of breaking the route.
                String route = MessageFormatter.concat("trending_screen?parametersArg=",
                        Uri.encode(json.encodeToString((KSerializer) TrendingScreenArg.Companion.serializer(), screenArg)));
                // Logging runs before navigate, so the debug report is sent even if navigation
                // then throws.
                Logger.INSTANCE.tag("DataPassNavigation");
                LogBridge.reportDebug();
                // No NavOptions are given, so the trending screen is pushed on top of the current
                // entry with default behaviour.
                this.navigator.navigate(route, (NavOptions) null);
                break;
            }
            case 28: {
                TrendingScreenArg screenArg = new TrendingScreenArg(false, ArtType.FACE_SWAP);
                Json json = JsonConfig.json;
                json.getClass();
                String route = MessageFormatter.concat("trending_screen?parametersArg=",
                        Uri.encode(json.encodeToString((KSerializer) TrendingScreenArg.Companion.serializer(), screenArg)));
                Logger.INSTANCE.tag("DataPassNavigation");
                LogBridge.reportDebug();
                this.navigator.navigate(route, (NavOptions) null);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind to 22, so invoke only pops the back stack, whatever view model is passed.
     */
    public NavigationAction(NavController navController, ArtGenerateViewModel artGenerateViewModel) {
        this.kind = 22;
        this.navigator = navController;
    }
}
