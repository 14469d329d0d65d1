package co.garrebex.base.ui.features.template_detail;

import H0.p0_2;

import O0.a0_2;

import Xf.F_2;
import Xf.H_2;
import Xf.S_2;

import android.content.Context;

import co.garrebex.base.data.art_template.PromptTemplate;
import co.garrebex.base.ui.global.AdUnlockedState;
import co.garrebex.base.ui.global.AdUnlockedViewModel;

import java.util.List;

import ne.C_2;

import z0.x_2;

/**
 * Captures everything needed to start template loading, so invoke() runs later with no arguments.
 */
public final class TemplateDetailLaunchAction implements Be.a_2 {
    public final Context $context;
    public final List<PromptTemplate> $templates;
    public final x_2 $settings;
    public final boolean $isPremium;
    public final TemplateDetailViewModel $viewModel;
    public final F_2 $scope;
    public final p0_2 $templateRepository;
    public final AdUnlockedState $adPlacement;
    public final AdUnlockedViewModel $adUnlockedViewModel;
    public final a0_2 $launcher;
    public final a0_2 $callback;
    
    /**
     * The $index argument is stored as $settings and $promptRepository as $templateRepository.
     */
    public TemplateDetailLaunchAction(final F_2 $scope, final p0_2 $promptRepository, final Context $context, final List<PromptTemplate> $templates, final x_2 $index, final TemplateDetailViewModel $viewModel, final boolean $isPremium, final AdUnlockedState $adPlacement, final AdUnlockedViewModel $adUnlockedViewModel, final a0_2 $launcher, final a0_2 $callback) {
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
        final F_2 $scope = this.$scope;
        // The repository preload is started on the scope before the template load.
        H_2.B($scope, null, new PreloadCoroutine(this.$templateRepository, null, 0), 3);
        final F_2 $scope2 = this.$scope;
        // The load also receives the scope itself as an argument, besides using it to start.
        H_2.B($scope2, S_2.b, new LoadTemplateCoroutine(this.$context, this.$templates, this.$settings, this.$viewModel, this.$isPremium, this.$adPlacement, $scope2, this.$adUnlockedViewModel, this.$launcher, this.$callback, null), 2);
        return C_2.a;
    }
}
