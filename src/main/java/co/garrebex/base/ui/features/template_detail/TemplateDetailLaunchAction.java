/*
 * Acts as a no-argument callback that passes two lambdas to H_2.B with the captured scope. The
 * first runs PreloadCoroutine with 0 and the bottom sheet state; the second runs
 * LoadTemplateCoroutine with the context, templates, pager, view model, premium flag, ad state and
 * view model, scope and the two mutable states. Both calls are made back to back, and this code
 * waits for neither result before returning C_2.a.
 */
package co.garrebex.base.ui.features.template_detail;

import Xf.H_2;
import Xf.S_2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import co.garrebex.base.data.art_template.PromptTemplate;
import co.garrebex.base.ui.global.AdUnlockedState;
import co.garrebex.base.ui.global.AdUnlockedViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import ne.C_2;

public final class TemplateDetailLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    public final Context $context;
    public final List<PromptTemplate> $templates;
    public final PagerState $settings;
    public final boolean $isPremium;
    public final TemplateDetailViewModel $viewModel;
    public final CoroutineScope $scope;
    public final ModalBottomSheetState $templateRepository;
    public final AdUnlockedState $adPlacement;
    public final AdUnlockedViewModel $adUnlockedViewModel;
    public final MutableState $launcher;
    public final MutableState $callback;
    
    /**
     * $promptRepository, a ModalBottomSheetState, is stored in $templateRepository, and the pager
     * $index goes to $settings.
     */
    public TemplateDetailLaunchAction(final CoroutineScope $scope, final ModalBottomSheetState $promptRepository, final Context $context, final List<PromptTemplate> $templates, final PagerState $index, final TemplateDetailViewModel $viewModel, final boolean $isPremium, final AdUnlockedState $adPlacement, final AdUnlockedViewModel $adUnlockedViewModel, final MutableState $launcher, final MutableState $callback) {
        this.$scope = $scope;
        this.$templateRepository = $promptRepository;
        this.$context = $context;
        this.$templates = $templates;
        this.$settings = $index;
        this.$viewModel = $viewModel;
        this.$isPremium = $isPremium;
        this.$adPlacement = $adPlacement;
        this.$adUnlockedViewModel = $adUnlockedViewModel;
        this.$launcher = $launcher;
        this.$callback = $callback;
    }
    
    @Override
    public final Object invoke() {
        final CoroutineScope $scope = this.$scope;
        // The lambda ignores its own scope argument; the first call passes null and 3 as the extra
        // arguments.
        H_2.B($scope, null, (scope, continuation) -> PreloadCoroutineKt.PreloadCoroutine(0, this.$templateRepository, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3);
        final CoroutineScope $scope2 = this.$scope;
        // This call passes S_2.b and 2, and forwards the captured scope $scope2 instead of the
        // lambda's scope argument.
        H_2.B($scope2, S_2.b, (scope, continuation) -> LoadTemplateCoroutineKt.LoadTemplateCoroutine(this.$context, this.$templates, this.$settings, this.$viewModel, this.$isPremium, this.$adPlacement, $scope2, this.$adUnlockedViewModel, this.$launcher, this.$callback, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 2);
        return C_2.a;
    }
}
