/*
 * Draws one of several pieces of the intro screen: caseIndex picks the piece and isPremium sets
 * its shading. invoke gets slotReorgAdapter and an Int, slotTable, whose low bits decide whether a
 * branch runs its body or calls skipToGroupEnd(). Branches 0 and 1 and the else branch are
 * identical. Each opens a node with startReusableNode(), writes the measure policy, local map, key
 * hash and modifier through O0.b_2.w and ed.a_2.p, emits one call that takes isPremium, then calls
 * endNode(). Branches 2 and 3 draw one IconGlyph through FontIcon.draw, and branch 4 opens a row
 * holding an SVG asset followed by a text label.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.onboarding

import K1.a
import O0.o_2
import a1.m_2
import components.AssetImages as ComposableHelpers
import app.ui.icons.FontIcon
import app.ui.icons.IconGlyph
import app.ui2.AppTheme
import app.ui2.AppUiUtils
import t0.h0_2
import t0.q_2
import z1.j_2

/**
 * Holds the only two values the branches read from the instance. caseIndex selects the branch, and
 * any value outside 0 to 4, negatives included, falls to the else branch, which builds the same
 * box as branch 0.
 */
class IntroContentLambda(
    val isPremium: Boolean,
    val caseIndex: Int
) : (o_2, Int) -> Unit {
    /**
     * Implements the two-argument function type, so an instance can be passed wherever that lambda
     * type is expected. slotTable is only tested in the skip checks and is never stored or passed
     * on.
     */
    override fun invoke(slotReorgAdapter: o_2, slotTable: Int) {
        when (caseIndex) {
            // IntroScreen passes caseIndex 0, so this branch builds the scaffold background shown
            // there.
            0 -> {
                // The body is skipped only when the low two bits of slotTable are binary 10; in
                // that case skipToGroupEnd() runs instead. Example: 6 ends in 10, so it skips; 5 ends in 01, so
                // the box is built.
                if ((slotTable and 3) != 2 || (slotTable and 1) != 0 || !slotReorgAdapter.skipping) {
                    // Full-size box holding the premium-aware background
                    val modifier = androidx.compose.foundation.layout.c_2.c(t0.c_2.l(m_2.a), 1.0f)
                    val measurePolicy = q_2.d(a1.c_2.a, false)
                    // Both values are read before startReusableNode(), and both are written into
                    // the node after createNode() or useNode() has run.
                    val compoundKeyHash = slotReorgAdapter.compoundKeyHash
                    val localMap = slotReorgAdapter.currentCompositionLocalMap
                    val materializedModifier = a1.a_2.c(slotReorgAdapter, modifier)
                    val nodeFactory = j_2.b
                    // This startReusableNode() is closed by endNode() at the end of the branch. Everything emitted
                    // in between, including the premium-aware call, belongs to this box, so keep
                    // those calls before endNode().
                    slotReorgAdapter.startReusableNode()
                    // createNode(nodeFactory) runs only while inserting; otherwise useNode() runs and nodeFactory
                    // is not used.
                    if (slotReorgAdapter.inserting) {
                        slotReorgAdapter.createNode(nodeFactory)
                    } else {
                        slotReorgAdapter.useNode()
                    }
                    // These writes follow createNode()/useNode(), so on both the inserting and the
                    // reusing path a node is in place before anything is written to it.
                    O0.b_2.w(j_2.f, slotReorgAdapter, measurePolicy)
                    O0.b_2.w(j_2.e, slotReorgAdapter, localMap)
                    val setCompositeKeyHash = j_2.g
                    // The key-hash write is skipped only when not inserting and the remembered value already equals
                    // compoundKeyHash.
                    if (slotReorgAdapter.inserting || slotReorgAdapter.rememberedValue() != compoundKeyHash) {
                        ed.a_2.p(compoundKeyHash, slotReorgAdapter, compoundKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is written last among the node writes, after the measure
                    // policy, local map and key hash.
                    O0.b_2.w(j_2.d, slotReorgAdapter, materializedModifier)
                    // The only child emitted into the box, and the only place this branch uses
                    // isPremium, so any change in the premium look comes from inside this call.
                    com.facebook.appevents.o_2.a(null, isPremium, slotReorgAdapter, 0)
                    // The skip path below opens no node and so closes none. Only the path that
                    // called startReusableNode() may reach this endNode().
                    slotReorgAdapter.endNode()
                } else {
                    slotReorgAdapter.skipToGroupEnd()
                }
            }

            // Same as branch 0, skip test included. The skip also needs skipping to be true, so
            // slotTable 6 with skipping false still builds the box.
            1 -> {
                if ((slotTable and 3) != 2 || (slotTable and 1) != 0 || !slotReorgAdapter.skipping) {
                    val modifier = androidx.compose.foundation.layout.c_2.c(t0.c_2.l(m_2.a), 1.0f)
                    val measurePolicy = q_2.d(a1.c_2.a, false)
                    val compoundKeyHash = slotReorgAdapter.compoundKeyHash
                    val localMap = slotReorgAdapter.currentCompositionLocalMap
                    val materializedModifier = a1.a_2.c(slotReorgAdapter, modifier)
                    val nodeFactory = j_2.b
                    slotReorgAdapter.startReusableNode()
                    if (slotReorgAdapter.inserting) {
                        slotReorgAdapter.createNode(nodeFactory)
                    } else {
                        slotReorgAdapter.useNode()
                    }
                    O0.b_2.w(j_2.f, slotReorgAdapter, measurePolicy)
                    O0.b_2.w(j_2.e, slotReorgAdapter, localMap)
                    val setCompositeKeyHash = j_2.g
                    if (slotReorgAdapter.inserting || slotReorgAdapter.rememberedValue() != compoundKeyHash) {
                        ed.a_2.p(compoundKeyHash, slotReorgAdapter, compoundKeyHash, setCompositeKeyHash)
                    }
                    O0.b_2.w(j_2.d, slotReorgAdapter, materializedModifier)
                    com.facebook.appevents.o_2.a(null, isPremium, slotReorgAdapter, 0)
                    slotReorgAdapter.endNode()
                } else {
                    slotReorgAdapter.skipToGroupEnd()
                }
            }

            2 -> {
                if ((slotTable and 3) != 2 || (slotTable and 1) != 0 || !slotReorgAdapter.skipping) {
                    // Branches 2 and 3 differ only in the glyph code given to IconGlyph. Both pass
                    // the same padding modifier, 24, null and the same trailing numbers to
                    // FontIcon.draw.
                    val glyph = IconGlyph(62186, 0)
                    // The second argument to h1.p_2.b is 1.0 when premium and 0.25 otherwise. It
                    // is the only value in this branch that depends on the premium flag.
                    val tint = h1.p_2.b(AppUiUtils.colors.contentColor(), if (isPremium) 1.0f else 0.25f)
                    FontIcon.draw(
                        glyph,
                        androidx.compose.foundation.layout.a_2.o(m_2.a, 4.0f, 0.0f, 2),
                        24,
                        null,
                        tint,
                        slotReorgAdapter,
                        432,
                        8
                    )
                } else {
                    slotReorgAdapter.skipToGroupEnd()
                }
            }

            3 -> {
                if ((slotTable and 3) != 2 || (slotTable and 1) != 0 || !slotReorgAdapter.skipping) {
                    // Identical to branch 2 apart from the glyph code.
                    val glyph = IconGlyph(62201, 0)
                    val tint = h1.p_2.b(AppUiUtils.colors.contentColor(), if (isPremium) 1.0f else 0.25f)
                    FontIcon.draw(
                        glyph,
                        androidx.compose.foundation.layout.a_2.o(m_2.a, 4.0f, 0.0f, 2),
                        24,
                        null,
                        tint,
                        slotReorgAdapter,
                        432,
                        8
                    )
                } else {
                    slotReorgAdapter.skipToGroupEnd()
                }
            }

            4 -> {
                if ((slotTable and 3) != 2 || (slotTable and 1) != 0 || !slotReorgAdapter.skipping) {
                    // Row with the brush icon followed by its label
                    val verticalAlignment = a1.c_2.k
                    // Unlike the box branches, this measure policy is built through h0_2.a with
                    // the adapter. It gets 10 through t0.l.g, the vertical alignment and 54.
                    val measurePolicy = h0_2.a(t0.l.g(10), verticalAlignment, slotReorgAdapter, 54)
                    val compoundKeyHash = slotReorgAdapter.compoundKeyHash
                    val localMap = slotReorgAdapter.currentCompositionLocalMap
                    // The same bare modifier serves the row itself and, after c_2.h with 24, the
                    // icon.
                    val modifier = m_2.a
                    val materializedModifier = a1.a_2.c(slotReorgAdapter, modifier)
                    val nodeFactory = j_2.b
                    slotReorgAdapter.startReusableNode()
                    if (slotReorgAdapter.inserting) {
                        slotReorgAdapter.createNode(nodeFactory)
                    } else {
                        slotReorgAdapter.useNode()
                    }
                    O0.b_2.w(j_2.f, slotReorgAdapter, measurePolicy)
                    O0.b_2.w(j_2.e, slotReorgAdapter, localMap)
                    val setCompositeKeyHash = j_2.g
                    if (slotReorgAdapter.inserting || slotReorgAdapter.rememberedValue() != compoundKeyHash) {
                        ed.a_2.p(compoundKeyHash, slotReorgAdapter, compoundKeyHash, setCompositeKeyHash)
                    }
                    O0.b_2.w(j_2.d, slotReorgAdapter, materializedModifier)
                    val iconModifier = androidx.compose.foundation.layout.c_2.h(modifier, 24)
                    // Premium keeps the content color unchanged. Otherwise it goes through
                    // h1.p_2.b with 0.8. The label below recomputes this expression, so change
                    // both together.
                    val tint = if (isPremium) {
                        AppUiUtils.colors.contentColor()
                    } else {
                        h1.p_2.b(AppUiUtils.colors.contentColor(), 0.8f)
                    }
                    // Emitted before the label, which fixes the icon-then-text order inside the
                    // row.
                    ComposableHelpers.assetImage(
                        "images/ic_clear_brush.svg",
                        iconModifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        h1.j_2(tint, 5),
                        0,
                        slotReorgAdapter,
                        54,
                        764
                    )

                    // The label text is looked up from a resource id through a.a_2.w each time
                    // this branch composes.
                    val label = a.a_2.w(2131951711, slotReorgAdapter)
                    val bodyStyle = AppTheme.typography().body
                    val fontWeight = O1.t_2.f
                    val fontSize = b7.a_2.m(14)
                    // Only the label and one style are set. The style is built from the body
                    // typography, the premium-dependent color, fontSize and fontWeight, and every
                    // other argument is a zero, null or false.
                    L0.o0_2.a(
                        label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(
                            bodyStyle,
                            if (isPremium) {
                                AppUiUtils.colors.contentColor()
                            } else {
                                h1.p_2.b(AppUiUtils.colors.contentColor(), 0.8f)
                            },
                            fontSize, fontWeight, null, 0L, null, 0, 0L, null, null, 16777208
                        ),
                        slotReorgAdapter, 0, 0, 65534
                    )

                    // Closes the row opened by startReusableNode() above; the icon and the label must both be
                    // emitted before this call.
                    slotReorgAdapter.endNode()
                } else {
                    slotReorgAdapter.skipToGroupEnd()
                }
            }

            else -> {
                // Reached by any caseIndex other than 0 to 4. It builds the same box as branch 0,
                // with the same skip test.
                if ((slotTable and 3) != 2 || (slotTable and 1) != 0 || !slotReorgAdapter.skipping) {
                    val modifier = androidx.compose.foundation.layout.c_2.c(t0.c_2.l(m_2.a), 1.0f)
                    val measurePolicy = q_2.d(a1.c_2.a, false)
                    val compoundKeyHash = slotReorgAdapter.compoundKeyHash
                    val localMap = slotReorgAdapter.currentCompositionLocalMap
                    val materializedModifier = a1.a_2.c(slotReorgAdapter, modifier)
                    val nodeFactory = j_2.b
                    slotReorgAdapter.startReusableNode()
                    if (slotReorgAdapter.inserting) {
                        slotReorgAdapter.createNode(nodeFactory)
                    } else {
                        slotReorgAdapter.useNode()
                    }
                    O0.b_2.w(j_2.f, slotReorgAdapter, measurePolicy)
                    O0.b_2.w(j_2.e, slotReorgAdapter, localMap)
                    val setCompositeKeyHash = j_2.g
                    if (slotReorgAdapter.inserting || slotReorgAdapter.rememberedValue() != compoundKeyHash) {
                        ed.a_2.p(compoundKeyHash, slotReorgAdapter, compoundKeyHash, setCompositeKeyHash)
                    }
                    O0.b_2.w(j_2.d, slotReorgAdapter, materializedModifier)
                    com.facebook.appevents.o_2.a(null, isPremium, slotReorgAdapter, 0)
                    slotReorgAdapter.endNode()
                } else {
                    slotReorgAdapter.skipToGroupEnd()
                }
            }
        }
    }
}
