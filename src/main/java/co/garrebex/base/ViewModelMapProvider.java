/*
 * Supplies the singleton and activity-retained components it was built with. Through a, it also
 * supplies the full set of view model class names, passed to Sd.b_2. FragmentProviders builds one
 * of these with a null retained component only to read those names, then pairs each name by
 * position with its ViewModelFactory. The order of entries in a therefore fixes each view model's
 * id. All values are Boolean.TRUE, so only the names carry meaning.
 */
package co.garrebex.base;

import com.google.common.collect.ImmutableMap;
import Fa.s_2;

public final class ViewModelMapProvider implements SingletonEntryPoint, Od.a_2, Od.g_2, Rd.a_2 {

    /**
     * May be null, as in FragmentProviders; this class reads it only in getFragmentProviders.
     */
    public final ServiceComponentImpl serviceComponent;
    public final SingletonComponent singletonComponent;

    public ViewModelMapProvider(SingletonComponent singletonComponent, ServiceComponentImpl serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    /**
     * Builds the key set anew on every call, adding one entry per view model; an entry's position
     * is that view model's id.
     */
    public Sd.b_2 a() {
        s_2.c(28, "expectedSize");
        a6.a_2 builder = new a6.a_2(28, 2);
        // Entries are sorted by simple class name, so AIEditor comes before AdUnlocked and
        // GalbeRioBuilder before GalbeRio. Every value is Boolean.TRUE.
        builder.u("co.garrebex.base.ui.features.ai_editor.AIEditorViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.global.AdUnlockedViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.global.AppPremiumViewModel", Boolean.TRUE);
        // AppThemeViewModel is the fourth entry, so its id is 3 and FragmentProviders pairs it
        // with holder3.
        builder.u("co.garrebex.base.AppThemeViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.camera.CameraViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.global.ContentVerificationViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.result.download.DownloadViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel", Boolean.TRUE);
        // GalbeRioViewModel lands at id 11, after GalbeRioBuilder at 9 and GalbeRioResult at 10,
        // since Builder and Result sort before ViewModel.
        builder.u("co.garrebex.base.ui.features.face_swap.GalbeRioViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.result.feedback.FeedbackViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.home.HomeMenuViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.home.HomeViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.intro.IntroViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.language.LanguageViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.offer.OfferViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.home.saved.SavedViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.setting.SettingViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.splash.SplashViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.subscription.SubscriptionViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel", Boolean.TRUE);
        builder.u("co.garrebex.base.ui.features.trending.TrendingViewModel", Boolean.TRUE);
        // The gallery's view model, last so that the ids above keep their numbers.
        builder.u("co.garrebex.base.ui.features.img_to_img.gallery.ImageLocalViewModel", Boolean.TRUE);
        ImmutableMap<String, Boolean> map = builder.f();
        // A new Sd.b_2 is made on every call, so each caller gets its own instance over a freshly
        // built map.
        return new Sd.b_2(map);
    }

    @Override
    public SingletonComponent getSingletonComponent() {
        return singletonComponent;
    }

    /** The activity-retained component (ActivityEntryPoint's name for it). */
    @Override
    public ServiceComponentImpl getFragmentProviders() {
        // Returns null for the instance FragmentProviders creates, since it passes no retained
        // component.
        return serviceComponent;
    }
}
