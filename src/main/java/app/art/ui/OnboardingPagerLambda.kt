/*
 * Renders the intro pager screen as a three-argument composable lambda that takes padding,
 * composer and change mask. invoke casts the stored fields back to the item list, pager state,
 * coroutine scope and finish callback. When a valid current page exists, it emits a full-screen
 * box holding a pager box and a bottom overlay column. The overlay stacks spacers, one indicator
 * dot per page, the current item's title and optional subtitle, and a next button whose action is
 * remembered against the scope, pager state and callback. Nodes open and close in strict nesting,
 * so every startReusableNode must meet its own endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.art.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.intro.NextButtonContent
import app.ui.theme.AppColors
import app.ui.theme.ButtonContentColor
import app.ui.theme.appTypography
import co.garrebex.base.ui.features.intro.IntroItem
import co.garrebex.base.ui.features.intro.IntroStyle
import kotlinx.coroutines.CoroutineScope

/* Intro pager screen content. Variant 0, the option chips of one group, stands in OptionChipsLambda. */
class OnboardingPagerLambda(
    @JvmField val items: Any?,
    @JvmField val selector: Any?,
    @JvmField val holder: Any?,
    @JvmField val callback: Any?,
    @JvmField val _switchId: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Draws the intro pager screen for any _switchId; variant 0's option chips are in
     * OptionChipsLambda, out of the build. The branch casts the shared fields back to its types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // No branch matches a specific _switchId, so every value reaches the else branch.
        when (_switchId) {
            else -> {
                val introItems = items as List<*>
                val pagerState = selector as PagerState
                val coroutineScope = holder as CoroutineScope
                val onFinish = callback as () -> Unit
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                val centerHorizontally = Alignment.CenterHorizontally
                // Bits 1-3 (mask 6) carry the padding's change state. When the caller left them at
                // 0, the composer compares the padding, giving 4 for changed and 2 for same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Recomposition is skipped only when bit 0 is clear, bits 1 and 4 are set, and the
                // composer allows skipping. For example, changed=0x10 with equal padding becomes
                // 0x12 = 18 and can skip, whereas changed=0 becomes 2 and always recomposes.
                if ((changed and 0x13) != 18 || (changed and 1) != 0 || !composer.skipping) {
                    // This guard keeps every later introItems[pagerState.currentPage] lookup in
                    // range. An empty list, or a current page at or past the list size, emits only
                    // the empty group in the else branch and draws nothing.
                    if (introItems.isNotEmpty() && pagerState.currentPage < introItems.size) {
                        // This replace group stays open until the endReplaceGroup that follows the
                        // two final endNode calls.
                        composer.startReplaceGroup(1386114464)
                        introItems[pagerState.currentPage] as IntroItem
                        IntroStyle.NORMAL
                        composer.startReplaceGroup(1379896205)
                        composer.endReplaceGroup()

                        // Screen box: pager below, bottom overlay on top
                        val screenModifier = androidx.compose.foundation.layout.a_2.l(Modifier, padding)
                            .then(androidx.compose.foundation.layout.c_2.c)
                        // The screen box aligns children to the top-start corner. Its node is
                        // closed last, by the second of the two final endNode calls.
                        val screenPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val screenHash = composer.compoundKeyHash
                        val screenLocals = composer.currentCompositionLocalMap
                        val screenMaterialized = composer.materializeModifier(screenModifier)
                        // Each layout node follows one sequence: start a reusable node, create it
                        // on first insertion or reuse the existing one, then set the measure
                        // policy, composition locals, composite key hash and modifier. Its
                        // children follow, and endNode closes it.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(screenPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(screenLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        // The hash is kept in a remembered slot, so it is re-applied to the node
                        // only on insertion or when the compound key differs from the stored
                        // value.
                        if (composer.inserting || composer.rememberedValue() != screenHash) {
                            composer.updateRememberedValue(screenHash)
                            composer.apply(screenHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(screenMaterialized, ComposeUiNode.SetModifier)

                        // Pager box
                        val pagerBoxModifier = androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f), 1.0f,
                        )
                        // The pager box is the screen box's first child and is closed right after
                        // the pager call.
                        val pagerBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val pagerBoxHash = composer.compoundKeyHash
                        val pagerBoxLocals = composer.currentCompositionLocalMap
                        val pagerBoxMaterialized = composer.materializeModifier(pagerBoxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(pagerBoxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(pagerBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != pagerBoxHash) {
                            composer.updateRememberedValue(pagerBoxHash)
                            composer.apply(pagerBoxHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(pagerBoxMaterialized, ComposeUiNode.SetModifier)
                        val pagerModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        // This call receives pagerState, pagerModifier and IntroPagerPage built
                        // over the full introItems list, the same list the title and subtitle
                        // below are read from.
                        com.facebook.appevents.o_2.b(
                            0.0f, 0, 100663344, 16124, composer,
                            W0.e_2.e(-1800287347, composer, IntroPagerPage(introItems, 1)),
                            null, pagerModifier, null, null, null, null, null, null, pagerState, false,
                        )
                        // Closes the pager box, so the overlay that follows is its sibling inside
                        // the screen box rather than its child.
                        composer.endNode()

                        // Bottom overlay column with a gradient background
                        val gradientColors = listOf(
                            Color.Transparent,
                            AppColors.background.copy(alpha = 0.95f),
                            AppColors.background.copy(alpha = 0.95f),
                            AppColors.background.copy(alpha = 0.95f),
                            AppColors.background.copy(alpha = 0.95f),
                            AppColors.background,
                            AppColors.background,
                        )
                        // verticalGradient spaces the seven colors evenly. From the top, the
                        // overlay fades from transparent to 95% background over the first sixth,
                        // holds 95% until four sixths, reaches full background at five sixths and
                        // stays opaque to the bottom.
                        val overlayModifier = androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.layout.b_2.a.a(Modifier, Alignment.BottomCenter), 1.0f,
                            ),
                            Brush.verticalGradient(gradientColors), null, 6,
                        )
                        // This result becomes the overlay's measure policy and is built from
                        // Arrangement.Bottom with horizontal centering. The overlay stays open
                        // until the first of the two final endNode calls.
                        val overlayPolicy = t0.v_2.a(Arrangement.Bottom, centerHorizontally, composer, 54)
                        val overlayHash = composer.compoundKeyHash
                        val overlayLocals = composer.currentCompositionLocalMap
                        val overlayMaterialized = composer.materializeModifier(overlayModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(overlayPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(overlayLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != overlayHash) {
                            composer.updateRememberedValue(overlayHash)
                            composer.apply(overlayHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(overlayMaterialized, ComposeUiNode.SetModifier)
                        VerticalSpacer(40f, composer, 6, 0)

                        // Page indicator row
                        val indicatorModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                        // The indicator row is built from Arrangement.Center and Alignment.Top, so
                        // the dots are grouped in the middle of the full-width row.
                        val indicatorPolicy = t0.h0_2.a(Arrangement.Center, Alignment.Top, composer, 6)
                        val indicatorHash = composer.compoundKeyHash
                        val indicatorLocals = composer.currentCompositionLocalMap
                        val indicatorMaterialized = composer.materializeModifier(indicatorModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(indicatorPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(indicatorLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != indicatorHash) {
                            composer.updateRememberedValue(indicatorHash)
                            composer.apply(indicatorHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(indicatorMaterialized, ComposeUiNode.SetModifier)
                        // The loop emits a varying number of children, so it sits in its own
                        // replace group keyed -110638127, which is closed right after the loop.
                        composer.startReplaceGroup(-110638127)
                        val pageCount = pagerState.pageCount
                        // Dots follow pagerState.pageCount, not introItems.size. With pageCount 3
                        // and currentPage 1, the dots come out dimmed, full, dimmed, because
                        // non-current pages use primary at alpha 0.3.
                        for (page in 0 until pageCount) {
                            val dotColor = if (pagerState.currentPage == page) {
                                AppColors.primary
                            } else {
                                AppColors.primary.copy(alpha = 0.3f)
                            }
                            val dotModifier = androidx.compose.foundation.layout.a_2.m(Modifier, 4)
                            val dotShape = CircleShape
                            t0.q_2.a(
                                androidx.compose.foundation.layout.c_2.h(
                                    androidx.compose.foundation.a_2.b(dotModifier.clip(dotShape), dotColor, dotShape), 6,
                                ),
                                composer, 0,
                            )
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                        // This call passes 0.0f with a trailing 1, unlike the 40f spacer whose
                        // trailing argument is 0. The same call separates the indicator row from
                        // the title column, and the title column from the button.
                        VerticalSpacer(0.0f, composer, 0, 1)

                        // Title column
                        val textModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
                            androidx.compose.foundation.layout.a_2.a(24.0f, 2),
                        )
                        // The title column is laid out from the top and centered horizontally. It
                        // is closed by the endNode after the subtitle branch.
                        val textPolicy = t0.v_2.a(Arrangement.Top, centerHorizontally, composer, 48)
                        val textHash = composer.compoundKeyHash
                        val textLocals = composer.currentCompositionLocalMap
                        val textMaterialized = composer.materializeModifier(textModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(textPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(textLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != textHash) {
                            composer.updateRememberedValue(textHash)
                            composer.apply(textHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(textMaterialized, ComposeUiNode.SetModifier)
                        // The index is in range because the page guard at the top of the branch
                        // already passed.
                        val title = (introItems[pagerState.currentPage] as IntroItem).title
                        val fontWeight = FontWeight.Bold
                        // The title style takes the theme headline with size forced to 24.sp and
                        // weight to Bold. The subtitle below reuses the same size and fontWeight.
                        val titleStyle = appTypography().headline.copy(fontSize = 24.sp, fontWeight = fontWeight)
                        // This call receives the title, TextAlign.Center and titleStyle.
                        L0.o0_2.c(
                            title, null, 0L, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 0, 0, 65022,
                        )
                        // An empty subTitle skips both the 8 spacer and the gradient text. The two
                        // branches open replace groups with different keys, so the composer can
                        // tell which one ran before the shared endReplaceGroup.
                        if ((introItems[pagerState.currentPage] as IntroItem).subTitle.length > 0) {
                            composer.startReplaceGroup(-672155042)
                            VerticalSpacer(8.0f, composer, 6, 0)
                            GradientTitleText(
                                (introItems[pagerState.currentPage] as IntroItem).subTitle, null, null,
                                24.sp, fontWeight, 0L, 3, composer, 27648,
                            )
                        } else {
                            composer.startReplaceGroup(-684432902)
                        }
                        composer.endReplaceGroup()
                        // Closes the title column, so the spacer and button that follow are
                        // overlay children.
                        composer.endNode()
                        VerticalSpacer(0.0f, composer, 0, 1)

                        // Next button
                        val buttonModifier = androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.k(Modifier, 220), 56.0f,
                        )
                        val buttonPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 8.0f, 7)
                        val buttonShape = RoundedCornerShape(16)
                        // Using or rather than || lets all three comparisons run and update their
                        // slots on each pass. onNext is rebuilt when the scope instance, the pager
                        // state or onFinish changes.
                        val invalid = composer.changedInstance(coroutineScope) or composer.changed(pagerState) or
                            composer.changed(onFinish)
                        var onNext = composer.rememberedValue()
                        if (invalid || onNext === Composer.Empty) {
                            // IntroNextAction is given the scope, pager state and finish callback.
                            // The stored instance is reused until one of those three changes.
                            onNext = IntroNextAction(1, coroutineScope, pagerState, onFinish)
                            composer.updateRememberedValue(onNext)
                        }
                        // The button receives the remembered onNext, NextButtonContent, the 16
                        // rounded shape, a transparent color and ButtonContentColor.
                        PrimaryButton(
                            buttonModifier, buttonPadding, buttonShape, Color.Transparent, ButtonContentColor,
                            false, true, null, onNext as () -> Unit, NextButtonContent, composer, 806882358, 160,
                        )
                        // Closes the overlay column. The next endNode closes the screen box,
                        // matching the two nodes still open.
                        composer.endNode()
                        composer.endNode()
                        // Ends the replace group opened after the page guard passed.
                        composer.endReplaceGroup()
                    } else {
                        // When no valid page exists, this branch emits only an empty group, under
                        // the same key as the empty group in the drawing branch.
                        composer.startReplaceGroup(1379896205)
                        composer.endReplaceGroup()
                    }
                } else {
                    // Nothing this lambda reads has changed, so the composer keeps the previous
                    // output of this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
