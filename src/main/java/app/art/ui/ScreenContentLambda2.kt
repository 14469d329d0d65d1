/*
 * For case index 11, composes an offer card inside a box: a title, a subtitle, a gift image, an
 * "ends in" label, a three-part countdown row and an accept button, with a close icon button
 * placed at the box's top end. Every layout node goes through the same steps: read the compound
 * key hash and composition locals, start a reusable node, create it when inserting or reuse it
 * otherwise, then set the measure policy, locals, key hash and modifier. The nodes nest box,
 * column, row, and the three closing calls unwind them in reverse order. The click lambdas are
 * stored as remembered values and rebuilt only when the callbacks they capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.art.ui

import co.garrebex.base.R
import buttons.IconButtonComposables
import co.garrebex.base.ui.features.offer.OfferAcceptAction
import co.garrebex.base.ui.features.offer.OfferActionLambda
import co.garrebex.base.ui.features.offer.OfferScreenKt
import font.FontWeightSpec
import graphics.ColorAlpha
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.LayoutArrangements
import layout.RowMeasurePolicies
import layout.RowScopes
import material.TextComposables
import node.ComposeNodeCompanion
import nodeutil.ComposeNodeHelper
import app.remoteconfig.SubscriptionPackage
import resources.StringResources
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import runtime.MutableState
import runtime.endReplaceableGroup
import runtime.getCurrentCompositionLocalMap
import runtime.skipping
import shape.RoundedCornerShapes
import text.TextStyleSpec
import theme.AppColors
import theme.AppTypography
import ui.Alignment
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierCompanion
import units.TextUnits

/**
 * Lambda that dispatches one of several screen contents by case index.
 */
class ScreenContentLambda2(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The extra Int is discarded, so this builds the same instance as the primary constructor with
     * the same captures and case index.
     */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        ignoredFlag: Int,
        caseIndex: Int,
    ) : this(captured1, captured2, captured3, captured4, caseIndex)

    /**
     * Except in case 6, p1 is the Composer and p2 the changed-flags int. Case 6 takes a
     * GalbeRioStyle and a Boolean instead and composes nothing. A captured value of the wrong type
     * makes the matching cast throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only index 11 has a branch here; any other index falls through to the final return and
        // composes nothing.
        when (caseIndex) {
            11 -> {
                // The first three captures must be non-null and of these types, or the cast
                // throws; only the subscription package may be null.
                val onDismiss = captured1 as Function0<*>
                val onAccept = captured2 as Function0<*>
                val remainingTime = captured3 as MutableState<*>
                val subscriptionPackage = captured4 as SubscriptionPackage?
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Both arguments come from the low two bits of the flags. For p2 = 2 they are 0
                // and false; for p2 = 3 they are 1 and true. When the result is false, the whole
                // card is skipped through skipToGroupEnd.
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // Outer box node
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash and locals are read before the node starts, so they describe
                    // the position where the box is emitted.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.getCurrentCompositionLocalMap()
                    val modifier = ModifierCompanion.INSTANCE
                    val boxModifier = ComposedModifier.materialize(composer, modifier)
                    val constructor = ComposeNodeCompanion.Constructor
                    // The node must be started before it is created or reused, and the setters
                    // below apply to that current node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
                    ComposerUtils.setValue(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = ComposeNodeCompanion.SetResolvedCompositionLocals
                    ComposerUtils.setValue(setLocals, composer, boxLocals)
                    val setKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no redundant
                    // write.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeCompanion.SetModifier
                    ComposerUtils.setValue(setModifier, composer, boxModifier)

                    // Card column node
                    val cardPadding = 20f
                    // The same 20 value is passed to both the inner and the outer call, and the
                    // surface color and a 16 corner radius sit between them.
                    val cardModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.o(modifier, cardPadding, 0.0f, 2),
                            AppColors.colors.surface,
                            RoundedCornerShapes.ofSize(16),
                        ),
                        cardPadding,
                    )
                    val centerHorizontally = Alignment.CenterHorizontally
                    // Children of the column are spaced 8 apart and centered horizontally.
                    val columnPolicy = ColumnMeasurePolicies.measurePolicy(
                        LayoutArrangements.spacedBy(8.0f),
                        centerHorizontally,
                        composer,
                        54,
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.getCurrentCompositionLocalMap()
                    val columnModifier = ComposedModifier.materialize(composer, cardModifier)
                    // The box has not been closed yet, so this column node becomes its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setValue(setMeasurePolicy, composer, columnPolicy)
                    ComposerUtils.setValue(setLocals, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposerUtils.setValue(setModifier, composer, columnModifier)

                    val title = StringResources.stringResource(R.string.offer_dialog_title, composer)
                    val titleBase = AppTypography.current().body
                    val titleSize = TextUnits.sp(28)
                    val titleLineHeight = TextUnits.sp(38)
                    // The title uses the body style, overridden to 28 sp size, 38 sp line height
                    // and weight 700.
                    TextComposables.Text(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec.copy(
                            titleBase, 0L, titleSize, FontWeightSpec(700), null, 0L, null, 3, titleLineHeight,
                            null, null, 16613369,
                        ),
                        composer, 0, 0, 65534,
                    )
                    val subtitle = StringResources.stringResource(R.string.offer_dialog_subtitle, composer)
                    val subtitleBase = AppTypography.current().body
                    val subtitleSize = TextUnits.sp(16)
                    val subtitleLineHeight = TextUnits.sp(24)
                    val subtitleWeight = FontWeightSpec(400)
                    // The subtitle uses the primary color at half alpha, 16 sp over 24 sp and
                    // weight 400.
                    TextComposables.Text(
                        subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec.copy(
                            subtitleBase, ColorAlpha.copy(AppColors.colors.primary, 0.5f), subtitleSize,
                            subtitleWeight, null, 0L, null, 3, subtitleLineHeight, null, null, 16613368,
                        ),
                        composer, 0, 0, 65534,
                    )
                    ButtonRowHelper.AssetImage(
                        "images/ic_gift.png",
                        androidx.compose.foundation.layout.c_2.d(modifier, 195f),
                        null, null, null, null, null, 0.0f, null, 0, composer, 54, 1020,
                    )
                    val offerLabel = StringResources.stringResource(R.string.offer_ends_in, composer)
                    val offerBase = AppTypography.current().body
                    val offerSize = TextUnits.sp(16)
                    val offerLineHeight = TextUnits.sp(22)
                    // The label style is 16 sp over 22 sp at weight 700, with its own override
                    // mask.
                    val offerStyle = TextStyleSpec.copy(
                        offerBase, 0L, offerSize, FontWeightSpec(700), null, 0L, null, 0, offerLineHeight, null,
                        null, 16646137,
                    )
                    TextComposables.Text(
                        offerLabel,
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, offerStyle, composer, 48, 0, 65532,
                    )

                    // Countdown row node
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        26f,
                        0.0f,
                        2,
                    )
                    // The row's children are spaced 8 apart and centered vertically.
                    val rowPolicy = RowMeasurePolicies.measurePolicy(
                        LayoutArrangements.spacedBy(8.0f),
                        Alignment.CenterVertically,
                        composer,
                        54,
                    )
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.getCurrentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                    // Started while the column is open, so the countdown row is nested in the
                    // card.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setValue(setMeasurePolicy, composer, rowPolicy)
                    ComposerUtils.setValue(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposerUtils.setValue(setModifier, composer, rowMaterialized)
                    // These are the whole minutes of the remaining time, not taken modulo 60, so
                    // 75 minutes shows 75. For 155,437 ms this gives 2, and a negative duration
                    // shows 0.
                    val minutes = Math.max(0L, (remainingTime.value as Duration).toLong(DurationUnit.MINUTES))
                    val minutesText = StringResources.stringResource(R.string.offer_minutes, composer)
                    // The root locale makes the upper-casing independent of the device's language
                    // rules, for example the Turkish dotted and dotless i.
                    val locale = Locale.ROOT
                    val minutesLabel = minutesText.uppercase(locale)
                    OfferScreenKt.CountdownUnit(minutes, minutesLabel, RowScopes.instance(), composer, 0)
                    // The total seconds are taken modulo 60, so 155,437 ms gives 155 seconds and
                    // shows 35. A negative remainder is clamped to 0.
                    val seconds = Math.max(0L, (remainingTime.value as Duration).toLong(DurationUnit.SECONDS) % 60)
                    val secondsLabel = StringResources.stringResource(R.string.offer_seconds, composer).uppercase(locale)
                    OfferScreenKt.CountdownUnit(seconds, secondsLabel, RowScopes.instance(), composer, 0)
                    // The third unit is the hundredths of a second, so it runs from 0 to 99.
                    // For 155,437 ms this shows 43. A negative duration shows 0.
                    val fraction = Math.max(0L, (remainingTime.value as Duration).inWholeMilliseconds % 1000 / 10)
                    val fractionLabel = StringResources.stringResource(R.string.offer_milliseconds, composer).uppercase(locale)
                    OfferScreenKt.CountdownUnit(fraction, fractionLabel, RowScopes.instance(), composer, 0)
                    // This is the first of three closing calls. It pairs with the row start, and
                    // the next two close the column and then the box.
                    composer.endReplaceableGroup(true)

                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        48.0f,
                    )
                    // The button fills the width at a height of 48 and is fully rounded, in the
                    // primary color with white content.
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 13)
                    val buttonShape = RoundedCornerShapes.ofPercent(100)
                    val containerColor = AppColors.colors.primary
                    val contentColor = ColorAlpha.White
                    // The non-short-circuit or evaluates both changed checks on every pass, so the
                    // composer sees the same sequence of calls each time.
                    val acceptChanged = composer.changed(onDismiss) or composer.changed(onAccept)
                    var acceptClick = composer.rememberedValue()
                    val empty = ComposerEmpty.value
                    // The remembered slot holds the empty sentinel on first composition, so the
                    // action is created then and again whenever either callback changes.
                    if (acceptChanged || acceptClick === empty) {
                        acceptClick = OfferAcceptAction(onDismiss, onAccept, 1)
                        composer.updateRememberedValue(acceptClick)
                    }
                    // The button content is built from the subscription package, which may be
                    // null.
                    ButtonRowHelper.FilledButton(
                        buttonModifier, contentPadding, buttonShape, containerColor, contentColor, false, true, null,
                        acceptClick as Function0<*>,
                        W0.e_2.e(
                            -466148828,
                            composer,
                            ButtonContentLambda(subscriptionPackage, 8),
                        ),
                        composer, 806903862, 160,
                    )
                    // This closes the card column, so the close button below becomes a direct
                    // child of the box.
                    composer.endReplaceableGroup(true)

                    // Close button pinned to the top end of the box
                    val topEnd = Alignment.TopEnd
                    // The close button is laid out after the card, so it is the box's last child,
                    // with top end alignment.
                    val closeModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.b_2.a.a(modifier, topEnd),
                        0.0f,
                        0.0f,
                        16.0f,
                        0.0f,
                        11,
                    )
                    // The dismiss action depends only on the first callback, so only that
                    // callback's change rebuilds it.
                    val dismissChanged = composer.changed(onDismiss)
                    var dismissClick = composer.rememberedValue()
                    if (dismissChanged || dismissClick === empty) {
                        dismissClick = OfferActionLambda(1, onDismiss)
                        composer.updateRememberedValue(dismissClick)
                    }
                    IconButtonComposables.IconButton(
                        dismissClick as Function0<*>,
                        closeModifier,
                        false,
                        null,
                        OfferScreenKt.closeIconContent,
                        composer,
                        196608,
                        28,
                    )
                    // This closes the outer box opened at the start of the branch.
                    composer.endReplaceableGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
