/*
 * Renders one composable body chosen by caseIndex, called with the Composer and its change flags,
 * with controller as the only state fixed at construction. Cases 0, 2, 6 and else remember a
 * callback built from controller and pass it to renderPromptGroups. Cases 1, 3 and 5 show a titled
 * renderGroupChip whose content slot wraps a ScreenContent on the same controller. Cases 4 and 8
 * emit a box node by hand around their children. Each case first asks the composer whether to run
 * and otherwise skips its group, and the remembered slots and node steps must keep the order
 * shown.
 */
package app.ui.screens

import androidx.navigation.NavHostController
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import analytics.AnalyticsManager
import app.art.ui.ArtStyleActions
import app.art.ui.ArtStyleComposablesKt
import app.events.AnalyticsEvent
import app.premium.screen.PremiumScreenKt
import app.serialization.AppJson
import app.ui.components.Containers
import app.ui.helpers.AppUtils
import app.ui.nodes.ComposeNodes
import app.ui.style.AppTextStyles
import app.ui.theme.ThemeScreenKt
import app.ui.units.TextUnits
import co.garrebex.base.R
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.face_swap.GalbeRioScreens
import co.garrebex.base.ui.features.home.HomeNavigationAction
import co.garrebex.base.ui.features.trending.TrendingScreenKt

/**
 * The cases of [ScreenContent] that stay out of the build, moved as they are (composable bodies
 * over `app.ui.helpers.AppUtils`, `app.ui.components.Containers`, `app.ui.nodes.ComposeNodes` and
 * other classes that exist nowhere). Same constructor and `when` as [ScreenContent].
 */
class ScreenContentUnbuilt(
    val controller: NavHostController,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {

    /**
     * In every case p1 must be the Composer and p2 the Int flags; other types throw at the casts
     * before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Index 7 has no branch of its own and falls to else, as do negative indexes.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // Worked example: with flags 2, (2 and 3) == 2, so the first argument is false and
                // the second is 0; with flags 3 they are true and 1.
                val flags = p2 as Int
                // The body runs only when the composer says it must; otherwise skipToGroupEnd
                // keeps what was emitted last time. Every branch does one or the other so the
                // composer's groups stay balanced.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // changed compares controller with the value this slot stored on the previous
                    // composition and stores the new one, so it must run on every execution,
                    // before rememberedValue, to keep the slots in step.
                    val reclaim = composer.changed(controller)
                    // On the first composition the slot holds Composer.Empty, which forces the
                    // build below even when changed returns false.
                    var state = composer.rememberedValue()
                    // The callback is rebuilt only on first composition or when controller
                    // changes, so the list keeps the same instance across other recompositions.
                    if (reclaim || state == Composer.Empty) {
                        // Cases 2, 4 and 6 build the same class with 3, 10 and 24, so their
                        // callbacks differ only by this index.
                        state = ArtStyleActions(controller, 2)
                        // Storing the new callback here lets the next recomposition find it
                        // through rememberedValue instead of building another.
                        composer.updateRememberedValue(state)
                    }
                    // Only the first argument can change between recompositions, and only when
                    // controller changes; the rest are constants or shared lambdas.
                    ArtStyleComposablesKt.renderPromptGroups(
                        state as () -> Unit,
                        false,
                        ScreenLambdas.iconContent,
                        composer,
                        384,
                        2
                    )
                } else {
                    // Skipping leaves the list and callback from the last run in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 1 shows a chip titled with txt_it_a_girl; it remembers nothing itself, so it
            // makes no changed or rememberedValue calls.
            1 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // Same skip rule as case 0.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The same 0f goes to all four sides, so changing this one value changes every
                    // side.
                    val padding = 0f
                    // contentPadding is computed on each run and not remembered, so it takes no
                    // slot in the composer.
                    val contentPadding = t0.d0_2(padding, padding, padding, padding)
                    val title = AppUtils.stringResource(R.string.txt_it_a_girl, composer)
                    // The content slot is ScreenContent case 0 on the same controller.
                    ArtStyleComposablesKt.renderGroupChip(
                        controller,
                        title,
                        null,
                        true,
                        false,
                        contentPadding,
                        W0.e_2.e(-771065548, composer, ScreenContent(controller, 0)),
                        ScreenLambdas.bodyContent,
                        null,
                        composer,
                        14355456,
                        276
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 2 repeats case 0 with ArtStyleActions index 3 and
            // PremiumScreenKt.enterTransition in place of ScreenLambdas.iconContent.
            2 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val reclaim = composer.changed(controller)
                    var state = composer.rememberedValue()
                    if (reclaim || state == Composer.Empty) {
                        state = ArtStyleActions(controller, 3)
                        composer.updateRememberedValue(state)
                    }
                    ArtStyleComposablesKt.renderPromptGroups(
                        state as () -> Unit,
                        false,
                        PremiumScreenKt.enterTransition,
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 3 repeats case 1 with the txt_it_a_boy title and PremiumScreenKt.exitTransition
            // after the content slot.
            3 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val padding = 0f
                    val contentPadding = t0.d0_2(padding, padding, padding, padding)
                    val title = AppUtils.stringResource(R.string.txt_it_a_boy, composer)
                    // The content slot is ScreenContent case 2 on the same controller.
                    ArtStyleComposablesKt.renderGroupChip(
                        controller,
                        title,
                        null,
                        true,
                        false,
                        contentPadding,
                        W0.e_2.e(539061213, composer, ScreenContent(controller, 2)),
                        PremiumScreenKt.exitTransition,
                        null,
                        composer,
                        14355456,
                        276
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 4 emits a box node directly instead of calling a layout composable; the node
            // holds the no-style title and a prompt list.
            4 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(t0.c_2.m(Modifier), 1.0F),
                        16.0F,
                        0.0F,
                        2
                    )
                    // Box layout node, emitted inline
                    val measurePolicy = t0.q_2.d(a1.c_2.d, false)
                    // The key hash and composition locals are read before startReusableNode, so
                    // they are taken at the position where the node is about to be emitted.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // materializeModifier expands any composed modifiers in this composer's
                    // context, so the node receives a plain modifier chain.
                    val materialized = composer.materializeModifier(modifier)
                    val factory = z1.j_2.b
                    // The node steps run in a fixed order: start, create or reuse, then measure
                    // policy, composition locals, key hash and modifier, then the children, then
                    // endNode. Dropping endNode or adding a second one leaves the composer
                    // unbalanced.
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash = z1.j_2.g
                    // The key hash is written when the node is new or the remembered value
                    // differs, so an unchanged node skips the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materialized)
                    // Both the no-style title and the prompt list below are children of this box,
                    // emitted before endNode.
                    val title = AppUtils.stringResource(R.string.txt_no_style_available, composer)
                    // The style is built from the current title style with TextUnits.sp(18); the
                    // remaining arguments are 0, 0L or null.
                    val textStyle = K1.K_2.a(
                        AppTextStyles.current().title,
                        0L,
                        TextUnits.sp(18),
                        O1.t_2.g,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777209
                    )
                    // The title is the box's first child, ahead of the prompt list, and uses the
                    // textStyle built above.
                    L0.o0_2.a(
                        title,
                        androidx.compose.foundation.layout.b_2.a.a(Modifier, a1.c_2.e),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        65532
                    )
                    // Same remember pattern as case 0, with ArtStyleActions case 10.
                    val reclaim = composer.changed(controller)
                    var state = composer.rememberedValue()
                    if (reclaim || state == Composer.Empty) {
                        state = ArtStyleActions(controller, 10)
                        composer.updateRememberedValue(state)
                    }
                    // The prompt list is the box's second child, so it is placed under the same
                    // measure policy as the title.
                    ArtStyleComposablesKt.renderPromptGroups(
                        state as () -> Unit,
                        false,
                        ThemeScreenKt.themeScreen,
                        composer,
                        384,
                        2
                    )
                    // endNode closes the node opened by startReusableNode above. It runs only on
                    // the executing path, because the skip path opens no node.
                    composer.endNode()
                } else {
                    // Skipping leaves the box and both children from the last run untouched.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 5 repeats case 1 with the txt_kids title and GalbeRioScreens.bodyContent after
            // the content slot.
            5 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val padding = 0f
                    val contentPadding = t0.d0_2(padding, padding, padding, padding)
                    val title = AppUtils.stringResource(R.string.txt_kids, composer)
                    // The content slot is ScreenContent case 6 on the same controller.
                    ArtStyleComposablesKt.renderGroupChip(
                        controller,
                        title,
                        null,
                        true,
                        false,
                        contentPadding,
                        W0.e_2.e(-1757271097, composer, ScreenContent(controller, 6)),
                        GalbeRioScreens.bodyContent,
                        null,
                        composer,
                        14355456,
                        276
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 6 repeats case 0 with ArtStyleActions index 24 and GalbeRioScreens.iconContent.
            6 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val reclaim = composer.changed(controller)
                    var state = composer.rememberedValue()
                    if (reclaim || state == Composer.Empty) {
                        state = ArtStyleActions(controller, 24)
                        composer.updateRememberedValue(state)
                    }
                    ArtStyleComposablesKt.renderPromptGroups(
                        state as () -> Unit,
                        false,
                        GalbeRioScreens.iconContent,
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 8 follows case 4's node order with a simpler modifier and a single child, and
            // its remembered value is a HomeNavigationAction, not an ArtStyleActions.
            8 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0F)
                    // Box layout node, emitted inline
                    val measurePolicy = t0.q_2.d(a1.c_2.d, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    // This box follows the same node order as case 4, with the bordered container
                    // as its only child.
                    val factory = z1.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash = z1.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materialized)
                    // The remember pattern here builds HomeNavigationAction case 5 as the
                    // container's handler, rebuilt only when controller changes.
                    val reclaim = composer.changed(controller)
                    var state = composer.rememberedValue()
                    if (reclaim || state == Composer.Empty) {
                        // Index 5 here and 14 in the else branch are the only HomeNavigationAction
                        // builds in this class.
                        state = HomeNavigationAction(controller, 5)
                        composer.updateRememberedValue(state)
                    }
                    // The remembered HomeNavigationAction is cast to () -> Unit and handed to
                    // BorderedContainer as its only argument besides the composer.
                    Containers.BorderedContainer(
                        state as () -> Unit,
                        composer,
                        0
                    )
                    // Closes the node opened at startReusableNode after BorderedContainer has
                    // emitted inside it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every index from 9 upward lands here, not just 9.
                val composer = p1 as Composer
                // The else branch repeats case 0 with HomeNavigationAction index 14 and
                // TrendingScreenKt.trendingScreen. caseIndex is fixed per instance, so one
                // instance always takes the same branch and its remembered slot always holds the
                // same kind of callback.
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val reclaim = composer.changed(controller)
                    var state = composer.rememberedValue()
                    if (reclaim || state == Composer.Empty) {
                        state = HomeNavigationAction(controller, 14)
                        composer.updateRememberedValue(state)
                    }
                    ArtStyleComposablesKt.renderPromptGroups(
                        state as () -> Unit,
                        false,
                        TrendingScreenKt.trendingScreen,
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
