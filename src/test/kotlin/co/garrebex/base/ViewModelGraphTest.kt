/*
 * Checks the view models that SingletonComponent's graph builds, first by id through
 * FragmentProviders and then by class through the activity's HiltViewModelFactory. Before each
 * test, BackendStandIn is started and BackendUrls.PROPERTY is pointed at it before the component
 * is built. After each test, every built view model's scope is cancelled, the ObjectBox store is
 * closed, the property is cleared and the backend is stopped. One test ties the id order to the
 * factory's key list, one reads the prompt builder's starting state, and one shows the activity
 * factory building keyed view models itself and handing other classes to its delegate.
 */
package co.garrebex.base

import co.garrebex.base.ui.features.img_to_img.gallery.ImageLocalViewModel
import A1.q0_2
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import app.ads.ipc.EntryPointResolver
import app.network.BackendUrls
import art.generate.ArtGenerateService
import backend.BackendStandIn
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
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import co.garrebex.base.ui.global.ContentVerificationViewModel
import components.ComponentProvider
import io.objectbox.BoxStore
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodels.HiltMarker
import viewmodels.HiltViewModelFactory

/** The view models built by the graph: ViewModelFactory by id, and the activity's factory by class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelGraphTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendStandIn
    private lateinit var component: SingletonComponent
    /**
     * Every view model built is kept here so that tearDown can cancel its scope.
     */
    private val viewModels = mutableListOf<ViewModel>()

    // Any start-up loads of the view models go to the backend stand-in.
    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty(BackendUrls.PROPERTY, backend.url)
        // Built only after the property is set, so services the component builds point at the
        // backend above.
        component = SingletonComponent(q0_2(context))
    }

    @After
    fun tearDown() {
        // As when their screens close, so no collection outlives the test.
        viewModels.forEach { it.viewModelScope.cancel() }
        (component.provider18.get() as BoxStore).close()
        System.clearProperty(BackendUrls.PROPERTY)
        backend.stop()
    }

    private fun build(id: Int): ViewModel {
        // A new FragmentProviders over the shared component on each call, so each call gives a new
        // view model built on the same singletons.
        val providers = FragmentProviders(component, ServiceComponentImpl(component))
        return (providers.holders()[id].get() as ViewModel).also { viewModels += it }
    }

    @Test
    fun eachIdBuildsTheViewModelItsKeyNames() {
        // Class names in id order, 0 to 28. The same list must come back both from building each
        // id and from the activity's key list.
        val expected = listOf(
            AIEditorViewModel::class, AdUnlockedViewModel::class, AppPremiumViewModel::class,
            AppThemeViewModel::class, ArtGenerateViewModel::class, CameraViewModel::class,
            ContentVerificationViewModel::class, DiscoveryViewModel::class, DownloadViewModel::class,
            GalbeRioBuilderViewModel::class, GalbeRioResultViewModel::class, GalbeRioViewModel::class,
            FeedbackViewModel::class, HomeMenuViewModel::class, HomeViewModel::class,
            Image2ImageViewModel::class, IntroViewModel::class, LanguageViewModel::class,
            OfferViewModel::class, PromptBuilderViewModel::class,
            PromptGenerateViewModel::class, RemoveAdsViewModel::class, SavedViewModel::class,
            SettingViewModel::class, SplashViewModel::class, SubscriptionViewModel::class,
            TemplateDetailViewModel::class, TrendingViewModel::class, ImageLocalViewModel::class,
        ).map { it.java.name }
        val keys = ViewModelMapProvider(component, ServiceComponentImpl(component)).a().classNames

        // Builds 29 view models, one per id, and each is added to viewModels for teardown.
        assertEquals(expected, (0..28).map { build(it).javaClass.name })
        // The key list read through ViewModelMapProvider must name the same classes in the same
        // order, so an id and a key agree.
        assertEquals(expected, keys)
    }

    @Test
    fun thePromptBuilderStartsWithTheBundledGroupsAndNothingSelected() {
        val state = (build(19) as PromptBuilderViewModel).state.value

        // Seven groups in this order, whose sizes sum to 4+4+4+3+4+4+4 = 27 entries.
        assertEquals(listOf("subject", "keywords", "style", "artist", "composition", "lighting", "color"), state.promptsGroups.keys.toList())
        assertEquals(listOf(4, 4, 4, 3, 4, 4, 4), state.promptsGroups.values.map { it.size })
        assertEquals(emptyMap<String, String>(), state.selected)
    }

    @Test
    fun theActivityFactoryBuildsKeyedViewModelsFromTheGraphAndHandsOthersOn() {
        // The activity's component, reached as MainActivity reaches it: through its holder.
        val activityComponent = ViewModelMapProvider(component, ServiceComponentImpl(component))
        val activity = object : ComponentProvider {
            override fun getComponent(): Any = activityComponent
        }
        // Resolved with HiltMarker from the activity's component and cast to ActivityEntryPoint.
        // That entry point supplies the keys, the singleton component and the fragment providers
        // used below.
        val injector = EntryPointResolver.get(HiltMarker::class.java, activity) as ActivityEntryPoint
        val handedOn = mutableListOf<Class<*>>()
        // Records each class handed to it and returns a new PlainViewModel cast to the requested
        // type. The cast fails for any class other than PlainViewModel.
        val delegate = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                handedOn += modelClass
                return modelClass.cast(PlainViewModel())
            }
        }
        // Keyed classes are built through the holder of the singleton component and fragment
        // providers; all other classes go to delegate.
        val factory = HiltViewModelFactory(
            injector.viewModelKeys(), delegate, ComponentHolder(injector.singletonComponent, injector.fragmentProviders),
        )
        // A fresh ViewModelStore, so no earlier instance can be reused.
        val owner = ViewModelProvider(ViewModelStore(), factory)

        // owner keeps this instance in its store. The direct factory.create call on the next line
        // bypasses the store, so it returns a second, separate instance.
        val art = owner[ArtGenerateViewModel::class.java].also { viewModels += it }
        val other = factory.create(ArtGenerateViewModel::class.java, CreationExtras.Empty).also { viewModels += it }
        // Not in the key list, so this request goes to delegate and is recorded in handedOn.
        owner[PlainViewModel::class.java]

        // Each is new, built on the component's singletons.
        assertNotSame(art, other)
        // The view model holds the component's ArtGenerateService singleton itself.
        assertSame(component.artGenerateServiceProvider.get() as ArtGenerateService, art.apiService)
        assertSame(art.apiService, other.apiService)
        // Only PlainViewModel reached the delegate; neither ArtGenerateViewModel build did.
        assertEquals(listOf<Class<*>>(PlainViewModel::class.java), handedOn)
    }

    /** A view model the graph does not know. */
    class PlainViewModel : ViewModel()
}
