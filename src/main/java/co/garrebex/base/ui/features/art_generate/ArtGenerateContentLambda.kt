/*
 * Holds one of two fixed sets of six values, chosen by whichever constructor runs, and draws UI
 * from them when invoke is called with a composer in p2 and change flags in p3. Variant 0 builds a
 * Box and nested Columns containing the prompt text, then either a generating animation or a
 * spacer depending on ArtState.isAbandoned, then a leave-confirmation dialog wired to navigation
 * and the art view model. Variant 1 builds a settings card with a header and rows for language,
 * theme mode, purchase restore, terms and privacy policy. Each callback object is read from
 * composer.K() and is replaced and passed to j0 only when composer.h returns true for a captured
 * argument, or when K() returned O0.k_2.a.
 */
package co.garrebex.base.ui.features.art_generate

import androidx.navigation.NavHostController
import androidx.compose.foundation.shape.RoundedCornerShape
import co.garrebex.base.R
import O0.*
import co.garrebex.base.data.ArtPromptDTO
import app.art.ui.NavigationAction
import app.art.ui.RatingStateCallback
import common.Spacers
import app.feedback.ui.RatingDialogs
import theme.AppTheme
import widget.ArtWidgets
import K1.a
import android.content.Context
import co.garrebex.base.ui.features.home.HomeNavigationAction
import co.garrebex.base.ui.features.offer.OfferSubscriptionAction
import co.garrebex.base.ui.features.setting.SettingsRows
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import app.art.ui.LinkActions as ContextAction
import app.startup.Language
import app.startup.SupportedLanguages
import theme.AppColors
import theme.ThemeMode

/* Shared composable body: variant 0 draws the art generate content, variant 1 the settings card */
class ArtGenerateContentLambda : Be.o_2<Any?, Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to 0 or 1. invoke treats any value other than 0 as the
     * settings variant, so every field below must hold the type that its variant's casts expect.
     */
    val variant: Int
    /**
     * In variant 0 this holds the confirmation dialog state. In variant 1 it holds the card shape,
     * which is used for both the background and the border.
     */
    val stateOrShape: Any
    val navController: NavHostController
    /**
     * Variant 0 stores artState here rather than in viewModel, even though artViewModel comes
     * before artState in that constructor's parameters. Variant 1 stores the ThemeMode here.
     */
    val uiStateOrThemeMode: Any
    /**
     * This holds ArtGenerateViewModel in variant 0 and SubscriptionViewModel in variant 1. In both
     * variants it goes through composer.h before its callback is rebuilt.
     */
    val viewModel: Any
    /**
     * In variant 0 this is the ArtPromptDTO whose prompt text is shown. In variant 1 it is the
     * Context handed to both link rows.
     */
    val promptOrContext: Any
    /**
     * In variant 0 this is the text style for the prompt. In variant 1 it is the language code,
     * which invoke compares by plain string equality with each supported language's
     * locale.language.
     */
    val styleOrLanguage: Any

    /**
     * Art content variant (0): the dialog state (O0.a0_2) and the art state (O0.S0_2) are both
     * states, so swapping them compiles but breaks the casts in invoke.
     */
    constructor(
        dialogState: O0.a0_2<Any?>,
        navController: NavHostController,
        artViewModel: ArtGenerateViewModel,
        artState: O0.S0_2<Any?>,
        artPrompt: ArtPromptDTO,
        promptStyle: K1.K_2
    ) {
        variant = 0
        this.stateOrShape = dialogState
        this.navController = navController
        this.viewModel = artViewModel
        this.uiStateOrThemeMode = artState
        this.promptOrContext = artPrompt
        this.styleOrLanguage = promptStyle
    }

    /**
     * This is the settings variant. The match on languageCode is exact and case-sensitive: a value
     * such as "en-US" only matches an entry whose locale.language is exactly "en-US".
     */
    constructor(
        shape: RoundedCornerShape,
        navController: NavHostController,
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
     * p2 must be an O0.o_2 and p3 an Int, or the casts throw ClassCastException. Both variants
     * return ne.C_2.a whether or not anything was drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val dialogState = stateOrShape as O0.a0_2<Any?>
                val artViewModel = viewModel as ArtGenerateViewModel
                val artState: O0.S0_2<Any?> = uiStateOrThemeMode as O0.S0_2<Any?>
                val artPrompt = promptOrContext as ArtPromptDTO
                val promptStyle = styleOrLanguage as K1.K_2
                val composer = p2 as O0.o_2
                val changed = p3 as Int
                // Drawing proceeds only when composer.P returns true; otherwise the else branch
                // calls composer.S(). The second argument is false only when the 0x11 bits of
                // changed equal exactly 16. For example, changed = 16 gives P(0, false), changed =
                // 17 gives P(1, true) and changed = 0 gives P(0, true).
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val fillMax = androidx.compose.foundation.layout.c_2.c
                    // Only the Box gets t0.c_2.n() in front of fillMax; the Columns below are
                    // built without it.
                    val rootModifier = t0.c_2.n().then(fillMax)
                    val boxPolicy = t0.q_2.d(a1.c_2.h, false)
                    // This is read before c0() and later compared with composer.K() to decide
                    // whether the hash setter runs.
                    val boxHash = composer.P
                    val boxLocals = composer.l()
                    val boxModifier = a1.a_2.c(composer, rootModifier)
                    val nodeConstructor = z1.j_2.b
                    // emit the Box node
                    composer.c0()
                    // Every node in this class repeats the same sequence verbatim. It calls c0(),
                    // then k(nodeConstructor) when composer.O is true or m0() when it is false,
                    // then writes the measure policy, locals, hash and modifier. A change to one
                    // copy of this sequence should be mirrored in the others.
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    O0.b_2.w(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = z1.j_2.e
                    O0.b_2.w(setLocals, composer, boxLocals)
                    val setHash = z1.j_2.g
                    // The hash setter runs only when composer.O is true or when composer.K()
                    // differs from boxHash. The policy, locals and modifier writes around it run
                    // every time.
                    if (composer.O || composer.K() != boxHash) {
                        ed.a_2.p(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = z1.j_2.d
                    O0.b_2.w(setModifier, composer, boxModifier)

                    // emit the outer Column node
                    val columnPolicy = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.l()
                    // The outer Column takes fillMax alone rather than rootModifier.
                    val columnModifier = a1.a_2.c(composer, fillMax)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    O0.b_2.w(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnHash) {
                        ed.a_2.p(columnHash, composer, columnHash, setHash)
                    }
                    O0.b_2.w(setModifier, composer, columnModifier)

                    // This throws ClassCastException if artState.value is not an ArtState. The
                    // result only decides whether AbandonedEffect is called; the content further
                    // down reads isAbandoned again.
                    val abandoned = (artState.value as ArtState).isAbandoned
                    val navController = navController
                    val empty = O0.k_2.a
                    if (abandoned) {
                        // Each branch calls Y with its own key, and both share the single p(false)
                        // that follows. Every path therefore makes exactly one Y call before that
                        // p(false).
                        composer.Y(-1748182424)
                        val navChanged = composer.h(navController)
                        var onAbandoned = composer.K()
                        // NavigationAction(navController, 20) is rebuilt only if
                        // composer.h(navController) returned true or K() returned O0.k_2.a.
                        // Otherwise the object read from K() is what AbandonedEffect receives.
                        if (navChanged || onAbandoned === empty) {
                            onAbandoned = NavigationAction(navController, 20)
                            composer.j0(onAbandoned)
                        }
                        ArtWidgets.AbandonedEffect(onAbandoned as Be.a_2<*>, composer, 0)
                    } else {
                        composer.Y(-1758926838)
                    }
                    composer.p(false)

                    val modifierCompanion = a1.m_2.a
                    val contentModifier =
                        androidx.compose.foundation.layout.c_2.c(t0.x_2.a(modifierCompanion), 1.0f)
                    // emit the centered content Column node
                    val contentPolicy = t0.v_2.a(t0.l.f, a1.c_2.n, composer, 54)
                    val contentHash = composer.P
                    val contentLocals = composer.l()
                    val contentNodeModifier = a1.a_2.c(composer, contentModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, contentPolicy)
                    O0.b_2.w(setLocals, composer, contentLocals)
                    if (composer.O || composer.K() != contentHash) {
                        ed.a_2.p(contentHash, composer, contentHash, setHash)
                    }
                    O0.b_2.w(setModifier, composer, contentNodeModifier)

                    // Inside the content Column the order is: a 24 spacer, the prompt text, then
                    // either the animation with its label or a second 24 spacer, and finally the
                    // j_2.a call.
                    Spacers.VerticalSpacer(24.0f, composer, 6, 0)
                    // This shows artPrompt.prompt in the promptStyle that was given to the
                    // constructor.
                    L0.o0_2.a(
                        artPrompt.prompt,
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.a_2.o(modifierCompanion, 16.0f, 0.0f, 2),
                            1.0f
                        ),
                        0L, 0L, null, 0L, V1.k_2(3), 0L, 2, false, 5, 0, null, promptStyle,
                        composer, 48, 3120, 54780
                    )
                    // artState.value is read again here instead of reusing abandoned. When the
                    // state is not abandoned, the art_generate_generating label is shown under the
                    // animation; when it is abandoned, only a 24 spacer is added.
                    if (!(artState.value as ArtState).isAbandoned) {
                        composer.Y(344092200)
                        ArtWidgets.GeneratingAnimation(0, composer)
                        L0.o0_2.a(
                            a.a_2.w(R.string.art_generate_generating, composer),
                            androidx.compose.foundation.layout.a_2.e(modifierCompanion, 0.0f, 0.0f, 0.0f, 50.0f, 7),
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTheme.typography().body,
                            composer, 48, 0, 65532
                        )
                        composer.p(false)
                    } else {
                        composer.Y(344420025)
                        Spacers.VerticalSpacer(24.0f, composer, 6, 0)
                        composer.p(false)
                    }
                    com.facebook.appevents.j_2.a(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        null, null, null, composer, 6
                    )
                    A1.b0_2.r(composer, true, true, true)

                    val dialogTitle = a.a_2.w(R.string.confirm_leave_message, composer)
                    // Unlike the other callbacks, RatingStateCallback(dialogState, 18) has no
                    // composer.h check. It is built and passed to j0 only when K() returns
                    // O0.k_2.a, so a different dialogState alone never causes a rebuild.
                    var onDismiss = composer.K()
                    if (onDismiss === empty) {
                        onDismiss = RatingStateCallback(dialogState, 18)
                        composer.j0(onDismiss)
                    }
                    val dismissAction = onDismiss as Be.a_2<*>
                    // Unlike ||, the or operator evaluates both composer.h calls on every pass, so
                    // the view model check still runs when navController already returned true.
                    // NavigationAction(navController, artViewModel) is rebuilt if either call
                    // returns true.
                    val argsChanged = composer.h(navController) or composer.h(artViewModel)
                    var onConfirm = composer.K()
                    if (argsChanged || onConfirm === empty) {
                        onConfirm = NavigationAction(navController, artViewModel)
                        composer.j0(onConfirm)
                    }
                    // The dialog receives the same dialogState that the dismiss callback captured
                    // and the confirm_leave_message text, with dismissAction passed before
                    // onConfirm.
                    RatingDialogs.ConfirmationDialog(
                        dialogState, null, null, dialogTitle, null, null, dismissAction,
                        onConfirm as Be.a_2<*>, composer, 1572870
                    )
                } else {
                    // This branch runs when composer.P returns false, and none of the layout, text
                    // or dialog calls above run.
                    composer.S()
                }
                return ne.C_2.a
            }
            else -> {
                val cardShape = stateOrShape as RoundedCornerShape
                val themeMode = uiStateOrThemeMode as ThemeMode
                val subscriptionViewModel = viewModel as SubscriptionViewModel
                val context = promptOrContext as Context
                val languageCode = styleOrLanguage as String
                val composer = p2 as O0.o_2
                val changed = p3 as Int
                // This is the same guard as in the art variant: none of the header, card or row
                // calls below run unless composer.P returns true.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    L0.o0_2.a(
                        a.a_2.w(R.string.settings_general, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(
                            AppTheme.typography().caption,
                            h1.p_2.b(AppColors.text, 0.47f),
                            0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    Spacers.VerticalSpacer(8.0f, composer, 6, 0)
                    // Both this background call and the De.a_2.c wrapper below take cardShape, so
                    // the shape passed to the constructor controls both at once.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(a1.m_2.a, 1.0f),
                        AppColors.surface,
                        cardShape
                    )
                    val borderedModifier = De.a_2.c(
                        1.5f,
                        h1.p_2.b(AppColors.border, 0.56f),
                        backgroundModifier,
                        cardShape
                    )
                    // emit the settings card Column node
                    val columnPolicy = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.l()
                    // The card Column is the node that receives borderedModifier; all five option
                    // rows are emitted after it.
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

                    // This picks the first entry of SupportedLanguages.languages whose
                    // locale.language equals languageCode, so with duplicates the earlier entry
                    // wins. Because the cast to List<Language> is unchecked, an element of another
                    // type only fails when the lambda reads it.
                    val matchedLanguage = (SupportedLanguages.languages as List<Language>).firstOrNull {
                        it.locale.language == languageCode
                    }
                    // When no entry matches, for example for a code absent from the list, the row
                    // shows the settings_language_fallback string instead of a display name.
                    val languageName = matchedLanguage?.displayName() ?: a.a_2.w(R.string.settings_language_fallback, composer)
                    val navController = navController
                    val navChanged = composer.h(navController)
                    var onLanguage = composer.K()
                    val empty = O0.k_2.a
                    // The language and theme rows each run their own composer.h(navController)
                    // check and read separate K() values. One gets HomeNavigationAction with 11
                    // and the other with 12, so the two callbacks are never shared.
                    if (navChanged || onLanguage === empty) {
                        onLanguage = HomeNavigationAction(navController, 11)
                        composer.j0(onLanguage)
                    }
                    SettingsRows.LanguageOptionRow(languageName, onLanguage as Be.a_2<*>, composer, 0)

                    val navChangedForTheme = composer.h(navController)
                    var onThemeMode = composer.K()
                    if (navChangedForTheme || onThemeMode === empty) {
                        onThemeMode = HomeNavigationAction(navController, 12)
                        composer.j0(onThemeMode)
                    }
                    // ThemeModeOptionRow receives the ThemeMode from the constructor, and since
                    // the field is a val, a different theme needs a new instance.
                    SettingsRows.ThemeModeOptionRow(themeMode, onThemeMode as Be.a_2<*>, composer, 0)

                    val subscriptionTitle = a.a_2.w(R.string.settings_restore_purchases, composer)
                    val viewModelChanged = composer.h(subscriptionViewModel)
                    var onSubscription = composer.K()
                    // OfferSubscriptionAction(subscriptionViewModel, 1) is rebuilt only when
                    // composer.h(subscriptionViewModel) returns true or K() returned O0.k_2.a.
                    if (viewModelChanged || onSubscription === empty) {
                        onSubscription = OfferSubscriptionAction(subscriptionViewModel, 1)
                        composer.j0(onSubscription)
                    }
                    SettingsRows.SettingsOptionRow(
                        subscriptionTitle, false, onSubscription as Be.a_2<*>,
                        SettingsRows.subscriptionIcon, null, composer, 3072, 18
                    )

                    // The terms and privacy rows both capture context, passing 7 and 8
                    // respectively to ContextAction. Each row repeats composer.h(context), so
                    // every callback gets its own check.
                    val firstContextTitle = a.a_2.w(R.string.settings_terms, composer)
                    val contextChanged = composer.h(context)
                    var onFirstContextAction = composer.K()
                    if (contextChanged || onFirstContextAction === empty) {
                        onFirstContextAction = ContextAction(context, 7)
                        composer.j0(onFirstContextAction)
                    }
                    SettingsRows.SettingsOptionRow(
                        firstContextTitle, false, onFirstContextAction as Be.a_2<*>,
                        SettingsRows.contextActionIcon, null, composer, 3072, 18
                    )

                    val secondContextTitle = a.a_2.w(R.string.privacy_policy, composer)
                    val contextChangedAgain = composer.h(context)
                    var onSecondContextAction = composer.K()
                    if (contextChangedAgain || onSecondContextAction === empty) {
                        onSecondContextAction = ContextAction(context, 8)
                        composer.j0(onSecondContextAction)
                    }
                    SettingsRows.SettingsOptionRow(
                        secondContextTitle, false, onSecondContextAction as Be.a_2<*>,
                        SettingsRows.secondContextActionIcon, null, composer, 3120, 16
                    )
                    composer.p(true)
                } else {
                    // This branch runs when composer.P returns false, so no settings content is
                    // emitted.
                    composer.S()
                }
                return ne.C_2.a
            }
        }
        return ne.C_2.a
    }
}
