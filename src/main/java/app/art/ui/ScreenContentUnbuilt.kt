package app.art.ui

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.ui.Modifier
import androidx.compose.material.DrawerState
import co.garrebex.base.R
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import co.garrebex.base.MainActivity
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.ai_editor.AiEditorViews
import co.garrebex.base.ui.features.home.HomeSection
import app.art.ui.ScreenActionLambda
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.language.LanguageScreenKt
import co.garrebex.base.ui.features.setting.SettingsScreenKt
import co.garrebex.base.ui.features.subscription.SubscriptionScreenKt
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.features.trending.TrendingArtTypeSwitchMap
import co.garrebex.base.ui.features.trending.TrendingScreenArg
import co.garrebex.base.ui.features.trending.TrendingScreenKt
import com.google.android.gms.internal.measurement.B1
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Composable content blocks; [kind] selects which block runs with the two captured values.
class ScreenContentUnbuilt : Function2<Any?, Any?, Any> {
    /**
     * Values 0 through 21 select a branch in invoke. Any other value falls through to the branch
     * that collects coroutine context elements.
     */
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?

    constructor(kind: Int, firstArg: Any?, secondArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * The argument order differs from the primary constructor: kind comes last here, after the two
     * captured values.
     */
    constructor(firstArg: Any?, secondArg: Any?, unusedA: Int, kind: Int) : this(kind, firstArg, secondArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val kind = this.kind
        // emptyValue marks an unfilled slot. Each cached action below is created and stored with
        // j0 only when K() returns this value, or when a tracked input changed.
        val emptyValue = O0.k_2.a
        val modifier = a1.m_2.a
        // flag is never reassigned, so the `if ... true else flag` tests below reduce to the plain
        // (intValue and 3) != 2 check.
        var flag = false
        val unit = Unit
        val secondValue = this.secondArg
        val firstValue = firstArg
        // Each kind fixes the runtime types of firstArg, secondArg and p2, and a mismatch throws
        // ClassCastException at the cast. Branches that read p2 need it to be a non-null Int.
        when (kind) {
            0 -> {
                val state = firstValue as P1.x_2
                val onChange = secondValue as Function1<*, *>
                val composer = p1 as O0.o_2
                ComposableHelpers.TextInput(state, onChange, composer, O0.b_2.z(49))
                return unit
            }
            1 -> {
                val scope = firstValue as Modifier
                val content = secondValue as Function2<Any?, Any?, Any?>
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                // p2 carries bit flags. Its low bit and whether its two low bits differ from 2 are
                // passed to P. For example, p2 = 2 gives P(0, false) and p2 = 3 gives P(1, true).
                // When P returns false, the branch only calls S() and emits nothing.
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    val measure = t0.q_2.d(a1.c_2.d, false)
                    val group = composer.P
                    val local = composer.l()
                    val modifierChain = a1.a_2.c(composer, scope)
                    val factory = z1.j_2.b
                    composer.c0()
                    // c0() must come first. O picks k(factory) to create the node; otherwise m0()
                    // is called. The w(...) calls that follow apply the measure policy, locals and
                    // modifier, in that order, to the node that results.
                    if (composer.O) composer.k(factory) else composer.m0()
                    O0.b_2.w(z1.j_2.f, composer, measure)
                    O0.b_2.w(z1.j_2.e, composer, local)
                    val setter = z1.j_2.g
                    // The setter runs only on the O path, or when K() no longer equals the current
                    // group. An unchanged group skips it.
                    if (composer.O || !(composer.K() == group)) ed.a_2.p(group, composer, group, setter)
                    O0.b_2.w(z1.j_2.d, composer, modifierChain)
                    A1.b0_2.p(0, content, composer, true)
                } else composer.S()
                return unit
            }
            2 -> {
                val scope = firstValue as Modifier
                val onClick = secondValue as Function0<*>
                val composer = p1 as O0.o_2
                ComposableHelpers.ActionBox(scope, onClick, composer, O0.b_2.z(385))
                return unit
            }
            3 -> {
                val content = firstValue as Function2<Any?, Any?, Any?>
                val text = secondValue as String
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    val unusedShapes = B0.e_2.a
                    val sized = androidx.compose.foundation.layout.c_2.h(modifier, 200f)
                    val surfaceColor = X5.d_2.a.f()
                    // One radius feeds the background, the border and the clip so their outlines
                    // match. Change it here rather than at each use.
                    val cornerRadius = 16f
                    val background = androidx.compose.foundation.a_2.b(sized, surfaceColor, B0.e_2.b(cornerRadius))
                    val clipped = X7.i_2.o(
                        De.a_2.c(1.5f, h1.p_2.b(X5.d_2.a.l(), 0.2f), background, B0.e_2.b(cornerRadius)),
                        B0.e_2.b(cornerRadius)
                    )
                    val boxPolicy = t0.q_2.d(a1.c_2.e, false)
                    val group = composer.P
                    val local = composer.l()
                    val boxModifier = a1.a_2.c(composer, clipped)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) composer.k(factory) else composer.m0()
                    val setMeasure = z1.j_2.f
                    O0.b_2.w(setMeasure, composer, boxPolicy)
                    val setLocal = z1.j_2.e
                    O0.b_2.w(setLocal, composer, local)
                    val setter = z1.j_2.g
                    if (composer.O || !(composer.K() == group)) ed.a_2.p(group, composer, group, setter)
                    val setModifier = z1.j_2.d
                    O0.b_2.w(setModifier, composer, boxModifier)
                    val horizontal = a1.c_2.n
                    val columnPolicy = t0.v_2.a(t0.l.b, horizontal, composer, 48)
                    val columnGroup = composer.P
                    val columnLocal = composer.l()
                    val columnModifier = a1.a_2.c(composer, modifier)
                    composer.c0()
                    if (composer.O) composer.k(factory) else composer.m0()
                    O0.b_2.w(setMeasure, composer, columnPolicy)
                    O0.b_2.w(setLocal, composer, columnLocal)
                    if (composer.O || !(composer.K() == columnGroup)) ed.a_2.p(columnGroup, composer, columnGroup, setter)
                    O0.b_2.w(setModifier, composer, columnModifier)
                    // Children are emitted in call order inside the inner node: content first,
                    // then the spacer, then the text.
                    content.invoke(composer, 0)
                    ComposableHelpers.VerticalSpace(0.0f, composer, 0, 1)
                    val textStyle = K1.K_2.a(X5.b_2.a().b, 0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447)
                    val textSizeLarge = b7.a_2.m(20)
                    val textSizeSmall = b7.a_2.m(14)
                    a7.D_2.b(
                        text, androidx.compose.foundation.layout.a_2.o(modifier, 16.0f, 0.0f, 2), null, textSizeSmall,
                        textSizeLarge, 0L, null, 0L, 0L, 0.0f, 2, null, textStyle, composer, 27696, 24576, 49124
                    )
                    // These two p(true) calls close the nested nodes opened by the two c0() calls,
                    // inner one first. Dropping or reordering either one leaves the composer's
                    // open nodes unbalanced.
                    composer.p(true)
                    composer.p(true)
                } else composer.S()
                return unit
            }
            4 -> {
                val onA = firstValue as Function0<*>
                val onB = secondValue as Function0<*>
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    val cardModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.a_2.o(modifier, 10f, 0.0f, 2),
                                X5.d_2.a.f(),
                                B0.e_2.b(24f)
                            ),
                            20f, 0.0f, 2
                        ),
                        0.0f, 16.0f, 0.0f, 8.0f, 5
                    )
                    val horizontal = a1.c_2.n
                    val columnPolicy = t0.v_2.a(t0.l.d, horizontal, composer, 54)
                    val group = composer.P
                    val local = composer.l()
                    val modifierChain = a1.a_2.c(composer, cardModifier)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) composer.k(factory) else composer.m0()
                    O0.b_2.w(z1.j_2.f, composer, columnPolicy)
                    O0.b_2.w(z1.j_2.e, composer, local)
                    val setter = z1.j_2.g
                    if (composer.O || !(composer.K() == group)) ed.a_2.p(group, composer, group, setter)
                    O0.b_2.w(z1.j_2.d, composer, modifierChain)
                    Uc.g_2.a(Uc.d_2(63330, 0), null, 60f, null, X5.d_2.a.l(), composer, 384, 10)
                    ComposableHelpers.VerticalSpace(24.0f, composer, 6, 0)
                    H0.W0_2.b(
                        a.a_2.w(2131952088, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(X5.b_2.a().i, 0L, b7.a_2.m(16), null, null, 0L, null, 0, 0L, null, null, 16777213),
                        composer, 0, 0, 65534
                    )
                    ComposableHelpers.VerticalSpace(24.0f, composer, 6, 0)
                    val firstButtonModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 48.0f
                    )
                    val firstButtonShape = B0.e_2.a(100)
                    val firstButtonColor = X5.d_2.a.l()
                    val firstChanged = composer.f(onA)
                    var firstAction = composer.K()
                    // The cached action is reused until onA changes or the slot still holds
                    // emptyValue. While onA stays the same, the same ClickAction instance reaches
                    // RoundedButton on every pass.
                    if (firstChanged || firstAction === emptyValue) {
                        firstAction = ClickAction(28, onA)
                        composer.j0(firstAction)
                    }
                    ComposableHelpers.RoundedButton(
                        firstButtonModifier, null, firstButtonShape, firstButtonColor, 0L, false, true, null,
                        firstAction as Function0<*>, I5.h_2.p, composer, 806879238, 178
                    )
                    val secondButtonModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 48.0f
                    )
                    val secondButtonShape = B0.e_2.a(100)
                    val containerColor = h1.p_2.i
                    val secondChanged = composer.f(onB)
                    var secondAction = composer.K()
                    if (secondChanged || secondAction === emptyValue) {
                        secondAction = ClickAction(29, onB)
                        composer.j0(secondAction)
                    }
                    ComposableHelpers.RoundedButton(
                        secondButtonModifier, null, secondButtonShape, containerColor, containerColor, false, true, null,
                        secondAction as Function0<*>, I5.h_2.q, composer, 806906886, 162
                    )
                    // This closes the node opened by c0() above. It must follow both buttons so
                    // that they are emitted inside that node.
                    composer.p(true)
                } else composer.S()
                return unit
            }
            5 -> {
                val scope = firstValue as Modifier
                val dto = secondValue as ArtPromptDTO
                val composer = p1 as O0.o_2
                t9.b_2.f(scope, dto, composer, O0.b_2.z(7))
                return unit
            }
            6 -> {
                val scope = firstValue as Modifier
                val state = secondValue as I.g_2
                val composer = p1 as O0.o_2
                t9.b_2.c(scope, state, composer, O0.b_2.z(7))
                return unit
            }
            7 -> {
                val navController = firstValue as NavHostController
                val context = secondValue as Context
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                if (composer.P(intValue and 1, if ((intValue and 3) != 2) true else flag)) {
                    ComposableHelpers.ScreenScaffold(
                        navController, null, null, false, true, null, null,
                        W0.e_2.e(676590492, composer, ContextContent(context, 3)), W5.a_2.a, composer, 113270784, 110
                    )
                } else composer.S()
                return unit
            }
            8 -> {
                val navController = firstValue as NavHostController
                val model = secondValue as SubscriptionViewModel
                val composer = p1 as O0.o_2
                W5.a_2.a(navController, model, composer, O0.b_2.z(1))
                return unit
            }
            9 -> {
                val state = firstValue as DrawerState
                val scope = secondValue as CoroutineScope
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                val eArg = MainActivity.DEFAULT_FLAG
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    // Each branch opens a group with its own Y key. The single p(false) after the
                    // if closes whichever group was opened, so every path through here must call Y
                    // exactly once.
                    if ((state.a.g.value as H0.Q_2) == H0.Q_2.Open) {
                        composer.Y(1361872123)
                        // `or` on Booleans does not short-circuit, so both h(scope) and f(state)
                        // run on every pass even when the first already reports a change.
                        val changed = composer.h(scope) or composer.f(state)
                        var o3 = composer.K()
                        if (changed || o3 === emptyValue) {
                            o3 = ScopedAction(7, scope, state)
                            composer.j0(o3)
                        }
                        Y5.c_2.a(o3 as Function0<*>, composer, 0)
                    } else composer.Y(1358101252)
                    // This closes the Y group from either branch above. It must come before the
                    // node below is opened, or that node would nest inside the group.
                    composer.p(false)
                    val paddingMod = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 3)
                    val measure = t0.q_2.d(a1.c_2.a, false)
                    val group = composer.P
                    val local = composer.l()
                    val modifierChain = a1.a_2.c(composer, paddingMod)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) composer.k(factory) else composer.m0()
                    O0.b_2.w(z1.j_2.f, composer, measure)
                    O0.b_2.w(z1.j_2.e, composer, local)
                    val setter = z1.j_2.g
                    if (composer.O || !(composer.K() == group)) ed.a_2.p(group, composer, group, setter)
                    O0.b_2.w(z1.j_2.d, composer, modifierChain)
                    B1.g(0, composer)
                    // This closes the node opened by c0() above, after B1.g has been emitted into
                    // it.
                    composer.p(true)
                } else composer.S()
                return unit
            }
            10 -> {
                val focusRequester = firstValue as f1.o_2
                val state = secondValue as O0.a0_2<*>
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                if (composer.P(intValue and 1, if ((intValue and 3) != 2) true else flag)) {
                    val value = state.value as P1.x_2
                    if (!(1.0f > 0.0)) {
                        u0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weighted = androidx.compose.ui.focus.a_2.a(LayoutWeightElement(1.0f, true), focusRequester)
                    val style = K1.K_2.a(
                        X5.b_2.a().i, X5.d_2.a.l(), b7.a_2.m(12), null, null, 0L, null, 0,
                        b7.a_2.m(12), null, null, 16646140
                    )
                    val shape = B0.e_2.b(30f)
                    val textFieldDefaults = L0.d0_2.a
                    val containerColor = h1.p_2.i
                    val accentColor = X5.d_2.a.l()
                    val unsetColor = h1.p_2.j
                    val colors = L0.d0_2.d(composer.j(L0.i_2.a) as L0.g_2, composer)
                        .a(
                            unsetColor, unsetColor, unsetColor, unsetColor, containerColor, containerColor, containerColor,
                            unsetColor, accentColor, unsetColor, null, containerColor, containerColor,
                            unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor,
                            unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor,
                            unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor,
                            unsetColor, unsetColor, unsetColor, unsetColor, unsetColor, unsetColor
                        )
                    var o3 = composer.K()
                    // This callback is built only when the slot holds emptyValue. There is no
                    // change check on state, so the first instance stays in the slot for as long
                    // as the slot keeps it.
                    if (o3 === emptyValue) {
                        o3 = StateSetterCallback(state, 14)
                        composer.j0(o3)
                    }
                    ComposableHelpers.StyledTextField(
                        value, o3 as Function1<*, *>, weighted, false, style, null, null, null, null, null, 0, null,
                        AiEditorViews.placeholder, null, colors, shape, composer, 48, 24624, 47064
                    )
                } else composer.S()
                return unit
            }
            11 -> {
                val range = firstValue as He.d_2
                val onDone = secondValue as Function1<*, *>
                val composer = p1 as O0.o_2
                AiEditorViews.ValueSlider(range, onDone, composer, O0.b_2.z(1))
                return unit
            }
            12 -> {
                val featureType = firstValue as h5.c_2
                val onClick = secondValue as Function0<*>
                val composer = p1 as O0.o_2
                HomeSection.FeatureItem(featureType, onClick, composer, O0.b_2.z(1))
                return unit
            }
            13 -> {
                val type = firstValue as ArtType
                val onSelect = secondValue as Function1<*, *>
                val composer = p1 as O0.o_2
                app.ui.compose3.V_2.d(type, onSelect, composer, O0.b_2.z(1))
                return unit
            }
            14 -> {
                val langArg = firstValue as LanguageArg
                val navController = secondValue as NavHostController
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    // Both branches call Y with different keys so that p(false) below always has a
                    // group to close. p(true) inside this branch closes only the node it opens.
                    if (langArg.showToolbar) {
                        composer.Y(-626263384)
                        val padded = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.c(t0.c_2.m(modifier), 1.0f), 16.0f, 0.0f, 2
                        )
                        val measure = t0.q_2.d(a1.c_2.d, false)
                        val group = composer.P
                        val local = composer.l()
                        val modifierChain = a1.a_2.c(composer, padded)
                        val factory = z1.j_2.b
                        composer.c0()
                        if (composer.O) composer.k(factory) else composer.m0()
                        O0.b_2.w(z1.j_2.f, composer, measure)
                        O0.b_2.w(z1.j_2.e, composer, local)
                        val setter = z1.j_2.g
                        if (composer.O || !(composer.K() == group)) ed.a_2.p(group, composer, group, setter)
                        O0.b_2.w(z1.j_2.d, composer, modifierChain)
                        val text = a.a_2.w(2131951932, composer)
                        val style = K1.K_2.a(
                            X5.b_2.a().b, 0L, b7.a_2.m(18), O1.t_2.g, null, 0L, null, 0, 0L, null, null, 16777209
                        )
                        val alignment = a1.c_2.e
                        L0.o0_2.a(
                            text, androidx.compose.foundation.layout.b_2.a.a(modifier, alignment), 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532
                        )
                        val changed = composer.h(navController)
                        var o3 = composer.K()
                        if (changed || o3 === emptyValue) {
                            o3 = ScreenActionLambda(navController, 3)
                            composer.j0(o3)
                        }
                        ComposableHelpers.IconAction(o3 as Function0<*>, false, LanguageScreenKt.backIcon, composer, 384, 2)
                        composer.p(true)
                    } else composer.Y(-631275805)
                    // This closes the Y group from either branch. The toolbar node was already
                    // closed by its own p(true).
                    composer.p(false)
                } else composer.S()
                return unit
            }
            15 -> {
                val list = firstValue as List<*>
                val onClick = secondValue as Function1<*, *>
                val composer = p1 as O0.o_2
                ld.b_2.c(list, onClick, composer, O0.b_2.z(1))
                return unit
            }
            16 -> {
                val pkg = firstValue as C5.o_2
                val onClick = secondValue as Function0<*>
                val composer = p1 as O0.o_2
                ld.b_2.d(pkg, onClick, composer, O0.b_2.z(1))
                return unit
            }
            17 -> {
                val mode = firstValue as X5.i_2
                val onClick = secondValue as Function0<*>
                val composer = p1 as O0.o_2
                SettingsScreenKt.SettingItem(mode, onClick, composer, O0.b_2.z(1))
                return unit
            }
            18 -> {
                val first = firstValue as String
                val second = secondValue as String
                val composer = p1 as O0.o_2
                SubscriptionScreenKt.FeatureRow(first, second, composer, O0.b_2.z(1))
                return unit
            }
            19 -> {
                // A null arg is accepted here and leads to the default title chosen below.
                val artArg = firstValue as TrendingScreenArg?
                val navController = secondValue as NavHostController
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    val zero = 0f
                    val padding = t0.d0_2(zero, zero, zero, zero)
                    val artType: ArtType? = artArg?.artType
                    // A null arg or a null artType gives index -1. Otherwise the switch map is
                    // read at the type's ordinal. Any index other than 1, 2 or 3 takes the last
                    // branch, so -1 and unmapped types share the default title.
                    val index: Int = if (artType == null) -1 else TrendingArtTypeSwitchMap.`$SwitchMap$co$garrebex$base$data$ArtType`[artType.ordinal]
                    val titleRes: Int
                    val groupKey: Int
                    // Each branch sets a group key and a title resource together, and both are
                    // passed to l.l below. Change them as a pair.
                    if (index == 1) {
                        groupKey = 469722560
                        titleRes = R.string.tool_ai_prompt
                    } else if (index == 2) {
                        groupKey = 469724926
                        titleRes = R.string.home_trending_title
                    } else if (index == 3) {
                        groupKey = 469727295
                        titleRes = R.string.features
                    } else {
                        groupKey = 469729279
                        titleRes = R.string.home_face_swap_title
                    }
                    val title = l2.d_2.l(composer, groupKey, titleRes, composer, false)
                    ComposableHelpers.ScreenScaffold(
                        navController, title, null, true, false, padding,
                        W0.e_2.e(-1050224989, composer, M5.f_2(navController, 9)), TrendingScreenKt.content, null,
                        composer, 14355456, 276
                    )
                } else composer.S()
                return unit
            }
            20 -> {
                val list = firstValue as List<*>
                val collection = secondValue as Collection<*>
                val composer = p1 as O0.o_2
                app.ui.compose3.V_2.g(list, collection, composer, O0.b_2.z(1))
                return unit
            }
            21 -> {
                val holder = firstValue as X0.c_2
                val content = secondValue as W0.d_2
                val composer = p1 as O0.o_2
                g8.d_2.d(holder, content, composer, O0.b_2.z(1))
                return unit
            }
            // The last branch (any other kind) is built in ScreenContent.kt.
            else -> throw IllegalStateException("ScreenContent kind $kind is built")
        }
    }
}
