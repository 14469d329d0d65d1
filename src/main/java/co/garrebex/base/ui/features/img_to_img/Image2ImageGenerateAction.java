/*
 * Handles the image-to-image generate click: it clears focus, logs an analytics event with the
 * style name and ratio, then picks an outcome. When vm is true it calls the generate callback
 * directly. Otherwise a premium gate read from shared state sends the user to the subscription
 * screen with a serialized argument. An eligible editor gate without skipCheck sets a shared flag
 * and resets the view model, and any other case calls the generate callback.
 */
package co.garrebex.base.ui.features.img_to_img;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.analytics2.AnalyticsHelper;

import android.net.Uri;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.subscription.SubscriptionArg;
import co.garrebex.base.ui.features.subscription.SubscriptionArgsKt;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;

import ne.C_2;

import app.startup.AiEditorGate;
import serialization.AppJson;

import w.r_2;

/**
 * Image to image's generate click (mode 0; GalbeRioBuilderContent kind 1 names it
 * GenerateImageAction). Mode 1, the face-swap result's regenerate, is in
 * Image2ImageGenerateActionUnbuilt.java, out of the build (README).
 *
 * One class serves two actions, chosen by mode. The constructor used decides what each Object
 * field holds, and invoke casts them back, so the casts must match that constructor.
 */
public final class Image2ImageGenerateAction implements Function0<Object> {
    /**
     * The constructor only ever sets 0; any other value makes invoke throw.
     */
    public final int mode;
    /**
     * These Object fields hold, in order, the focus manager, the prompt, the generate callback and
     * the view model, and invoke casts each one back.
     */
    public final Object animatable;
    /**
     * Read through isPremiumGate; when that returns true, the click opens the subscription screen
     * instead of generating.
     */
    public final State isGeneratingImage;
    public final Object onBack;
    public final Object onClick;
    public final Object premiumViewModel;
    public final boolean skipCheck;
    /**
     * Set to true only on the editor-gate path.
     */
    public final MutableState viewModel;
    public final NavController visible;
    /**
     * When true, generation runs at once with no premium or editor checks.
     */
    public final boolean vm;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                FocusManager dragState = (FocusManager) this.animatable;
                ArtPromptDTO dto = (ArtPromptDTO) this.onBack;
                Function0 onGenerate = (Function0) this.onClick;
                Image2ImageViewModel model = (Image2ImageViewModel) this.premiumViewModel;
                // Focus is cleared before any branch, so the focused field has lost focus before
                // navigation or generation.
                dragState.clearFocus(false);
                ArtStyle style = dto.getStyle();
                String styleName;
                // A missing style, or a style whose name is null, is logged as "default"; for
                // example, a null style gives styleName "default".
                if (style == null || (styleName = style.getName()) == null) {
                    styleName = "default";
                }
                AnalyticsHelper.trackImg2ImgGenerate(styleName, dto.getRatio().name(), false);
                if (this.vm) {
                    onGenerate.invoke();
                } else {
                    if (!dto.getRatio().isPremium()) {
                        ArtStyle selectedStyle = dto.getStyle();
                        if (selectedStyle != null) {
                            selectedStyle.isPremium();
                        }
                    }
                    if (Image2ImageComposablesKt.isPremiumGate(this.isGeneratingImage)) {
                        // Builds the subscription argument from the feature and action labels; the
                        // 28 and the null are passed as given.
                        SubscriptionArg args = SubscriptionArgsKt.SubscriptionArgs("IMAGE_TO_IMAGE", "GENERATE", 28, null);
                        Json json = AppJson.INSTANCE.getJson();
                        // The argument is encoded to JSON with the app's shared Json and then
                        // URI-encoded, so characters such as quotes and braces survive as a query
                        // value in the route.
                        String route = r_2.e("subscription_screen?parametersArg=",
                                Uri.encode(json.encodeToString(SubscriptionArg.Companion.serializer(), args)));
                        Eg.a_2.a.n("DataPassNavigation");
                        A.d_2.d();
                        // Null options mean the navigation uses the default behaviour.
                        this.visible.navigate(route, (NavOptions) null);
                    } else {
                        // The editor path needs the gate to report eligible and skipCheck to be
                        // false; then the flag is set and Reset is sent to the view model instead
                        // of generating.
                        if (AiEditorGate.isEligible() && !this.skipCheck) {
                            this.viewModel.setValue(Boolean.TRUE);
                            model.handleAction(Reset.INSTANCE);
                        } else {
                            onGenerate.invoke();
                        }
                    }
                }
                return C_2.a;
            }
            default:
                // Rejects any mode this class does not build, and the message carries the mode
                // value.
                throw new IllegalStateException("Image2ImageGenerateAction mode " + this.mode);
        }
    }

    /**
     * Always builds mode 0, and stores each argument in the field that invoke casts it back from.
     */
    public Image2ImageGenerateAction(FocusManager dragState, ArtPromptDTO dto, boolean vm, Function0 onGenerate, NavController navController, boolean skipCheck, Image2ImageViewModel model, State mutableState, MutableState mutableState2) {
        this.mode = 0;
        this.animatable = dragState;
        this.onBack = dto;
        this.vm = vm;
        this.onClick = onGenerate;
        this.visible = navController;
        this.skipCheck = skipCheck;
        this.premiumViewModel = model;
        this.isGeneratingImage = mutableState;
        this.viewModel = mutableState2;
    }
}
