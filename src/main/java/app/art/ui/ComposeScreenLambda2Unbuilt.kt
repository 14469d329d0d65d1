package app.art.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.ai_editor.AiEditorActions
import co.garrebex.base.ui.features.ai_editor.AiEditorFeature
import co.garrebex.base.ui.features.face_swap.GalbeRioContent
import co.garrebex.base.ui.features.home.HomeContent
import co.garrebex.base.ui.features.subscription.SubscriptionScreen
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import com.google.android.gms.internal.measurement.h2_2
import co.garrebex.base.ui.features.home.HomeSection
import icons.Symbol
import icons.Symbols
import route.RouteState
import screens.RouteScreen
import state.FaceSwapState
import theme.AppColors
import theme.AppTheme
import kotlin.math.abs

/**
 * kind picks the body and what captured must be, and a mismatch throws ClassCastException. The
 * composable kinds take a Composer in p1 and changed flags in p2.
 */
class ComposeScreenLambda2Unbuilt(
    val captured: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(captured: Any?, unused: Int, kind: Int) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Returns whether this pan or zoom step is consumed. A disabled layer never consumes.
            0 -> {
                val layerState = captured as ZoomNode
                val pan = p1 as Offset
                val zoom = p2 as Float
                var consume = false
                if (layerState.enabled) {
                    val pending = layerState.hasPendingZoom
                    var shouldConsume: Boolean
                    // A decision already stored in hasPendingZoom is reused while it is non-null,
                    // so later events repeat it instead of deciding again.
                    if (pending != null) {
                        shouldConsume = pending
                    } else {
                        // A zoom of exactly 1f means there is no pinch, and any pinch is consumed.
                        if (zoom == 1f) {
                            // At scale 1 a plain pan is left unconsumed.
                            if (layerState.zoomState.scale != 1f) {
                                if (layerState.gestureConfig == GestureConfig.NotZoomed) {
                                    shouldConsume = true
                                } else {
                                    val zoomState = layerState.zoomState
                                    val offsetY = zoomState.offsetYAnimatable
                                    val offsetX = zoomState.offsetXAnimatable
                                    // ratio is |x| / |y|. A pan of (30, 5) gives 6 and counts as
                                    // horizontal, (5, 30) gives about 0.17 and counts as vertical,
                                    // and (10, 10) gives 1 and is consumed. A pan with y of 0
                                    // gives Infinity, which is horizontal. A pan of (0, 0) gives
                                    // NaN, which fails both tests and is consumed.
                                    val ratio = abs(pan.x) / abs(pan.y)
                                    if (ratio > 3f) {
                                        // Mostly horizontal pan: let it through when already at the matching edge
                                        shouldConsume = !(pan.x < 0f && offsetX.value == offsetX.lowerBound)
                                        if (pan.x > 0f && offsetX.value == offsetX.upperBound) {
                                            shouldConsume = false
                                        }
                                    } else if (!(ratio < 0.33)) {
                                        shouldConsume = true
                                    } else {
                                        // Mostly vertical pan
                                        shouldConsume = !(pan.y < 0f) || offsetY.value != offsetY.lowerBound
                                        if (pan.y > 0f && offsetY.value == offsetY.upperBound) {
                                            shouldConsume = false
                                        }
                                    }
                                }
                            } else {
                                shouldConsume = false
                            }
                        } else {
                            shouldConsume = true
                        }
                        layerState.hasPendingZoom = shouldConsume
                    }
                    if (shouldConsume) {
                        consume = true
                    }
                }
                consume
            }
            // Kinds 1 and 2 are built in ComposeScreenLambda2.kt.
            // Text sits in a centered box clipped to a circle. The 8dp padding follows the clip,
            // so the circle encloses the padding.
            3 -> {
                val context = captured as Context
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val shapeModifier = Modifier.clip(CircleShape)
                    val contextChanged = composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    // The action is rebuilt only when the context instance changes, so
                    // recompositions reuse one action object.
                    if (contextChanged || onClick == Composer.Empty) {
                        onClick = ContextClickAction(context, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = h2_2.g(3, onClick as () -> Unit, shapeModifier, false).padding(8.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // These steps stay in order: open or reuse the node, set the measure policy,
                    // locals, key hash and modifier, then the children, then endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash reaches the node only on insertion or when it changed since the
                    // last composition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    MaterialText(
                        stringResource(2131951702, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, AppTheme.typography().bodyText, composer, 0, 0, 65534
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val feature = captured as AiEditorFeature
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val verticalAlignment = Alignment.CenterVertically
                    // Children are placed 10dp apart and centered vertically.
                    val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(10.dp), verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Each branch has its own replace-group key, so switching feature swaps the
                    // group's slots rather than reusing the other branch's.
                    if (feature == AiEditorFeature.AI_ERASER) {
                        composer.startReplaceGroup(149906568)
                        Symbols.Icon(
                            Symbols.withWeight(Symbols.eraserIcon, FontWeight.Medium), null, 20, null,
                            AppColors.primaryText, composer, 384, 10
                        )
                        val label = stringResource(2131951808, composer)
                        val style = AppTheme.typography().captionText
                        Text(
                            label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            style.copy(color = AppColors.primaryText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                            composer, 0, 0, 65534
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(150647344)
                        Symbols.Icon(
                            Symbols.withWeight(Symbol(57874, 0), FontWeight.Medium), null, 20, null,
                            AppColors.primaryText, composer, 384, 10
                        )
                        val label = stringResource(2131951780, composer)
                        val style = AppTheme.typography().captionText
                        Text(
                            label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            style.copy(color = AppColors.primaryText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                            composer, 0, 0, 65534
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // From here each body is a plain call. p2 is unread, and fixed changed flags are
            // passed instead.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val onTap = captured as Function1<Any?, Unit>
                AiEditorActions(onTap, p1 as Composer, updateChangedFlags(1))
            }
            6 -> {
                GalbeRioContent(captured as FaceSwapState, p1 as Composer, updateChangedFlags(1))
            }
            7 -> {
                HomeContent(captured as HomeSection, p1 as Composer, updateChangedFlags(1))
            }
            8 -> {
                val subscriptionPackage = captured as SubscriptionPackage?
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows it. skipToGroupEnd then keeps later slot reads aligned.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var text: String? = null
                    // Fill the offer text placeholders with the package's trial and price values
                    val replaced = if (subscriptionPackage != null) {
                        subscriptionPackage.localizedData.getOfferDialogPositiveText()
                            .replace(
                                oldValue = "{daytrial}",
                                newValue = subscriptionPackage.getTrialDays().toString(),
                                ignoreCase = true
                            )
                            .replace(
                                oldValue = "{price}",
                                newValue = subscriptionPackage.getFormattedPrice(),
                                ignoreCase = true
                            )
                            .replace(
                                oldValue = "{pricePerDay}",
                                newValue = subscriptionPackage.getPricePerDay(),
                                ignoreCase = true
                            )
                            .replace(
                                oldValue = "{pricePerWeek}",
                                newValue = subscriptionPackage.getPricePerWeek(),
                                ignoreCase = true
                            )
                            .replace(
                                oldValue = "{pricePerMonth}",
                                newValue = subscriptionPackage.getPricePerMonth(),
                                ignoreCase = true
                            )
                            .replace(
                                oldValue = "{pricePerYear}",
                                newValue = subscriptionPackage.getPricePerYear(),
                                ignoreCase = true
                            )
                    } else {
                        null
                    }
                    // replaced is null only when there is no package. An empty result after
                    // replacement also falls back to the string resource.
                    if (replaced == null) {
                        composer.startReplaceGroup(-1410353643)
                    } else {
                        composer.startReplaceGroup(-1410353642)
                        text = if (replaced.length == 0) stringResource(2131952182, composer) else replaced
                    }
                    composer.endReplaceGroup()
                    // Both outcomes open and close a group with distinct keys, so the slot
                    // structure stays consistent when the package appears or disappears.
                    if (text == null) {
                        composer.startReplaceGroup(-1292419839)
                        text = stringResource(2131952182, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1292422660)
                        composer.endReplaceGroup()
                    }
                    val style = AppTheme.typography().buttonText
                    MaterialText(
                        text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style.copy(
                            color = AppColors.primaryText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp,
                        ),
                        composer, 0, 0, 65534
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val subscriptionViewModel = captured as SubscriptionViewModel
                SubscriptionScreen(subscriptionViewModel, p1 as Composer, updateChangedFlags(1))
            }
            else -> {
                RouteScreen(captured as RouteState, p1 as Composer, updateChangedFlags(1))
            }
        }
    }
}
