/*
 * Drives the composer by hand to lay out a titled card that holds a grid. categorySelector only
 * forwards to DiscoverSection. When there are items, DiscoverSection emits a column with a card
 * background, which holds the title, an 8.0F space and DiscoverGrid. DiscoverSection keeps two
 * objects in the composer across passes: the one from O0.b_2.s(false) and a coroutine scope. It
 * passes both, with the items, categories, premium flag and click handler, to DiscoverGridContent,
 * which DiscoverGrid invokes inside its own layout node. Both functions end by storing a restart
 * object that carries their arguments on the result of the composer's t().
 */
package prompts

import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.CompositionLocalMap
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import co.garrebex.base.R
import Be.n_2
import K1.K_2
import K1.a
import L0.o0_2
import O0.*
import O1.t_2
import co.garrebex.base.ui.features.home.discovery.DiscoverState
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.home.discovery.categories
import co.garrebex.base.ui.features.home.discovery.items
import components.ComposeUtils
import components.DiscoverSectionRestart
import grid.DiscoverGridContent
import grid.DiscoverGridRestart
import grid.GridMeasurePolicy
import h1.G_2
import theme.AppColors
import theme.AppTypography

/**
 * Image to image's Discover section (the prompt templates in a grid), which its form
 * (GalbeRioBuilderContent kind 1) calls as categorySelector. DiscoverSection and DiscoverGrid are
 * the first commit's, moved here from s8/a_2.kt's companion as they were.
 */
class PromptComposables {
    companion object {
        /** The Discover section ([DiscoverSection]) under the name the form calls it by. */
        @JvmStatic
        fun categorySelector(discoverState: DiscoveryState, isPremium: Boolean, onClick: n_2<*, *, *>, composer: o_2, changed: Int) =
            DiscoverSection(discoverState, isPremium, onClick, composer, changed)

        /**
         * The body runs only when composer.P approves the dirty bits; the restart object at the
         * end is attached on both paths, the skip included.
         */
        @JvmStatic
        fun DiscoverSection(discoverState: DiscoverState, isPremium: Boolean, onClick: n_2<*, *, *>, composer: o_2, changed: Int) {
            composer.a0(-2058117605)
            // Each argument adds one of two bits: discoverState 4 or 2, isPremium 32 or 16,
            // onClick 256 or 128. With changed 0 and all three checks false, dirty is 2 | 16 | 128
            // = 146.
            val dirty = changed or (if (composer.h(discoverState)) 4 else 2) or (if (composer.g(isPremium)) 32 else 16) or
                (if (composer.h(onClick)) 256 else 128)
            // 0x93 keeps bits 1, 2, 16 and 128, so the test is false in the case above: 146 and
            // 0x93 is 146. If discoverState gives 4 instead, dirty is 148, which masks to 144, and
            // the test is true.
            if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                val categories = discoverState.categories
                val items = discoverState.items
                // A new object from O0.b_2.s(false) is made and passed to j0 only when K returns
                // the O0.k_2.a sentinel; otherwise the object K returns is used and cast below.
                var rememberedExpanded = composer.K()
                val empty: U_2 = O0.k_2.a
                if (rememberedExpanded == empty) {
                    rememberedExpanded = O0.b_2.s(false)
                    composer.j0(rememberedExpanded)
                }
                val expanded = rememberedExpanded as a0_2<*>
                val baseStyle: K_2 = AppTypography.current().title
                val semiBold = t_2.g
                // The title uses the theme title style with size 18, passed through b7.a_2.m, and
                // the weight t_2.g.
                val titleStyle = K_2.a(baseStyle, 0L, b7.a_2.m(18), semiBold, null, 0L, null, 0, 0L, null, null, 16777209)
                // When items is empty, nothing is drawn, not even the title.
                if (!items.isEmpty()) {
                    composer.Y(1572058829)
                    val background = AppColors.cardBackground()
                    val shape: Shape = G_2.a
                    val base = a1.m_2.a
                    val columnModifier: Modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.b(base, background, shape), 0.0F, 16.0F, 1
                    )
                    val columnPolicy: MeasurePolicy = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap: CompositionLocalMap = composer.l()
                    val materialized: Modifier = a1.a_2.c(composer, columnModifier)
                    val factory: z1.i_2 = z1.j_2.b
                    // The node steps run in this order: c0, then k with the factory when
                    // composer.O is set or m0 when it is not, then the w calls for the measure
                    // policy, the local map, the key hash and the modifier; p(true) closes the
                    // node later.
                    composer.c0()
                    if (composer.O) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, columnPolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash: z1.h_2 = z1.j_2.g
                    // The key hash is written when the node is new or the stored value differs.
                    if (composer.O || composer.K() != keyHash) {
                        ed.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materialized)
                    val titleModifier: Modifier = androidx.compose.foundation.layout.a_2.e(base, 16.0F, 0.0F, 0.0F, 0.0F, 14)
                    o0_2.a(
                        a.a_2.w(R.string.discover, composer), titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 48, 0, 65532
                    )
                    ComposeUtils.VerticalSpace(8.0F, composer, 6, 0)
                    // The coroutine scope from O0.b_2.m follows the same sentinel rule as the
                    // first stored object.
                    var rememberedScope = composer.K()
                    if (rememberedScope == empty) {
                        rememberedScope = O0.b_2.m(composer)
                        composer.j0(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope
                    DiscoverGrid(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0F),
                        androidx.compose.foundation.layout.a_2.c(16.0F, 16.0F, 2), t0.l.g(16.0F), 16.0F,
                        W0.e_2.e(
                            -1509809678, composer,
                            DiscoverGridContent(items, categories, isPremium, onClick, coroutineScope, expanded)
                        ),
                        composer, 224310
                    )
                    // Closes the column node. The p(false) after the branch closes the group for
                    // both branches.
                    composer.p(true)
                } else {
                    composer.Y(1569986727)
                }
                composer.p(false)
            } else {
                // When P refuses, S is called and nothing of the section runs; control still
                // reaches the restart step below.
                composer.S()
            }
            // t() can return null, and then nothing is stored; otherwise d receives
            // DiscoverSectionRestart with the three arguments, the caller's changed and 2 as its
            // last argument.
            val restartScope: ScopeUpdateScope? = composer.t()
            if (restartScope != null) {
                restartScope.d = DiscoverSectionRestart(discoverState, isPremium, onClick, changed, 2)
            }
        }

        @JvmStatic
        fun DiscoverGrid(
            modifier: Modifier,
            contentPadding: androidx.compose.foundation.layout.PaddingValues,
            arrangement: Arrangement.Horizontal,
            spacing: Float,
            content: W0.d_2,
            composer: o_2,
            changed: Int
        ) {
            composer.a0(210229853)
            // Only contentPadding is compared. GridMeasurePolicy is built from arrangement and
            // spacing the first time and then kept.
            val dirty = (if (composer.f(contentPadding)) 256 else 128) or changed
            // 0x12493 keeps bits 1, 2, 16, 128, 1024, 8192 and 65536, and 74898 is 0x12492. From
            // DiscoverSection, changed 224310 (0x36C36) masks to 0x12412. OR-ed with 128 it
            // becomes 0x12492, so the test is false; with 256 it masks back to 0x12412, so the
            // test is true. From that caller, only the f check on contentPadding decides.
            if (composer.P(dirty and 1, (0x12493 and dirty) != 74898)) {
                val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.l(modifier, contentPadding)
                var rememberedPolicy = composer.K()
                if (rememberedPolicy == O0.k_2.a) {
                    rememberedPolicy = GridMeasurePolicy(arrangement, spacing)
                    composer.j0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as MeasurePolicy
                val keyHash = composer.P
                val localMap: CompositionLocalMap = composer.l()
                val materialized: Modifier = a1.a_2.c(composer, paddedModifier)
                val factory: z1.i_2 = z1.j_2.b
                composer.c0()
                if (composer.O) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                O0.b_2.w(z1.j_2.e, composer, localMap)
                val setKeyHash: z1.h_2 = z1.j_2.g
                if (composer.O || composer.K() != keyHash) {
                    ed.a_2.p(keyHash, composer, keyHash, setKeyHash)
                }
                O0.b_2.w(z1.j_2.d, composer, materialized)
                // The content is emitted inside the layout node, before p(true) closes it.
                content.invoke(composer, 6)
                composer.p(true)
            } else {
                composer.S()
            }
            // As in DiscoverSection, the restart object is stored on both branches, here with all
            // five arguments and changed.
            val restartScope: ScopeUpdateScope? = composer.t()
            if (restartScope != null) {
                restartScope.d = DiscoverGridRestart(modifier, contentPadding, arrangement, spacing, content, changed)
            }
        }
    }
}
