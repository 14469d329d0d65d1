package app.art.callbacks

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.pager.PagerState
import android.content.Context
import app.art.imageresult.ImageStyleSelectHandler
import app.art.promptresult.PromptStyleSelectHandler
import app.art.scaffold.AppScaffold
import app.art.toolbar.ToolbarContent
import app.art.ui.ArtComponents
import app.art.ui.TabSelectHandler
import app.art.ui.TopBarContent
import app.billing.PurchaseState
import app.home.HomeBannerState
import app.result.arg.ResultViewArg
import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.home.BannerClickHandler
import co.garrebex.base.ui.features.home.HomeSection
import co.garrebex.base.ui.features.home.HomeTab
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import co.garrebex.base.ui.features.language.LanguageListContent
import co.garrebex.base.ui.features.language.LanguageState
import co.garrebex.base.ui.features.language.LanguageViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import com.google.android.gms.internal.measurement.h2_2

/**
 * The variants of [ResultContent] that stay out of the build, moved as they are: the result and
 * image-to-image style pickers (0, 2: their select handlers exist nowhere), the home banner and tab
 * bar (1: `HomeSection.TabBar` over a `HomeTab` that exists nowhere) and the language screen's
 * frame (3: `AppScaffold.Screen`, `TopBarContent` 14, `ToolbarContent`). Same constructors and `when`.
 */
class ResultContentUnbuilt : Be.n_2<Any?, Any?, Any?> {
    /**
     * variant picks the branch in invoke. The generic slots arg, model, holder and extra hold
     * different types per variant, so each constructor must put every value in the slot that
     * invoke casts for that variant.
     */
    @JvmField val variant: Int
    @JvmField val arg: Any?
    @JvmField val uiState: O0.a0_2<*>
    @JvmField val model: Any?
    @JvmField val isPremium: Boolean
    @JvmField val scope: CoroutineScope
    @JvmField val holder: Any?
    @JvmField val extra: Any?
    @JvmField val navController: NavHostController

    /**
     * Variant 4, handled by the else branch of invoke: prompt goes in arg, styles in model,
     * sheetState in holder and viewModel in extra. prompt must be non-null by the time invoke runs.
     */
    constructor(
        prompt: ArtPromptDTO?,
        uiState: O0.a0_2<*>,
        styles: List<*>?,
        isPremium: Boolean,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState?,
        viewModel: PromptGenerateViewModel?,
        navController: NavHostController
    ) {
        variant = 4
        arg = prompt
        this.uiState = uiState
        model = styles
        this.isPremium = isPremium
        this.scope = scope
        holder = sheetState
        extra = viewModel
        this.navController = navController
    }

    /**
     * Each branch casts the slots back to the types its constructor stored, and a mismatch throws
     * ClassCastException. Every branch returns ne.C_2.a.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val result = arg as GenerateResult?
                val sheetState = holder as ModalBottomSheetState?
                val viewModel = model as Image2ImageViewModel?
                val resultArg = extra as ResultViewArg?
                val composer = composerArg as O0.o_2
                val changed = changedArg as Int
                // (changed and 3) != 2 is false only when the low two bits equal 2. changed = 2 or
                // 6 gives false, and 0, 1 or 3 give true. When P returns false the body is skipped
                // and S is called instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.c_2.c
                    val state = uiState
                    val styles = (state.value as ImagePromptState).artStyles
                    val style = result?.promptDTO?.style
                    val styleTags = (state.value as ImagePromptState).styleTags
                    val coroutineScope = scope
                    val scopeChanged = composer.h(coroutineScope) or composer.h(sheetState)
                    val premium = isPremium
                    // Every value the handler captures is part of this check, so a new handler is
                    // built whenever any of them changes.
                    val stateChanged = scopeChanged or composer.g(premium) or composer.f(state) or composer.h(viewModel)
                    val nav = navController
                    val anyChanged = stateChanged or composer.h(nav) or composer.h(resultArg)
                    var onStyleSelect = composer.K()
                    // Otherwise the object returned by composer.K() is reused. O0.k_2.a in that
                    // slot means nothing has been stored yet.
                    if (anyChanged || onStyleSelect === O0.k_2.a) {
                        val handler = StyleSelectHandler(coroutineScope, premium, viewModel, sheetState, state, nav, resultArg, 0)
                        composer.j0(handler)
                        onStyleSelect = handler
                    }
                    @Suppress("UNCHECKED_CAST")
                    ArtComponents.ArtStylePicker(
                        modifier, styles, style, premium, null, styleTags,
                        onStyleSelect as Be.k_2<Any?, Any?>, composer, 6
                    )
                } else {
                    composer.S()
                }
                return ne.C_2.a
            }
            1 -> {
                val showBanner = arg as Boolean?
                val purchaseState = holder as PurchaseState?
                val tabs = model as List<*>
                val pagerState = extra as z0.x_2
                val composer = composerArg as O0.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Column node: measure policy, locals and modifier are applied by hand
                    val measurePolicy = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.l()
                    val modifierCompanion = a1.m_2.a
                    val modifier = a1.a_2.c(composer, modifierCompanion)
                    val constructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.K() != compositeKeyHash) {
                        ed.a_2.p(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, modifier)
                    val premium = isPremium
                    val empty = O0.k_2.a
                    // Each side of this if calls Y with its own constant key, and the single
                    // p(false) after it closes both.
                    if (!premium) {
                        composer.Y(1789990958)
                        val nav = navController
                        val bannerChanged = composer.h(nav) or composer.f(showBanner)
                        var onBannerClick = composer.K()
                        if (bannerChanged || onBannerClick === empty) {
                            onBannerClick = BannerClickHandler(nav, showBanner, 0)
                            composer.j0(onBannerClick)
                        }
                        // Without a purchase state the banner falls back to a discount of 50.
                        @Suppress("UNCHECKED_CAST")
                        HomeSection.DiscountBanner(
                            h2_2.g(3, onBannerClick as Be.a_2<Any?>, modifierCompanion, false),
                            (uiState.value as HomeBannerState).bannerInfo,
                            if (purchaseState != null) purchaseState.offer.discount else 50,
                            composer, 0
                        )
                    } else {
                        composer.Y(1777122610)
                    }
                    composer.p(false)
                    // pagerState.j() must be a valid index into tabs, or the list access throws
                    // IndexOutOfBoundsException.
                    val selectedTab = tabs[pagerState.j()] as HomeTab
                    val coroutineScope = scope
                    val tabChanged = composer.h(coroutineScope) or composer.f(pagerState) or composer.h(tabs)
                    var onTabSelect = composer.K()
                    // The tab handler is rebuilt only when the scope, the pager state or tabs
                    // change.
                    if (tabChanged || onTabSelect === empty) {
                        onTabSelect = TabSelectHandler(12, coroutineScope, pagerState, tabs)
                        composer.j0(onTabSelect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    HomeSection.TabBar(tabs, selectedTab, onTabSelect as Be.k_2<Any?, Any?>, composer, 0)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return ne.C_2.a
            }
            2 -> {
                val styles = arg as List<*>?
                val prompt = extra as ArtPromptDTO
                val sheetState = holder as ModalBottomSheetState?
                val viewModel = model as Image2ImageViewModel?
                val composer = composerArg as O0.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Unlike variants 0 and 4, this branch emits a 50-unit vertical space before
                    // the picker.
                    ArtComponents.VerticalSpace(50.0f, composer, 6, 0)
                    val modifier = androidx.compose.foundation.layout.c_2.c
                    val style = prompt.style
                    val styleTags = (uiState.value as ImagePromptState).styleTags
                    val coroutineScope = scope
                    val scopeChanged = composer.h(coroutineScope) or composer.h(sheetState)
                    val premium = isPremium
                    // Unlike variant 0, uiState is left out of this check because
                    // ImageStyleSelectHandler is not given it.
                    val stateChanged = scopeChanged or composer.g(premium) or composer.h(viewModel)
                    val nav = navController
                    val anyChanged = stateChanged or composer.h(nav)
                    var onStyleSelect = composer.K()
                    if (anyChanged || onStyleSelect === O0.k_2.a) {
                        val handler = ImageStyleSelectHandler(coroutineScope, premium, viewModel, nav, sheetState)
                        composer.j0(handler)
                        onStyleSelect = handler
                    }
                    @Suppress("UNCHECKED_CAST")
                    ArtComponents.ArtStylePicker(
                        modifier, styles, style, premium, null, styleTags,
                        onStyleSelect as Be.k_2<Any?, Any?>, composer, 6
                    )
                } else {
                    composer.S()
                }
                return ne.C_2.a
            }
            3 -> {
                val languageState = arg as LanguageState?
                val languages = holder as List<*>?
                val viewModel = model as LanguageViewModel?
                val context = extra as Context?
                val composer = composerArg as O0.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val nav = navController
                    // The top bar, the toolbar and the list content are each wrapped with W0.e_2.e
                    // under their own constant key.
                    AppScaffold.Screen(
                        null, null,
                        W0.e_2.e(1348256447, composer, TopBarContent(14, languageState, nav)),
                        W0.e_2.e(-2019956096, composer, ToolbarContent(isPremium, 5)),
                        0L, null, 0, null, null,
                        W0.e_2.e(
                            1658956337, composer,
                            LanguageListContent(languageState, languages, viewModel, context, scope, nav, uiState)
                        ),
                        composer, 3456, 1011
                    )
                } else {
                    composer.S()
                }
                return ne.C_2.a
            }
            else -> throw IllegalStateException("ResultContent variant $variant is built")
        }
    }

    /**
     * Variant 3: languageState goes in arg, languages in holder, viewModel in model and context in
     * extra.
     */
    constructor(
        languageState: LanguageState?,
        navController: NavHostController,
        isPremium: Boolean,
        languages: List<*>?,
        viewModel: LanguageViewModel?,
        context: Context?,
        scope: CoroutineScope,
        uiState: O0.a0_2<*>
    ) {
        variant = 3
        arg = languageState
        this.navController = navController
        this.isPremium = isPremium
        holder = languages
        model = viewModel
        extra = context
        this.scope = scope
        this.uiState = uiState
    }

    /**
     * Variant 0: result goes in arg, sheetState in holder, viewModel in model and resultArg in
     * extra. Only parameter order tells the constructors apart, so reordering arguments can select
     * a different variant.
     */
    constructor(
        result: GenerateResult?,
        isPremium: Boolean,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState?,
        uiState: O0.a0_2<*>,
        viewModel: Image2ImageViewModel?,
        navController: NavHostController,
        resultArg: ResultViewArg?
    ) {
        variant = 0
        arg = result
        this.isPremium = isPremium
        this.scope = scope
        holder = sheetState
        this.uiState = uiState
        model = viewModel
        this.navController = navController
        extra = resultArg
    }

    /**
     * Variant 2: styles goes in arg, prompt in extra, sheetState in holder and viewModel in model.
     */
    constructor(
        styles: List<*>?,
        prompt: ArtPromptDTO?,
        isPremium: Boolean,
        uiState: O0.a0_2<*>,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState?,
        viewModel: Image2ImageViewModel?,
        navController: NavHostController
    ) {
        variant = 2
        arg = styles
        extra = prompt
        this.isPremium = isPremium
        this.uiState = uiState
        this.scope = scope
        holder = sheetState
        model = viewModel
        this.navController = navController
    }

    /**
     * Variant 1: showBanner goes in arg, purchaseState in holder, tabs in model and pagerState in
     * extra.
     */
    constructor(
        isPremium: Boolean,
        navController: NavHostController,
        showBanner: Boolean?,
        purchaseState: PurchaseState?,
        tabs: List<*>?,
        pagerState: PagerState?,
        scope: CoroutineScope,
        uiState: O0.a0_2<*>
    ) {
        variant = 1
        this.isPremium = isPremium
        this.navController = navController
        arg = showBanner
        holder = purchaseState
        model = tabs
        extra = pagerState
        this.scope = scope
        this.uiState = uiState
    }
}
