package co.garrebex.base.ui.features.art_generate

// The settings-card variant (1) of ArtGenerateContentLambda, which can't compile here (README), as
// the first commit wrote it; this file is not in the build. The built class keeps variant 0.

import android.content.Context
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.home.HomeNavigationAction
import co.garrebex.base.ui.features.offer.OfferSubscriptionAction
import co.garrebex.base.ui.features.setting.SettingsRows
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import common.ContextAction
import app.art.ui.NavigationAction
import app.art.ui.RatingStateCallback
import common.Spacers
import app.feedback.ui.RatingDialogs
import app.startup.SupportedLanguages
import theme.AppColors
import theme.AppTheme
import theme.ThemeMode
import widget.ArtWidgets

/* Shared composable body: variant 0 draws the art generate content, variant 1 the settings card */
class ArtGenerateContentLambdaUnbuilt : Be.o_2 {
    /**
     * Selects the body that invoke runs: 0 for the art generate content, 1 for the settings card.
     * Each constructor fixes it, and the fields below are read by the casts that match it.
     */
    val variant: Int
    /**
     * The shared fields are typed Any and hold different types per variant. A value of the wrong
     * type makes the cast in invoke throw ClassCastException.
     */
    val stateOrShape: Any
    val navController: q4.x_2
    val uiStateOrThemeMode: Any
    val viewModel: Any
    val promptOrContext: Any
    val styleOrLanguage: Any

    /**
     * Settings card variant (1): shape, theme mode, subscription view model, context and language
     * code fill the shared fields in that order.
     */
    constructor(
        shape: B0.d_2,
        navController: q4.x_2,
        themeMode: ThemeMode,
        subscriptionViewModel: SubscriptionViewModel,
        context: Context,
        languageCode: String
    ) {
        variant = 1
        this.stateOrShape = shape
        this.navController = navController
        this.uiStateOrThemeMode = themeMode
        this.viewModel = subscriptionViewModel
        this.promptOrContext = context
        this.styleOrLanguage = languageCode
    }

    /**
     * p2 is the composer and p3 the changed bit mask; p1 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            else -> {
                val cardShape = stateOrShape as B0.d_2
                val themeMode = uiStateOrThemeMode as ThemeMode
                val subscriptionViewModel = viewModel as SubscriptionViewModel
                val context = promptOrContext as Context
                val languageCode = styleOrLanguage as String
                val composer = p2 as O0.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    L0.o0_2.a(
                        a.a_2.w(2131951892, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(
                            AppTheme.typography().caption,
                            h1.p_2.b(AppColors.instance.text(), 0.47f),
                            0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    Spacers.VerticalSpacer(8.0f, composer, 6, 0)
                    // The background and the border below use the same cardShape, so the fill and
                    // the 1.5 border stroke follow one outline.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(a1.m_2.a, 1.0f),
                        AppColors.instance.surface(),
                        cardShape
                    )
                    // Border colour is the theme border at 0.56 alpha; the caption above uses text
                    // colour at 0.47 alpha.
                    val borderedModifier = De.a_2.c(
                        1.5f,
                        h1.p_2.b(AppColors.instance.border(), 0.56f),
                        backgroundModifier,
                        cardShape
                    )
                    // emit the settings card Column node
                    val columnPolicy = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.l()
                    val columnModifier = a1.a_2.c(composer, borderedModifier)
                    val nodeConstructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, columnPolicy)
                    O0.b_2.w(z1.j_2.e, composer, columnLocals)
                    val setHash = z1.j_2.g
                    if (composer.O || composer.K() != columnHash) {
                        ed.a_2.p(columnHash, composer, columnHash, setHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, columnModifier)

                    // The first language whose locale.language equals languageCode wins. With no
                    // match, the fallback resource below is shown.
                    val matchedLanguage = SupportedLanguages.languages.firstOrNull {
                        it.locale.language == languageCode
                    }
                    val languageName = a.a_2.w(matchedLanguage?.nameRes ?: 2131951805, composer)
                    val navController = navController
                    // Each remembered callback does its own change check on navController, paired
                    // with its own K() slot. Merging the two checks would shift which slot each
                    // one reads.
                    val navChanged = composer.h(navController)
                    var onLanguage = composer.K()
                    val empty = O0.k_2.a
                    if (navChanged || onLanguage === empty) {
                        onLanguage = HomeNavigationAction(navController, 11)
                        composer.j0(onLanguage)
                    }
                    SettingsRows.LanguageOptionRow(languageName, onLanguage as Be.a_2, composer, 0)

                    // Theme mode uses the same navController as the language row but is stored in
                    // a separate slot, built with 12 instead of 11.
                    val navChangedForTheme = composer.h(navController)
                    var onThemeMode = composer.K()
                    if (navChangedForTheme || onThemeMode === empty) {
                        onThemeMode = HomeNavigationAction(navController, 12)
                        composer.j0(onThemeMode)
                    }
                    SettingsRows.ThemeModeOptionRow(themeMode, onThemeMode as Be.a_2, composer, 0)

                    val subscriptionTitle = a.a_2.w(2131952228, composer)
                    val viewModelChanged = composer.h(subscriptionViewModel)
                    var onSubscription = composer.K()
                    // Rebuilt only when the subscription view model changes or the slot is empty.
                    if (viewModelChanged || onSubscription === empty) {
                        onSubscription = OfferSubscriptionAction(subscriptionViewModel, 1)
                        composer.j0(onSubscription)
                    }
                    SettingsRows.SettingsOptionRow(
                        subscriptionTitle, false, onSubscription as Be.a_2,
                        SettingsRows.subscriptionIcon, null, composer, 3072, 18
                    )

                    val firstContextTitle = a.a_2.w(2131952290, composer)
                    val contextChanged = composer.h(context)
                    var onFirstContextAction = composer.K()
                    if (contextChanged || onFirstContextAction === empty) {
                        onFirstContextAction = ContextAction(context, 7)
                        composer.j0(onFirstContextAction)
                    }
                    SettingsRows.SettingsOptionRow(
                        firstContextTitle, false, onFirstContextAction as Be.a_2,
                        SettingsRows.contextActionIcon, null, composer, 3072, 18
                    )

                    val secondContextTitle = a.a_2.w(2131952200, composer)
                    // The context is checked again for the second action, so each ContextAction (7
                    // and 8) is kept in and refreshed from its own slot.
                    val contextChangedAgain = composer.h(context)
                    var onSecondContextAction = composer.K()
                    if (contextChangedAgain || onSecondContextAction === empty) {
                        onSecondContextAction = ContextAction(context, 8)
                        composer.j0(onSecondContextAction)
                    }
                    SettingsRows.SettingsOptionRow(
                        secondContextTitle, false, onSecondContextAction as Be.a_2,
                        SettingsRows.secondContextActionIcon, null, composer, 3120, 16
                    )
                    // Ends the card column opened above with p(true), unlike the p(false) used to
                    // close the keyed groups.
                    composer.p(true)
                } else {
                    composer.S()
                }
                return ne.C_2.a
            }
        }
    }
}
