/*
 * Sets MainContent as the activity's Compose content and wires the activity into dependency
 * injection. attachBaseContext starts a background task with a fresh LocalStorage. onCreate then
 * applies edge-to-edge bar styling, calls the base onCreate through initViewModelStore, records
 * the activity in ActivityRegistry and blocks screenshots. The ComponentRegistry is created on
 * first use under a lock and serves both getComponent and the ViewModel holder, whose creation
 * extras are set in onCreate and cleared in onDestroy. applyLocale switches the app language from
 * a comma-separated list of language tags.
 */
package co.garrebex.base

import activity.ComponentActivity
import activity.EdgeToEdgeApi28
import activity.EdgeToEdgeApi29
import activity.EdgeToEdgeApi30
import activity.EdgeToEdgeDefaults
import activity.EdgeToEdgeImpl
import activity.SystemBarStyle
import activity.UiModeCheck
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.WindowManager
import androidx.fragment.app.S_2
import androidx.lifecycle.ViewModelProvider
import async.CoroutineHelper
import async.DispatcherHolder
import components.ComponentProvider
import composables.ComposableLambdaImpl
import content.ContentSetter
import app.ads.ipc.EntryPointResolver
import errors.CastErrors
import inject.ComponentRegistry
import inject.ComponentSupplier
import locale.Defaults
import locale.LocaleListHolder
import locales.AppLocaleStore
import operators.ResultCallback
import reflection.TypeTokens
import registry.ActivityRegistry
import savedstate.ViewModelStoreHolder
import storage.LocalStorage
import app.startup.StartupFlows
import app.coroutine.AppCoroutineTask
import viewmodels.HiltMarker
import viewmodels.HiltViewModelFactory
import weakrefs.WeakListIterator
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects

class MainActivity : ComponentActivity(), ComponentProvider {

    /**
     * Holder taken from the ComponentSupplier in initViewModelStore. It stays null until onCreate
     * has run, which is why onDestroy reaches it with a safe call.
     */
    var viewModel: ViewModelStoreHolder? = null

    /**
     * Volatile so that threads reading without the lock see a registry fully built inside the lock
     * in componentRegistry.
     */
    @Volatile
    var registry: ComponentRegistry? = null

    /**
     * Monitor used only for the one-time creation of registry.
     */
    val componentLock = Any()

    // Read and set by MainActivityCallback (Java) as a field.
    @JvmField
    var injected = false

    init {
        // Both are attached in the constructor, so the listener is in place before any context is
        // available and the result callback is registered before onCreate. The launcher returned
        // by registerForActivityResult is not kept.
        addOnContextAvailableListener(MainActivityCallback(this))
        registerForActivityResult(S_2(4), ResultCallback(14))
    }

    /**
     * Creates the registry on this call if nothing has built it yet.
     */
    override fun getComponent(): Any = componentRegistry().component()

    public override fun attachBaseContext(newBase: Context?) {
        // A null base context skips the startup task but is still passed to super below.
        newBase?.let {
            val localStorage = LocalStorage(it, StartupFlows.flow)
            // The task runs on the background dispatcher, so attaching the context does not wait
            // for it. It receives this activity and the base context as given.
            CoroutineHelper.launch(
                CoroutineHelper.scopeOf(DispatcherHolder.background),
                null,
                AppCoroutineTask(localStorage, this, it, null, 25),
                3
            )
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Double-checked creation. The outer check skips the lock once registry exists, and the inner
     * check stops a thread that waited on componentLock from building a second registry. The
     * returned value is therefore never null.
     */
    fun componentRegistry(): ComponentRegistry {
        if (registry == null) {
            synchronized(componentLock) {
                if (registry == null) {
                    registry = ComponentRegistry(this, 0)
                }
            }
        }
        return registry!!
    }

    fun initViewModelStore(savedInstanceState: Bundle?) {
        // This is the only call to the base onCreate, so initViewModelStore must run exactly once
        // for each onCreate.
        super.onCreate(savedInstanceState)
        val componentProvider = componentRegistry().owner as ComponentRegistry
        // Looks up the ComponentSupplier through a ViewModelProvider built for the registry's host
        // and owning activity, and keeps its holder in viewModel.
        val holder = (ComponentRegistry.viewModelProvider(componentProvider.host, componentProvider.owner as MainActivity)
            .get(TypeTokens.kotlinClass(ComponentSupplier::class.java)) as ComponentSupplier).holder
        viewModel = holder
        // Extras are filled only when empty. onDestroy resets them to null, so each new activity
        // instance supplies its own defaultViewModelCreationExtras.
        if (holder.extras == null) {
            val defaultViewModelCreationExtras = defaultViewModelCreationExtras
            if (!holder.isComponentActivity) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            holder.extras = defaultViewModelCreationExtras
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // The base factory becomes the delegate of the HiltViewModelFactory. requireNonNull
            // throws if it is null.
            val delegate: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
            // The activity entry point supplies the view model key map and the singleton component
            // that ViewModelFactory instances draw their dependencies from.
            val injector = EntryPointResolver.get(HiltMarker::class.java, this) as ActivityEntryPoint
            val map = injector.viewModelKeys()
            val holderComponent = ComponentHolder(injector.singletonComponent, injector.fragmentProviders)
            return HiltViewModelFactory(map, Objects.requireNonNull(delegate), holderComponent)
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val detectDarkMode = UiModeCheck.instance
        // The status bar gets zero scrim colours for both themes, and the navigation bar gets the
        // default light and dark scrims. Both read dark mode through the same UiModeCheck.
        val statusBarStyle = SystemBarStyle(0, 0, detectDarkMode)
        val navigationBarStyle = SystemBarStyle(EdgeToEdgeDefaults.lightScrim, EdgeToEdgeDefaults.darkScrim, detectDarkMode)
        val view = window.decorView
        // Both flags come from the same check on the same resources, so they are always equal.
        val statusBarStyle1 = detectDarkMode.invoke(view.resources) as Boolean
        val navigationBarStyle1 = detectDarkMode.invoke(view.resources) as Boolean
        // The first matching branch wins. For example, API 29 uses EdgeToEdgeApi29 and API 27
        // falls through to the base EdgeToEdgeImpl.
        val impl: EdgeToEdgeImpl = when {
            Build.VERSION.SDK_INT >= 30 -> EdgeToEdgeApi30()
            Build.VERSION.SDK_INT >= 29 -> EdgeToEdgeApi29()
            Build.VERSION.SDK_INT >= 28 -> EdgeToEdgeApi28()
            else -> EdgeToEdgeImpl()
        }
        impl.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarStyle1, navigationBarStyle1)
        impl.adjustWindow(window)

        // Edge-to-edge setup above runs before this call, so it runs before the base onCreate.
        initViewModelStore(savedInstanceState)

        // A weak reference keeps the registry from holding a destroyed activity in memory.
        ActivityRegistry.currentActivity = WeakReference(this)
        val iterator = ActivityRegistry.listeners.iterator()
        if (iterator.hasNext()) {
            throw CastErrors.fromIterator(iterator)
        }

        // Blocks screenshots and screen recording
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        val content = MainContent(this, 0)
        ContentSetter.setContent(this, ComposableLambdaImpl(-519129710, content, true))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Only the extras set in initViewModelStore are cleared; the holder itself stays in
        // viewModel.
        viewModel?.extras = null
    }

    public override fun onResume() {
        super.onResume()
    }

    companion object {

        @JvmStatic
        fun applyLocale(activity: MainActivity, languageCode: String?, base: Context) {
            val localeList: Defaults
            if (Build.VERSION.SDK_INT >= 33) {
                val localeManager: LocaleManager =
                    base.getSystemService(LocaleManager::class.java)!!
                localeManager.setApplicationLocales(LocaleList.forLanguageTags(languageCode))
            } else {
                localeList = if (languageCode != null && !languageCode.isEmpty()) {
                    // For example, "en,fr" splits into ["en", "fr"] and becomes a two-entry
                    // LocaleList in that order. A null or empty code selects Defaults.empty
                    // instead.
                    val langs = languageCode.split(",").toTypedArray()

                    val locales = Array(langs.size) {
                        Locale.forLanguageTag(langs[it])
                    }
                    Defaults(LocaleListHolder(LocaleList(*locales)))
                } else {
                    Defaults.empty
                }
                Objects.requireNonNull(localeList)
                if (Build.VERSION.SDK_INT >= 33) {
                    val iterator = WeakListIterator(AppLocaleStore.delegates)
                    while (iterator.hasNext()) {
                        if ((iterator.next() as WeakReference<*>).get() != null) {
                            throw ClassCastException()
                        }
                    }
                } else if (localeList != AppLocaleStore.locales) {
                    synchronized(AppLocaleStore.lock) {
                        AppLocaleStore.locales = localeList
                        val iterator = WeakListIterator(AppLocaleStore.delegates)
                        while (iterator.hasNext()) {
                            if ((iterator.next() as WeakReference<*>).get() != null) {
                                throw ClassCastException()
                            }
                        }
                    }
                }
            }

            // With "en,fr" this is the locale for "en". A null code gives an empty tag.
            val locale: Locale = Locale.forLanguageTag(languageCode?.split(",")?.first() ?: "")
            // In every branch the process default locale and the base resources are then switched
            // to the first code of the list.
            Locale.setDefault(locale)
            val res: Resources = base.getResources()
            // Works on a copy, so setLocale does not alter the configuration object the resources
            // currently hold.
            val config = Configuration(res.getConfiguration())
            config.setLocale(locale)
            val newContext = base.createConfigurationContext(config)
            // updateConfiguration writes the new locale back into base's own Resources, so code
            // that keeps using base sees the new language, not only newContext.
            res.updateConfiguration(newContext.getResources().getConfiguration(), newContext.getResources().getDisplayMetrics())
        }
    }
}
