package app.art.ui

import animation.AnimatedVisibilityScope
import font.FontWeightSpec
import graphics.ColorAlpha
import graphics.Shapes
import imageloader.ImageFactory
import imagerequest.ImageRequestState
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.LayoutArrangements
import app.monitor.LazyListScope
import material.TextComposables
import measure.IconComposables
import node.ComposeNodeCompanion
import nodeutil.ComposeNodeHelper
import resources.StringResources
import runtime.Composer
import runtime.ComposerUtils
import shape.RoundedCornerShapes
import shimmer.ShimmerModifiers
import text.TextStyleSpec
import theme.AppColors
import theme.AppTypography
import ui.Alignment
import ui.ComposedModifier
import ui.ModifierCompanion
import units.TextUnits

/**
 * Renders either the before image or a labelled text section, chosen by case index.
 */
class PhotoSectionContentUnbuilt(
    val captured: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * In the else branch p1 is a scope used only for its type, p2 is the Composer and p3 holds the
     * changed flags. Case 0 passes p3 through only as a type check.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            // Case 0 is built in PhotoSectionContent.kt.
            else -> {
                // In this branch captured must be a String, while case 0 needs an
                // ImageRequestState. Every caseIndex other than 0 lands here.
                val text = captured as String
                p1 as LazyListScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Here the skip mask is 0x11, which tests bits 0 and 4. With flags 16 the second
                // argument is false; with 0 or 17 it is true.
                if (composer.skipping(intValue and 1, (intValue and 0x11) != 16)) {
                    // Section column node
                    val modifier = ModifierCompanion.INSTANCE
                    val sectionModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            AppColors.colors.surface,
                            Shapes.Rectangle,
                        ),
                        16.0f,
                    )
                    val columnPolicy = ColumnMeasurePolicies.measurePolicy(
                        LayoutArrangements.Top,
                        Alignment.Start,
                        composer,
                        0,
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.getCurrentCompositionLocalMap()
                    val columnModifier = ComposedModifier.materialize(composer, sectionModifier)
                    val constructor = ComposeNodeCompanion.Constructor
                    // A node is created only while inserting and is reused otherwise. Its policy,
                    // locals, key hash and modifier are then set in this order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
                    ComposerUtils.setValue(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeNodeCompanion.SetResolvedCompositionLocals
                    ComposerUtils.setValue(setLocals, composer, columnLocals)
                    val setKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                    // The key hash is written only for a new node or a changed hash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeCompanion.SetModifier
                    ComposerUtils.setValue(setModifier, composer, columnModifier)
                    TextComposables.Text(
                        StringResources.stringResource(2131952195, composer),
                        modifier,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec.copy(
                            AppTypography.current().label, 0L, TextUnits.sp(16), FontWeightSpec.labelWeight, null,
                            0L, null, 0, 0L, null, null, 16777209,
                        ),
                        composer, 48, 0, 65532,
                    )
                    // This spacer separates the label from the value box inside the column.
                    ButtonRowHelper.SpacerItem(0.0f, composer, 0, 1)

                    // Value box node
                    val boxModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            AppColors.colors.surfaceVariant,
                            RoundedCornerShapes.ofSize(16),
                        ),
                        16.0f,
                    )
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.getCurrentCompositionLocalMap()
                    val boxMaterialized = ComposedModifier.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setValue(setMeasurePolicy, composer, boxPolicy)
                    ComposerUtils.setValue(setLocals, composer, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposerUtils.setValue(setModifier, composer, boxMaterialized)
                    val valueStyle = TextStyleSpec.copy(
                        AppTypography.current().body, ColorAlpha.copy(AppColors.colors.primary, 0.5f),
                        TextUnits.sp(14), FontWeightSpec.hintWeight, null, 0L, null, 0, 0L, null, null, 16777208,
                    )
                    // The shimmer flag is fixed to true, so the value text always shimmers,
                    // whatever text is passed.
                    TextComposables.Text(
                        text,
                        ShimmerModifiers.shimmer(
                            androidx.compose.foundation.layout.c_2.d(modifier, 120f),
                            ShimmerModifiers.rememberShimmer(composer),
                            true,
                        ),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65532,
                    )
                    // This closes the value box first, and the next call closes the section
                    // column, in reverse of the order the nodes were started.
                    composer.endReplaceableGroup(true)
                    composer.endReplaceableGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
