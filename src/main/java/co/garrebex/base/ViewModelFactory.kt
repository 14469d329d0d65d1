/*
 * Builds one ViewModel per call to get, chosen by the fixed id this instance was created with. get
 * switches on ids 0 to 28 and takes each constructor dependency from the matching provider on
 * singletonComponent. Every dependency is cast to the expected type, so a provider returning
 * another type fails with ClassCastException. An unknown id throws AssertionError carrying the id.
 * fragmentProviders is read only for the application context, which builds FileSaver directly in
 * two cases. Case 19 also loads the bundled prompt builder content and renames its groups before
 * returning the view model.
 */
package co.garrebex.base

import co.garrebex.base.ui.features.img_to_img.gallery.ImageLocalViewModel
import repository.GalleryRepository
import android.content.Context
import art.generate.ArtGenerateService
import app.bookmark.BookmarkStore
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.camera.CameraViewModel
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.home.HomeMenuViewModel
import co.garrebex.base.ui.features.home.HomeViewModel
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.intro.IntroViewModel
import co.garrebex.base.ui.features.language.LanguageViewModel
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.setting.SettingViewModel
import co.garrebex.base.ui.features.splash.SplashViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import co.garrebex.base.ui.features.trending.TrendingViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderState
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import co.garrebex.base.ui.global.ContentVerificationViewModel
import com.bumptech.glide.d_2
import download.AppFileStore
import download.FileWriter
import download.NetworkFileDownloader
import facedetection.TFObjectDetector as FaceRepository
import app.galberio.BoxStoreWrapper as GalbeRioService
import app.galberio.GalbeRioStyleProvider
import app.galberio.BoxStoreHolder as GalbeRioTemplateProvider
import files.FileSaver
import kotlinx.serialization.json.Json
import kotlinx.serialization.ExperimentalSerializationApi
import newfeeds.MenuRepository
import promptbuilder.PromptBuilderContent
import promptbuilder.PromptBuilderProvider
import prompts.PromptHistoryRepository
import providers.Provider
import storage.LocalStorage
import app.startup.LocaleUpdater
import app.startup.AppInitializer as SplashLoader
import app.startup.GlobalCoroutineScope as StoreRepository
import app.startup.StorekitManager
import styles.ArtStyleProvider
import styles.ArtStyleProvider as StyleRepository
import styles.MlStyleProvider
import templates.DiscoveryDataLoader
import app.billing2.ContentVerificationService

/**
 * Each id maps to exactly one view model class, so one instance of this factory only ever produces
 * that class.
 */
class ViewModelFactory(
  val singletonComponent: SingletonComponent,
  val fragmentProviders: FragmentProviders,
  val id: Int,
) : Provider<Any> {
  /**
   * Every call constructs a new view model. The providers decide whether the dependencies are
   * shared between the view models they feed.
   */
  override fun get(): Any {
    return when (id) {
      // The editor takes the generation service, the downloader, the file store and the bookmark
      // store, passed in the order its constructor declares them.
      0 -> AIEditorViewModel(
          singletonComponent.artGenerateServiceProvider.get() as ArtGenerateService,
          singletonComponent.networkFileDownloaderProvider.get() as NetworkFileDownloader,
          singletonComponent.appFileStoreProvider.get() as AppFileStore,
          singletonComponent.bookmarkStoreProvider.get() as BookmarkStore,
      )
      // Needs no dependencies, like FeedbackViewModel in case 12.
      1 -> AdUnlockedViewModel()
      2 -> {
        val storekitManager = singletonComponent.storekitManagerProvider.get() as StorekitManager
        AppPremiumViewModel(storekitManager)
      }
      3 -> {
        val localStorage = singletonComponent.localStorageProvider.get() as LocalStorage
        // AppThemeViewModel starts collecting the stored theme in its constructor, so creating it
        // here already begins reading local storage.
        AppThemeViewModel(localStorage)
      }
      4 -> {
        val artGenerateService = singletonComponent.artGenerateServiceProvider.get() as ArtGenerateService
        // StoreRepository is the imported alias of GlobalCoroutineScope, so that is the type this
        // provider must return.
        val storeRepository = singletonComponent.storeRepositoryProvider.get() as StoreRepository
        val bookmarkStore = singletonComponent.bookmarkStoreProvider.get() as BookmarkStore
        ArtGenerateViewModel(artGenerateService, storeRepository, bookmarkStore)
      }
      5 -> {
        val appFileStore = singletonComponent.appFileStoreProvider.get() as AppFileStore
        CameraViewModel(appFileStore)
      }
      6 -> {
        val contentVerificationService = singletonComponent.contentVerificationServiceProvider.get() as ContentVerificationService
        ContentVerificationViewModel(contentVerificationService)
      }
      7 -> {
        val discoveryDataLoader = singletonComponent.discoveryDataLoaderProvider.get() as DiscoveryDataLoader
        // artStyleProviderProvider is cast to MlStyleProvider here and in cases 15 and 20. The
        // ArtStyleProvider type comes from styleRepositoryProvider in cases 20 and 26.
        val artStyleProvider = singletonComponent.artStyleProviderProvider.get() as MlStyleProvider
        val localStorage = singletonComponent.localStorageProvider.get() as LocalStorage
        DiscoveryViewModel(discoveryDataLoader, artStyleProvider, localStorage)
      }
      8 -> {
        // FileSaver has no provider. It is created from the context held by fragmentProviders'
        // singleton component, so each DownloadViewModel gets its own instance.
        val context: Context = fragmentProviders.singletonComponent.contextModule.context
        val fileSaver = FileSaver(context)
        val networkFileDownloader = singletonComponent.networkFileDownloaderProvider.get() as NetworkFileDownloader
        DownloadViewModel(fileSaver, networkFileDownloader)
      }
      9 -> {
        // The face-swap builder and result screens (cases 9 and 10) both take the service, the
        // file writer and the face repository. Only the builder also takes the network downloader.
        val galbeRioService = singletonComponent.galbeRioServiceProvider.get() as GalbeRioService
        val fileWriter = singletonComponent.fileWriterProvider.get() as FileWriter
        val networkFileDownloader = singletonComponent.networkFileDownloaderProvider.get() as NetworkFileDownloader
        val faceRepository = singletonComponent.faceRepositoryProvider.get() as FaceRepository
        GalbeRioBuilderViewModel(galbeRioService, fileWriter, networkFileDownloader, faceRepository)
      }
      10 -> {
        val galbeRioService = singletonComponent.galbeRioServiceProvider.get() as GalbeRioService
        val fileWriter = singletonComponent.fileWriterProvider.get() as FileWriter
        val faceRepository = singletonComponent.faceRepositoryProvider.get() as FaceRepository
        GalbeRioResultViewModel(galbeRioService, fileWriter, faceRepository)
      }
      11 -> {
        val artGenerateService = singletonComponent.artGenerateServiceProvider.get() as ArtGenerateService
        val galbeRioStyleProvider = singletonComponent.galbeRioStyleProviderProvider.get() as GalbeRioStyleProvider
        // The template provider is BoxStoreHolder, imported under the alias
        // GalbeRioTemplateProvider, and the service in cases 9 and 10 is BoxStoreWrapper.
        val galbeRioTemplateProvider = singletonComponent.galbeRioTemplateProviderProvider.get() as GalbeRioTemplateProvider
        GalbeRioViewModel(artGenerateService, galbeRioStyleProvider, galbeRioTemplateProvider)
      }
      12 -> FeedbackViewModel()
      13 -> {
        val menuRepository = singletonComponent.menuRepositoryProvider.get() as MenuRepository
        HomeMenuViewModel(menuRepository)
      }
      14 -> {
        val localStorage = singletonComponent.localStorageProvider.get() as LocalStorage
        HomeViewModel(localStorage)
      }
      15 -> {
        val artStyleProvider = singletonComponent.artStyleProviderProvider.get() as MlStyleProvider
        val artGenerateService = singletonComponent.artGenerateServiceProvider.get() as ArtGenerateService
        Image2ImageViewModel(artStyleProvider, artGenerateService)
      }
      16 -> {
        singletonComponent.localStorageProvider.get() as LocalStorage
        IntroViewModel()
      }
      17 -> {
        // The language screen gets the locale updater together with local storage, the same
        // LocalStorage type that cases 3, 7, 14, 18 and 24 receive.
        val localeUpdater = singletonComponent.localeUpdaterProvider.get() as LocaleUpdater
        val localStorage = singletonComponent.localStorageProvider.get() as LocalStorage
        LanguageViewModel(localeUpdater, localStorage)
      }
      18 -> {
        val localStorage = singletonComponent.localStorageProvider.get() as LocalStorage
        val storekitManager = singletonComponent.storekitManagerProvider.get() as StorekitManager
        OfferViewModel(localStorage, storekitManager)
      }
      19 -> {
        val promptBuilderProvider = singletonComponent.promptBuilderProviderProvider.get() as PromptBuilderProvider
        // The view model is created first so that its initial state supplies the current
        // selection, which is carried unchanged into the new state below.
        val viewModel = PromptBuilderViewModel()
        val value = viewModel.state.value as PromptBuilderState
        val cache = promptBuilderProvider.cache
        // Loads the bundled prompt builder content once
        // The bundled content is decoded before the cache is touched. A decoding failure throws
        // out of get and leaves the cache empty, so the next call tries again.
        promptBuilderProvider.content()
        val selected = value.selected
        // The state names each group by its key in the bundled content ("subject", ...).
        @OptIn(ExperimentalSerializationApi::class)
        val groups = cache.mapKeys { PromptBuilderContent.serializer().descriptor.getElementName(it.key.ordinal) }
        // The loaded groups replace the initial state before the view model is returned, so the
        // caller first sees the filled state.
        viewModel.setState(PromptBuilderState(groups, selected))
        viewModel
      }
      20 -> {
        val styleRepository = singletonComponent.styleRepositoryProvider.get() as StyleRepository
        val artStyleProvider = singletonComponent.artStyleProviderProvider.get() as MlStyleProvider
        val artGenerateService = singletonComponent.artGenerateServiceProvider.get() as ArtGenerateService
        val promptHistoryRepository = singletonComponent.promptHistoryRepositoryProvider.get() as PromptHistoryRepository
        PromptGenerateViewModel(styleRepository, artStyleProvider, artGenerateService, promptHistoryRepository)
      }
      21 -> {
        // StorekitManager feeds the premium, offer, remove-ads, settings, splash and subscription
        // view models (cases 2, 18, 21, 23, 24 and 25).
        val storekitManager = singletonComponent.storekitManagerProvider.get() as StorekitManager
        RemoveAdsViewModel(storekitManager)
      }
      22 -> {
        val bookmarkStore = singletonComponent.bookmarkStoreProvider.get() as BookmarkStore
        // The saved screen is the only one here that receives the shared Json instance, alongside
        // bookmarks and the downloader.
        val json = singletonComponent.jsonProvider.get() as Json
        val networkFileDownloader = singletonComponent.networkFileDownloaderProvider.get() as NetworkFileDownloader
        SavedViewModel(bookmarkStore, json, networkFileDownloader)
      }
      23 -> {
        val storekitManager = singletonComponent.storekitManagerProvider.get() as StorekitManager
        SettingViewModel(storekitManager)
      }
      24 -> {
        // SplashLoader is the imported alias of app.startup.AppInitializer, which is a different
        // class from the startup.AppInitializer that App calls.
        val splashLoader = singletonComponent.splashLoaderProvider.get() as SplashLoader
        val localStorage = singletonComponent.localStorageProvider.get() as LocalStorage
        val storekitManager = singletonComponent.storekitManagerProvider.get() as StorekitManager
        SplashViewModel(splashLoader, localStorage, storekitManager)
      }
      25 -> {
        val storekitManager = singletonComponent.storekitManagerProvider.get() as StorekitManager
        SubscriptionViewModel(storekitManager)
      }
      26 -> {
        val styleRepository = singletonComponent.styleRepositoryProvider.get() as StyleRepository
        val discoveryDataLoader = singletonComponent.discoveryDataLoaderProvider.get() as DiscoveryDataLoader
        // As in case 8, FileSaver is built from the application context rather than taken from a
        // provider.
        val context: Context = fragmentProviders.singletonComponent.contextModule.context
        val fileSaver = FileSaver(context)
        val networkFileDownloader = singletonComponent.networkFileDownloaderProvider.get() as NetworkFileDownloader
        TemplateDetailViewModel(styleRepository, discoveryDataLoader, fileSaver, networkFileDownloader)
      }
      27 -> {
        val menuRepository = singletonComponent.menuRepositoryProvider.get() as MenuRepository
        TrendingViewModel(menuRepository)
      }
      // GalleryRepository is constructed directly, so this view model takes no dependency from the
      // component.
      28 -> ImageLocalViewModel(GalleryRepository())
      else -> throw AssertionError(id)
    }
  }
}
