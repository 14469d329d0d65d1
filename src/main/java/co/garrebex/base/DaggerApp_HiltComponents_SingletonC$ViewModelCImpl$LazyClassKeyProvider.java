/*
 * Declares the second holder of the same 26 view model fields, one per type, with nothing that
 * reads or sets them, so each stays null and only its declared type counts. Field types must
 * resolve when the class compiles, so deleting or moving any of these view model classes stops
 * this file from compiling until its field and import are removed too.
 */
package co.garrebex.base;

import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.camera.CameraViewModel;
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel;
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel;
import co.garrebex.base.ui.features.home.HomeViewModel;
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel;
import co.garrebex.base.ui.features.home.saved.SavedViewModel;
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel;
import co.garrebex.base.ui.features.img_to_img.gallery.ImageLocalViewModel;
import co.garrebex.base.ui.features.intro.IntroViewModel;
import co.garrebex.base.ui.features.language.LanguageViewModel;
import co.garrebex.base.ui.features.offer.OfferViewModel;
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel;
import co.garrebex.base.ui.features.result.download.DownloadViewModel;
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel;
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel;
import co.garrebex.base.ui.features.setting.SettingViewModel;
import co.garrebex.base.ui.features.splash.SplashViewModel;
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel;
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel;
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel;
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel;
import co.garrebex.base.ui.global.AdUnlockedViewModel;
import co.garrebex.base.ui.global.AppPremiumViewModel;

/**
 * Final and package-private with no members beyond fields, so nothing outside co.garrebex.base can
 * name it and no subclass can add behaviour.
 */
final class DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider {
    /**
     * A compile-time constant 0, inlined into any code that reads it; it does not count the fields
     * or mark a position in the list.
     */
    public static final int index = 0;
    /**
     * Names follow package plus simple name. For example,
     * co.garrebex.base.ui.global.AppPremiumViewModel gives
     * co_garrebex_base_ui_global_AppPremiumViewModel2. A type from another package also needs its
     * import above before a field can name it.
     */
    AppThemeViewModel co_garrebex_base_AppThemeViewModel2;
    /**
     * The rest of the fields keep ascending name order, which matches the order in the
     * ActivityCImpl holder line for line.
     */
    AIEditorViewModel co_garrebex_base_ui_features_ai_editor_AIEditorViewModel2;
    ArtGenerateViewModel co_garrebex_base_ui_features_art_generate_ArtGenerateViewModel2;
    CameraViewModel co_garrebex_base_ui_features_camera_CameraViewModel2;
    GalbeRioViewModel co_garrebex_base_ui_features_face_swap_GalbeRioViewModel2;
    GalbeRioBuilderViewModel co_garrebex_base_ui_features_face_swap_builder_GalbeRioBuilderViewModel2;

    HomeViewModel co_garrebex_base_ui_features_home_HomeViewModel2;
    DiscoveryViewModel co_garrebex_base_ui_features_home_discovery_DiscoveryViewModel2;
    SavedViewModel co_garrebex_base_ui_features_home_saved_SavedViewModel2;

    Image2ImageViewModel co_garrebex_base_ui_features_img_to_img_Image2ImageViewModel2;
    ImageLocalViewModel co_garrebex_base_ui_features_img_to_img_gallery_ImageLocalViewModel2;

    /**
     * Four single-feature packages sit together here, one field each: intro, language, offer and
     * remove_ad.
     */
    IntroViewModel co_garrebex_base_ui_features_intro_IntroViewModel2;
    LanguageViewModel co_garrebex_base_ui_features_language_LanguageViewModel2;
    OfferViewModel co_garrebex_base_ui_features_offer_OfferViewModel2;
    RemoveAdsViewModel co_garrebex_base_ui_features_remove_ad_RemoveAdsViewModel2;

    DownloadViewModel co_garrebex_base_ui_features_result_download_DownloadViewModel2;
    GalbeRioResultViewModel co_garrebex_base_ui_features_result_face_swap_GalbeRioResultViewModel2;
    FeedbackViewModel co_garrebex_base_ui_features_result_feedback_FeedbackViewModel2;

    /**
     * Another run of single-feature packages follows, from setting through template_detail, one
     * view model each.
     */
    SettingViewModel co_garrebex_base_ui_features_setting_SettingViewModel2;
    SplashViewModel co_garrebex_base_ui_features_splash_SplashViewModel2;
    SubscriptionViewModel co_garrebex_base_ui_features_subscription_SubscriptionViewModel2;
    TemplateDetailViewModel co_garrebex_base_ui_features_template_detail_TemplateDetailViewModel2;

    /**
     * txt_to_img and its prompt_builder subpackage pair up here, as img_to_img and its gallery
     * subpackage do above.
     */
    PromptGenerateViewModel co_garrebex_base_ui_features_txt_to_img_PromptGenerateViewModel2;
    PromptBuilderViewModel co_garrebex_base_ui_features_txt_to_img_prompt_builder_PromptBuilderViewModel2;

    /**
     * Both ui.global types end the list, and adding a field after them would break the ascending
     * order that every earlier field keeps.
     */
    AdUnlockedViewModel co_garrebex_base_ui_global_AdUnlockedViewModel2;
    AppPremiumViewModel co_garrebex_base_ui_global_AppPremiumViewModel2;
}
