/*
 * Defers the rendering of a screen's content to a composable callback that is invoked with a
 * composer and a change mask. Two constructors fill the same fields with different types and set
 * the branch. The one taking a nav argument and Image2ImageViewModel renders the image-to-image
 * content, and the one taking a prompt template and PromptGenerateViewModel renders the
 * text-to-image content. The nav controller, callbacks, premium view model, discovery state and
 * list state pass through as stored.
 */
package co.garrebex.base.ui.features.img_to_img;

import co.garrebex.base.data.art_template.PromptTemplate;
import co.garrebex.base.ui.features.home.discovery.DiscoveryState;
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreenKt;
import co.garrebex.base.ui.global.AppPremiumViewModel;

import ne.C_2;

import androidx.navigation.NavHostController;

import viewmodel.BaseViewModel;

public final class Image2ImageScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds Image2ImageViewModel or PromptGenerateViewModel depending on the constructor; invoke
     * casts it back for its branch, so the cast must match the constructor used.
     */
    public final BaseViewModel discovery;
    /**
     * The branch selector, set only by the constructors: 0 for image-to-image and 1 for
     * text-to-image.
     */
    public final int onClick;
    public final kotlin.jvm.functions.Function1 onMainScreenNavigate;
    public final kotlin.jvm.functions.Function0 onViewStateChange;
    public final AppPremiumViewModel premiumViewModel;
    public final NavHostController vm;
    /**
     * Holds the ImageToImageNavArg or the PromptTemplate, and is always paired with discovery by
     * the same constructor.
     */
    public final Object viewModel;
    public final DiscoveryState visible;
    public final androidx.compose.foundation.lazy.LazyListState pagerState;
    /**
     * The change mask captured from the caller's composition, reused on each invoke.
     */
    public final int changed;

    public Image2ImageScreenLambda(NavHostController navController, PromptTemplate promptTemplate, kotlin.jvm.functions.Function1 onMainScreenNavigate, kotlin.jvm.functions.Function0 onViewStateChange, PromptGenerateViewModel promptGenerateViewModel, AppPremiumViewModel appPremiumViewModel, DiscoveryState discoveryState, androidx.compose.foundation.lazy.LazyListState pagerState, int changed) {
        this.onClick = 1;
        this.vm = navController;
        this.viewModel = promptTemplate;
        this.onMainScreenNavigate = onMainScreenNavigate;
        this.onViewStateChange = onViewStateChange;
        this.discovery = promptGenerateViewModel;
        this.premiumViewModel = appPremiumViewModel;
        this.visible = discoveryState;
        this.pagerState = pagerState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.onClick) {
            case 0: {
                ImageToImageNavArg navArg = (ImageToImageNavArg) this.viewModel;
                Image2ImageViewModel image2ImageViewModel = (Image2ImageViewModel) this.discovery;
                // Bit 0 is ORed into the stored mask before the mask goes through the helper, so a
                // stored 6, for example, becomes 7.
                int updatedChanged = O0.b_2.z(this.changed | 1);
                // The argument order differs between the two targets: here onViewStateChange comes
                // after pagerState, while TxtToImgContent takes it right after
                // onMainScreenNavigate.
                Image2ImageComposables.Content(this.vm, navArg, this.onMainScreenNavigate, image2ImageViewModel, this.premiumViewModel, this.visible, this.pagerState, this.onViewStateChange, composer, updatedChanged);
                break;
            }
            default: {
                PromptTemplate promptTemplate = (PromptTemplate) this.viewModel;
                PromptGenerateViewModel promptGenerateViewModel = (PromptGenerateViewModel) this.discovery;
                int updatedChanged = O0.b_2.z(this.changed | 1);
                TxtToImgScreenKt.TxtToImgContent(this.vm, promptTemplate, this.onMainScreenNavigate, this.onViewStateChange, promptGenerateViewModel, this.premiumViewModel, this.visible, this.pagerState, composer, updatedChanged);
                break;
            }
        }
        return C_2.a;
    }

    public Image2ImageScreenLambda(NavHostController navController, ImageToImageNavArg navArg, kotlin.jvm.functions.Function1 onMainScreenNavigate, Image2ImageViewModel image2ImageViewModel, AppPremiumViewModel appPremiumViewModel, DiscoveryState discoveryState, androidx.compose.foundation.lazy.LazyListState pagerState, kotlin.jvm.functions.Function0 onViewStateChange, int changed) {
        this.onClick = 0;
        this.vm = navController;
        this.viewModel = navArg;
        this.onMainScreenNavigate = onMainScreenNavigate;
        this.discovery = image2ImageViewModel;
        this.premiumViewModel = appPremiumViewModel;
        this.visible = discoveryState;
        this.pagerState = pagerState;
        this.onViewStateChange = onViewStateChange;
        this.changed = changed;
    }
}
