/*
 * Builds the image-to-image photo settings screen by driving a ComposeWriter by hand instead of
 * through composable calls. The screen is a padded column on the background colour with a bold
 * title and a spacer, then a full-width box. That box holds a framed, rounded placeholder with the
 * chosen image file cropped inside it, and a circular close button that navigates back. Each
 * layout node is opened with startReusableNode, filled with its measure policy, locals, key hash
 * and modifier, and later closed with end, so the opens and closes must stay strictly nested.
 * Change flags from the arguments decide whether the body is emitted or skipped, and a restart
 * block with the same arguments is registered at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.imagetoimage

import co.garrebex.base.R
import androidx.compose.foundation.layout.FillElement
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.Similarity
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.h2_2
import compose.KeyHashes
import draw.Clipping
import font.FontWeightSpec
import graphics.ColorUtils
import graphics.Shapes
import icons.AppIcon
import imageloading.Images
import java.io.File
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnPolicy
import material.Texts
import measure.ContentScales
import measure.MeasureRule
import navigation.AppNavController
import nodes.ComposeNodeFactory
import nodes.NodeConstructor
import nodes.NodeSetter
import outline.ShapeKind
import resources.Strings
import runtime.ComposeWriter
import runtime.ComposerSentinels
import runtime.LocalMap
import runtime.RestartScope
import runtime.Updaters
import screens.ImageToImageRestart
import screens.NavigateBackAction
import screens.Spacers
import shape.CornerShapes
import shape.RoundedShape
import text.TextStyleSpec
import theme.AppColors
import theme.AppTypography
import theme.ColorTokens
import uimodifier.Alignments
import uimodifier.BoxAlignment
import uimodifier.EmptyModifier
import uimodifier.ModifierChain
import uimodifier.ModifierComposition
import units.Units
import font.bold
import layout.boxPolicy
import layout.columnPolicy
import layout.top
import runtime.currentLocalMap
import runtime.end
import runtime.shouldExecute
import runtime.updateBlock
import text.copy

/**
 * Every element read delegates to the matching value read and ignores the descriptor and index.
 * beginStructure returns this, so nested structures share one decoder and endStructure does
 * nothing.
 *
 * Built: the companion's ImageToImageScreen (image to image's photo settings, which
 * GalbeRioBuilderContent kind 1 calls as ImageSettingsComposables.imageSettings). The rest of the
 * class is in Image2ImageUtilsUnbuilt.kt, moved as it was, out of the build (README).
 */
abstract class BaseDecoder {

    companion object {

        /**
         * Emits the screen into composer; changed carries the caller's change flags, and each call
         * is bracketed by startRestartGroup and endRestartGroup, which must stay paired for the
         * group to balance.
         */
        @JvmStatic
        fun ImageToImageScreen(
            navController: AppNavController,
            model: Image2ImageViewModel,
            ratio: Ratio,
            image: String,
            selectedSimilarity: Similarity,
            showRatio: Boolean,
            onSimilarityChanged: (Similarity) -> Unit,
            composer: ComposeWriter,
            changed: Int
        ) {
            composer.startRestartGroup(1880220523)
            // Merges the caller's flags with one bit pair per checked argument: 4 or 2 for
            // navController, 32 or 16 for model, 2048 or 1024 for image, the higher bit meaning
            // the argument changed; 0x30000 is always set.
            val dirty = changed or
                    (if (composer.changedInstance(navController)) 4 else 2) or
                    (if (composer.changedInstance(model)) 32 else 16) or
                    (if (composer.changed(image)) 2048 else 1024) or
                    0x30000
            // Starts as the passed flag and is handed to the restart block; it becomes true only
            // when the body below runs.
            var showRatioValue = showRatio
            // Worked example: with changed = 0 and no argument changed, dirty is 0x30412, masking
            // with 0x10413 gives 0x10412 = 66578, so the second argument is false; if
            // navController changed, bit 4 replaces bit 2, the mask gives 0x10410, and it is true.
            if (composer.shouldExecute(dirty and 1, (0x10413 and dirty) != 66578)) {
                val baseStyle = AppTypography.current().headline
                val weight = FontWeightSpec.bold
                // Copies the theme headline style, setting only an 18 sp size and a bold weight;
                // the rest of the arguments and the trailing mask leave other fields as in
                // baseStyle.
                val titleStyle = TextStyleSpec.copy(baseStyle, 0L, Units.sp(18), weight, null, 0L, null, 0, 0L, null, null, 16777209)
                // The state value is cast to ImagePromptState, so a value of another type throws
                // ClassCastException here.
                D1_2.e(model.uiState, composer).value as ImagePromptState
                val backgroundColor = AppColors.palette.background
                val rectangle: ShapeKind = Shapes.rectangle
                val root = EmptyModifier.instance

                // Column
                val columnModifier: ModifierChain = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(root, backgroundColor, rectangle), 16.0f
                )
                // Column node: the policy, hash, locals and materialized modifier are all worked
                // out first, then written into the node once it is open.
                val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: LocalMap = composer.currentLocalMap()
                val columnMaterialized: ModifierChain = ModifierComposition.materialize(composer, columnModifier)
                val constructor: NodeConstructor = ComposeNodeFactory.constructor
                composer.startReusableNode()
                // On first composition a new node is built with the shared constructor; on
                // recomposition the existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: NodeSetter = ComposeNodeFactory.setMeasurePolicy
                Updaters.set(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap: NodeSetter = ComposeNodeFactory.setLocalMap
                Updaters.set(setLocalMap, composer, columnLocals)
                val setKeyHash: NodeSetter = ComposeNodeFactory.setCompositeKeyHash
                // The key hash is written only when the node is new or when the remembered hash
                // differs, so an unchanged hash does not rewrite the node.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    KeyHashes.apply(columnHash, composer, columnHash, setKeyHash)
                }
                val setModifier: NodeSetter = ComposeNodeFactory.setModifier
                Updaters.set(setModifier, composer, columnMaterialized)
                // Title text comes from a string resource and uses titleStyle built above; it is
                // the column's first child.
                Texts.text(Strings.stringResource(R.string.img_to_img_photo, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
                Spacers.verticalSpace(8.0f, composer, 6, 0)

                // Outer box
                val outerModifier: ModifierChain = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                // The outer box fills the width and aligns its children to the top centre; both
                // the image frame and the close button are its children.
                val outerPolicy: MeasureRule = BoxPolicies.boxPolicy(Alignments.topCenter, false)
                val outerHash = composer.compoundKeyHash
                val outerLocals: LocalMap = composer.currentLocalMap()
                val outerMaterialized: ModifierChain = ModifierComposition.materialize(composer, outerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, outerPolicy)
                Updaters.set(setLocalMap, composer, outerLocals)
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    KeyHashes.apply(outerHash, composer, outerHash, setKeyHash)
                }
                Updaters.set(setModifier, composer, outerMaterialized)

                // Image frame box
                val frameModifier: ModifierChain = androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.c_2.c(root, 1.0f), 1.3346304f, false
                    ), 0.0f, 14f, 0.0f, 0.0f, 13
                )
                val topStart: BoxAlignment = Alignments.topStart
                val framePolicy: MeasureRule = BoxPolicies.boxPolicy(topStart, false)
                val frameHash = composer.compoundKeyHash
                val frameLocals: LocalMap = composer.currentLocalMap()
                val frameMaterialized: ModifierChain = ModifierComposition.materialize(composer, frameModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, framePolicy)
                Updaters.set(setLocalMap, composer, frameLocals)
                if (composer.inserting || composer.rememberedValue() != frameHash) {
                    KeyHashes.apply(frameHash, composer, frameHash, setKeyHash)
                }
                Updaters.set(setModifier, composer, frameMaterialized)

                // Image background box
                val fillElement: FillElement = androidx.compose.foundation.layout.c_2.c
                // The placeholder is the accent colour at 20 % alpha, shown until the image covers
                // it or if it fails to load.
                val placeholderColor = ColorUtils.copyAlpha(AppColors.palette.accent, 0.2f)
                val cornerRadius = 16f
                // The same cornerRadius is used for this background shape and for the image clip
                // below, so the image corners line up with the placeholder.
                val imageBackground: ModifierChain = androidx.compose.foundation.a_2.b(fillElement, placeholderColor, CornerShapes.rounded(cornerRadius))
                val imagePolicy: MeasureRule = BoxPolicies.boxPolicy(topStart, false)
                val imageHash = composer.compoundKeyHash
                val imageLocals: LocalMap = composer.currentLocalMap()
                val imageMaterialized: ModifierChain = ModifierComposition.materialize(composer, imageBackground)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, imagePolicy)
                Updaters.set(setLocalMap, composer, imageLocals)
                if (composer.inserting || composer.rememberedValue() != imageHash) {
                    KeyHashes.apply(imageHash, composer, imageHash, setKeyHash)
                }
                Updaters.set(setModifier, composer, imageMaterialized)
                // Loads the image from the file path in image, with an empty content description,
                // clipped to the rounded shape and cropped to fill.
                Images.asyncImage(
                    File(image), "", Clipping.clip(fillElement, CornerShapes.rounded(cornerRadius)), null, null, null,
                    ContentScales.crop, 0.0f, null, 0, composer, 1572912, 4024
                )
                // These two ends close the image background box and then the frame box, the
                // reverse of the order they were opened.
                composer.end(true)
                composer.end(true)

                // Close button
                composer.startReplaceGroup(796915931)
                val buttonSize: ModifierChain = androidx.compose.foundation.layout.c_2.h(root, 28f)
                val buttonColor = ColorUtils.overlay
                val circle: RoundedShape = CornerShapes.circle
                val buttonModifier: ModifierChain = Clipping.clip(androidx.compose.foundation.a_2.b(buttonSize, buttonColor, circle), circle)
                val navChanged = composer.changedInstance(navController)
                // The back action is remembered, so the same NavigateBackAction is reused across
                // recompositions and is rebuilt only when navController changes or nothing has
                // been stored yet.
                var backAction = composer.rememberedValue()
                if (navChanged || backAction === ComposerSentinels.empty) {
                    backAction = NavigateBackAction(navController, 1)
                    composer.updateRememberedValue(backAction)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableButton: ModifierChain = h2_2.g(3, backAction as () -> Unit, buttonModifier, false)
                val buttonPolicy: MeasureRule = BoxPolicies.boxPolicy(Alignments.center, false)
                val buttonHash = composer.compoundKeyHash
                val buttonLocals: LocalMap = composer.currentLocalMap()
                val buttonMaterialized: ModifierChain = ModifierComposition.materialize(composer, clickableButton)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, buttonPolicy)
                Updaters.set(setLocalMap, composer, buttonLocals)
                if (composer.inserting || composer.rememberedValue() != buttonHash) {
                    KeyHashes.apply(buttonHash, composer, buttonHash, setKeyHash)
                }
                Updaters.set(setModifier, composer, buttonMaterialized)
                val iconTint = ColorTokens.iconTint
                // Draws the close icon at 24 in the icon tint, centred by the button box's centre
                // policy.
                AppIcon.render(AppIcon.CLOSE, null, 24f, null, iconTint, composer, 384, 10)
                // Closing order: button node, then the replace group, then the outer box, then the
                // column, matching the opens above.
                composer.end(true)
                composer.end(false)
                composer.end(true)
                composer.end(true)
                // Marks that the body ran, so the restart block records showRatio as true.
                showRatioValue = true
            } else {
                // When the flags show nothing to redo, the whole group's stored content is kept as
                // it was.
                composer.skipToGroupEnd()
            }
            // A non-null scope means this group can be restarted on its own; the block stored on
            // it calls this screen again with the same arguments.
            val scope: RestartScope? = composer.endRestartGroup()
            if (scope != null) {
                // The original changed value is passed on rather than dirty, so a restart
                // recomputes the argument bits from scratch.
                scope.updateBlock = ImageToImageRestart(navController, model, ratio, image, selectedSimilarity, showRatioValue, onSimilarityChanged, changed)
            }
        }
    }
}
