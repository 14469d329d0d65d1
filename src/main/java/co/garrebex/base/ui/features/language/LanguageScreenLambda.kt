/*
 * Builds the language screen body as a callback that takes padding, a composer and a change mask.
 * With variant 0 it casts its stored fields back to the screen mode, languages, view model,
 * context, scope and navigation controller, then lays out a column. Outside settings, the column
 * holds a background image and a header row with the title and a continue button. Below that comes
 * a lazy list of languages. The continue action and the list content are cached through the
 * composer and rebuilt only when their inputs report a change. The selected language state goes to
 * both of them, so they share one holder.
 */
package co.garrebex.base.ui.features.language

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.layout.PaddingValues
import co.garrebex.base.R
import A1.b0_2
import Be.n_2
import Be.o_2
import Be.p_2
import K1.K_2
import K1.a
import L0.o0_2
import O0.*
import O0.U_2
import O0.a0_2
import O1.t_2
import android.content.Context
import com.google.android.gms.internal.measurement.h2_2
import components.AssetImages
import components.LanguageContinueAction
import components.LanguageListContent
import ne.C_2
import t0.d0_2
import t0.h0_2
import t0.q_2
import t0.v_2
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import z1.j_2

class LanguageScreenLambda : o_2<Any?, Any?, Any?, Any?> {
    // 0: language picker body, otherwise: base screen body with message, loading and error overlays
    @JvmField
    val variant: Int
    /**
     * Holds the LanguageScreenMode for variant 0; invoke casts it back and reads fromSettings from
     * it, which picks the layout.
     */
    @JvmField
    val modeOrContent: Any?
    @JvmField
    val selectedOrMessageState: a0_2<String>
    @JvmField
    val languagesOrLoadingState: Any?
    @JvmField
    val viewModelOrUiState: Any?
    @JvmField
    val contextOrLoadingView: Any?
    @JvmField
    val scopeOrErrorState: Any?
    @JvmField
    val navControllerOrErrorView: Any?

    constructor(
        screenMode: LanguageScreenMode,
        languages: List<*>,
        viewModel: LanguageViewModel,
        context: Context,
        scope: CoroutineScope,
        navController: NavHostController,
        selectedLanguage: a0_2<String>
    ) {
        // The only shown constructor fixes variant to 0, so instances built this way always run
        // the picker branch of invoke.
        variant = 0
        modeOrContent = screenMode
        languagesOrLoadingState = languages
        viewModelOrUiState = viewModel
        contextOrLoadingView = context
        scopeOrErrorState = scope
        navControllerOrErrorView = navController
        selectedOrMessageState = selectedLanguage
    }

    /**
     * o, o1 and o2 are the padding, composer and change mask; wrong types make the casts in the
     * picker branch throw.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val screenMode = modeOrContent as LanguageScreenMode
                val languages = languagesOrLoadingState as List<*>
                val viewModel = viewModelOrUiState as LanguageViewModel
                val context = contextOrLoadingView as Context
                val scope = scopeOrErrorState as CoroutineScope
                val navController = navControllerOrErrorView as NavHostController
                val padding = o as PaddingValues
                val composer = o1 as O0.o_2
                var changed = o2 as Int
                // When bits 6 of the mask are clear, the padding is checked through composer.f,
                // and bit 4 or bit 2 is set; for example, changed 0 with f returning true becomes
                // 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // The second argument is false only when the bits 0x13 equal 18: for changed 18 it
                // is false, and for changed 4 (4 and 0x13 is 0) it is true. The body is laid out
                // only when this call returns true.
                if (composer.P(changed and 1, (changed and 0x13) != 18)) {
                    val fromSettings = screenMode.fromSettings
                    // The background image is drawn only outside settings; each branch passes its
                    // own key to composer.Y before the shared composer.p(false).
                    if (!fromSettings) {
                        composer.Y(-220396630)
                        AssetImages.assetImage(
                            "images/bg_intro_reviewers.jpg", androidx.compose.foundation.layout.c_2.c,
                            null, null, null, null, x1.i_2.a, 0.0f, null, 0, composer, 1572918, 956
                        )
                    } else {
                        composer.Y(-226881551)
                    }
                    composer.p(false)
                    val companion = a1.m_2.a
                    val columnModifier = t0.c_2.m(
                        androidx.compose.foundation.layout.a_2.l(companion, padding)
                            .then(androidx.compose.foundation.layout.c_2.c)
                    )
                    val columnPolicy: MeasurePolicy = v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.l()
                    val columnMaterialized = a1.a_2.c(composer, columnModifier)
                    val nodeFactory = j_2.b
                    // The column, header row and box repeat one node sequence: composer.c0, then
                    // composer.k with the shared nodeFactory when composer.O is true or
                    // composer.m0 otherwise, then the policy, locals, key hash and modifier
                    // written through the j_2 setters in that order.
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = j_2.f
                    O0.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = j_2.e
                    O0.b_2.w(setLocals, composer, columnLocals)
                    val setKeyHash = j_2.g
                    // The key hash is written only when composer.O is true or the value read
                    // through composer.K differs from the hash taken before the node, so an
                    // unchanged hash causes no write.
                    if (composer.O || composer.K() != columnKeyHash) {
                        ed.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = j_2.d
                    O0.b_2.w(setModifier, composer, columnMaterialized)
                    // This one state holder is handed to both LanguageContinueAction and
                    // LanguageListContent.
                    val selectedState = selectedOrMessageState
                    // A value read back through composer.K that is identical to this marker is
                    // treated like a changed input and causes a fresh object to be built.
                    val empty: U_2 = O0.k_2.a
                    if (!fromSettings) {
                        composer.Y(-1619880897)
                        val headerModifier = androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.c_2.c(
                                    androidx.compose.foundation.layout.a_2.q(companion, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                                    1.0f
                                ), 16.0f, 0.0f, 2
                            ), 0.0f, 0.0f, 0.0f, 16.0f, 7
                        )
                        val rowPolicy: MeasurePolicy = h0_2.a(t0.l.f, a1.c_2.k, composer, 54)
                        val rowKeyHash = composer.P
                        val rowLocals: CompositionLocalMap = composer.l()
                        val rowMaterialized = a1.a_2.c(composer, headerModifier)
                        composer.c0()
                        if (composer.O) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        O0.b_2.w(setMeasurePolicy, composer, rowPolicy)
                        O0.b_2.w(setLocals, composer, rowLocals)
                        if (composer.O || composer.K() != rowKeyHash) {
                            ed.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        O0.b_2.w(setModifier, composer, rowMaterialized)
                        // The title uses the theme title style with textPrimary colour, size value
                        // 22 and the same t_2.h weight as the button label.
                        val title = a.a_2.w(R.string.language_title, composer)
                        val titleStyle: K_2 = AppTypography.current().title
                        val titleColor = AppTheme.colors.textPrimary()
                        val semiBold = t_2.h
                        o0_2.a(
                            title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            K_2.a(titleStyle, titleColor, b7.a_2.m(22), semiBold, null, 0L, null, 0, 0L, null, null, 16777208),
                            composer, 0, 0, 65534
                        )
                        val buttonBrush = V2.b_2.x(AppColors.buttonBackground)
                        // This one corner value feeds all three B0.e_2.b shapes: the background,
                        // the 1.5f border in buttonBorder and the outer X7.i_2.o modifier, so they
                        // stay matched.
                        val cornerSize = 12f
                        val buttonModifier = X7.i_2.o(
                            De.a_2.d(
                                androidx.compose.foundation.a_2.a(companion, buttonBrush, B0.e_2.b(cornerSize), 4),
                                1.5f, V2.b_2.x(AppColors.buttonBorder), B0.e_2.b(cornerSize)
                            ),
                            B0.e_2.b(cornerSize)
                        )
                        // The continue action is rebuilt when any of these four inputs reports a
                        // change through composer.h.
                        val actionChanged = composer.h(viewModel) or composer.h(context) or
                            composer.h(scope) or composer.h(navController)
                        var continueAction = composer.K()
                        // A fresh LanguageContinueAction is stored with composer.j0; when neither
                        // condition holds, the value read from composer.K is reused as is.
                        if (actionChanged || continueAction === empty) {
                            continueAction = LanguageContinueAction(viewModel, context, scope, selectedState, navController)
                            composer.j0(continueAction)
                        }
                        // The cached action, cast to Be.a_2<Unit>, is attached together with the
                        // styled button modifier, and a_2.n then applies the values 16f and 8f.
                        val clickableModifier = androidx.compose.foundation.layout.a_2.n(
                            h2_2.g(3, continueAction as Be.a_2<Unit>, buttonModifier, false),
                            16.0f, 8.0f
                        )
                        val boxPolicy = q_2.d(a1.c_2.e, false)
                        val boxKeyHash = composer.P
                        val boxLocals: CompositionLocalMap = composer.l()
                        val boxMaterialized = a1.a_2.c(composer, clickableModifier)
                        composer.c0()
                        if (composer.O) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        O0.b_2.w(setMeasurePolicy, composer, boxPolicy)
                        O0.b_2.w(setLocals, composer, boxLocals)
                        if (composer.O || composer.K() != boxKeyHash) {
                            ed.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        O0.b_2.w(setModifier, composer, boxMaterialized)
                        o0_2.a(
                            a.a_2.w(R.string.language_continue, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            K_2.a(
                                AppTypography.current().button, AppColors.buttonText, b7.a_2.m(14), semiBold,
                                null, 0L, null, 0, 0L, null, null, 16777208
                            ),
                            composer, 0, 0, 65534
                        )
                        b0_2.r(composer, true, true, false)
                    } else {
                        // In settings the header row is skipped entirely, leaving only its Y and p
                        // calls.
                        composer.Y(-1627476517)
                        composer.p(false)
                    }
                    val listModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                        .then(if (fromSettings) androidx.compose.foundation.layout.c_2.b(companion, 1.0f) else t0.x_2.a(companion))
                    // Settings mode gets tighter rows: a spacing of 2f, against 8f outside
                    // settings.
                    val spacing = t0.l.g(if (fromSettings) 2f else 8f)
                    val contentPadding = d0_2(16.0f, 8.0f, 16.0f, 16.0f)
                    // The list content is rebuilt when the languages, the screen mode (checked
                    // with composer.f rather than composer.h), the view model or the context
                    // reports a change.
                    val listChanged = composer.h(languages) or composer.f(screenMode) or
                        composer.h(viewModel) or composer.h(context)
                    var listContent = composer.K()
                    if (listChanged || listContent === empty) {
                        val content = LanguageListContent(languages, screenMode, viewModel, context, selectedState)
                        composer.j0(content)
                        listContent = content
                    }
                    // The cached content is passed as a LazyListScope lambda along with the
                    // padding values 16, 8, 16, 16 and the chosen spacing.
                    Ka.b_2.a(
                        listModifier, null, contentPadding, spacing, null, null, false, null,
                        listContent as Be.k_2<androidx.compose.foundation.lazy.LazyListScope, Unit>, composer, 0, 490
                    )
                    composer.p(true)
                } else {
                    // When composer.P returns false, the whole body is skipped and only composer.S
                    // runs.
                    composer.S()
                }
                return C_2.a
            }
        }
        // Any variant other than 0 falls through to here and lays out nothing.
        return C_2.a
    }
}
