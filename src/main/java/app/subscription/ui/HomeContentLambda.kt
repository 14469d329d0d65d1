/*
 * Provides composable content slots for the home and subscription screens, chosen by kind: a
 * current-subscription card, up to six template images, a pager title, an offer label, a feedback
 * form and a plain text. Each call gets a scope argument, the Composer and a changed bitmask, and
 * the offer label takes its selected flag from the scope argument. The two captured values are
 * cast per kind. Remembered click and input callbacks are read from composer slots in a fixed
 * order. The feedback form is built through the secondary constructor.
 */
package app.subscription.ui

import actions.SimpleAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.home.HomeStyleSwitchMap
import co.garrebex.base.ui.features.offer.offerRemainingTime
import co.garrebex.base.ui.features.result.feedback.FeedbackAction
import co.garrebex.base.ui.features.subscription.SubscriptionState
import com.android.billingclient.api.Purchase
import components.ClickAction
import components.InputField
import components.RemoteImage
import components.StateUpdater
import components.VerticalSpacer
import errors.BranchException
import model.TemplateItem
import theme.accentColor
import theme.appColors
import theme.appTypography
import widgets.AutoSizeText

class HomeContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Stores the focus requester as first and the feedback state as second, the order in which
     * kind 4 casts them.
     */
    constructor(feedbackState: MutableState<*>, focusRequester: f1.o_2) : this(4, focusRequester, feedbackState)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val purchase = first as Purchase?
                val subscriptionState = second as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Masked with 0x11, the flags equal 16 only when the caller reports nothing
                // changed and no forced run: 16 lets shouldExecute skip, while 0 or 17 run the
                // body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(stringResource(2131951773, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        appTypography().body, composer, 0, 0, 65534)
                    VerticalSpacer(0f, composer, 0, 1)
                    if (purchase != null) {
                        // Separate group keys for the two branches keep the slot table aligned
                        // when a purchase appears or goes away.
                        composer.startReplaceableGroup(-1368049595)
                        val state = subscriptionState.value as SubscriptionState
                        // Only the purchase's first product id is matched, against regular and
                        // offer packages together, and the first package with that product id is
                        // used.
                        val productId = purchase.products.firstOrNull()
                        var matched: SubscriptionPackage? = null
                        if (productId != null) {
                            matched = (state.packages + state.offerPackages).firstOrNull { it.storePackage.productId == productId }
                        }
                        // Store title without the " (...)" suffix, else the purchase's package name
                        val title = matched?.let { it.storePackage.title.split(" (").firstOrNull() } ?: purchase.packageName
                        // An unmatched purchase shows "..." as its price and, as title, the
                        // package name reported by the purchase.
                        val price = if (matched != null) matched.priceLabel() else "..."
                        // Remembered without a key, so the action is built once and kept for the
                        // life of this slot; the row gets no second action.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = SimpleAction(12)
                            composer.updateRememberedValue(onClick)
                        }
                        PackageItem(title, price, false, onClick as () -> Unit, null, composer, 24960, 40)
                        composer.endReplaceableGroup()
                    } else {
                        // Without a purchase, a full-width string is shown in place of the package
                        // row.
                        composer.startReplaceableGroup(-1367605551)
                        val text = stringResource(2131952458, composer)
                        val style = appTypography().body
                        Text(text, Modifier.fillMaxWidth(1f), 0L, 0L, null, 0L, null, V1.k_2(5), 0L, 0, false, 0, 0, null,
                            style, composer, 48, 0, 65020)
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val list = first as List<TemplateItem>
                val onItemClick = second as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // At most six items are shown; a shorter list shows fewer tiles and an empty
                    // list shows none.
                    for (item in list.take(6)) {
                        val imageUrl = item.imageUrl
                        // Each square tile takes 0.31666666 of the width, about 19/60, so three
                        // tiles cover 95 percent of it.
                        val modifier = Modifier.fillMaxWidth(0.31666666f).aspectRatio(1f, false).clip(RoundedCornerShape(12))
                        // The non-short-circuit or runs both checks so each stores its value, and
                        // the loop reads one remembered slot per item in list order.
                        val invalid = composer.changed(onItemClick) or composer.changed(item)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ClickAction(15, onItemClick, item)
                            composer.updateRememberedValue(onClick)
                        }
                        RemoteImage(imageUrl, com.google.android.gms.internal.measurement.h2_2.g(3, onClick as () -> Unit, modifier, false),
                            null, x1.i_2.a, composer, 3072, 4)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val group = first as Map<*, *>
                val pagerState = second as PagerState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The pager's current page picks the map entry at that position in iteration
                    // order, and its key must be an ArtType; currentPage has to be below the map
                    // size.
                    val key = group.entries.toList()[pagerState.currentPage].key as ArtType
                    val groupKey: Int
                    val titleRes: Int
                    // artTypeCases turns the enum ordinal into a case from 1 to 4, each with its
                    // own group key and title string; any other case closes an empty group and
                    // throws BranchException.
                    when (HomeStyleSwitchMap.artTypeCases[key.ordinal]) {
                        1 -> {
                            groupKey = 598419138
                            titleRes = 2131952305
                        }

                        2 -> {
                            groupKey = 598421377
                            titleRes = 2131952304
                        }

                        3 -> {
                            groupKey = 598423649
                            titleRes = 2131952306
                        }

                        4 -> {
                            groupKey = 598425922
                            titleRes = 2131952303
                        }

                        else -> {
                            composer.startReplaceableGroup(598418085)
                            composer.endReplaceableGroup()
                            throw BranchException(0, 0)
                        }
                    }
                    // The string lookup runs inside the group for its case, so each title resource
                    // keeps its own slot position.
                    composer.startReplaceableGroup(groupKey)
                    val title = stringResource(titleRes, composer)
                    composer.endReplaceableGroup()
                    val baseStyle = appTypography().title
                    // The title style is changed to 16 sp and given an explicit colour and weight.
                    Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        baseStyle.copy(color = h1.p_2.b, fontSize = 16.sp, fontWeight = O1.t_2.h), composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val subscriptionPackage = first as SubscriptionPackage?
                val offerState = second as MutableState<*>
                // The scope argument carries whether this option is selected.
                val selected = p1 as Boolean
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the selected bits (6) empty, selected is compared with its
                // stored value: 4 if it changed, 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(selected)) 4 else 2
                }
                // 0x13 keeps the selected bits, 0x10 and the force bit; flags 16 plus an unchanged
                // selected give 18, which may skip, while any change or a forced run executes the
                // body.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val text: String?
                    if (Vf.a_2.d(offerRemainingTime(offerState)) > 0L) {
                        composer.startReplaceableGroup(87992496)
                        var offerText = subscriptionPackage?.offerLabel()
                        if (offerText == null) {
                            // Each inner branch opens its own group, so the string lookup in one
                            // branch does not shift slots for the other.
                            composer.startReplaceableGroup(-1659727441)
                            offerText = stringResource(2131952274, composer)
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-1659729518)
                            composer.endReplaceableGroup()
                        }
                        composer.endReplaceableGroup()
                        text = offerText
                    } else {
                        composer.startReplaceableGroup(191595224)
                        composer.endReplaceableGroup()
                        text = "Offer is expired"
                    }
                    // A selected option uses the accent colour; an unselected one uses the surface
                    // text colour at 40 percent opacity.
                    val style = appTypography().button.copy(
                        color = if (selected) accentColor else appColors.onSurface.copy(alpha = 0.4f),
                        fontSize = 18.sp,
                        fontWeight = O1.t_2.h
                    )
                    AutoSizeText(text, null, null, 0L, 18.sp, 0L, null, 0L, 0L, 0f, 1, null, style, composer, 24576, 24576, 49134)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val focusRequester = first as f1.o_2
                val feedbackState = second as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier
                    // A full-width column on the surface colour with 16 dp padding, emitted as a
                    // layout node directly; the node opened below is closed by endNode after the
                    // input field.
                    val columnModifier = modifier.fillMaxWidth(1f).background(appColors.surface, RectangleShape).padding(16.dp)
                    val measurePolicy = columnMeasurePolicy(t0.l.b, a1.c_2.m, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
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
                    // As with the node's other properties, the key hash is written only on
                    // insertion or when it has changed.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    Text(stringResource(2131952460, composer), modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        appTypography().heading.copy(fontSize = 16.sp, fontWeight = O1.t_2.h), composer, 48, 0, 65532)
                    VerticalSpacer(0f, composer, 0, 1)
                    // feedbackState must hold a TextFieldValue, which gives the field its text and
                    // selection.
                    val value = feedbackState.value as TextFieldValue
                    val keyboardOptions = C0.g0_2(123)
                    val fieldStyle = appTypography().body.copy(fontSize = 14.sp, fontWeight = O1.t_2.e)
                    // Both callbacks are remembered without keys, so each is built once; they
                    // occupy two consecutive slots, and the value-change slot must stay before the
                    // done slot.
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onValueChange === empty) {
                        onValueChange = StateUpdater(feedbackState, 22)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val valueChange = onValueChange as Function1<*, *>
                    var onDone = composer.rememberedValue()
                    if (onDone === empty) {
                        onDone = FeedbackAction(feedbackState, 0)
                        composer.updateRememberedValue(onDone)
                    }
                    // The focus requester passed to the secondary constructor is handed to the
                    // input field.
                    InputField(value, "user@mail.example", null, null, keyboardOptions, false, fieldStyle, focusRequester, valueChange,
                        null, onDone as () -> Unit, composer, 805330992, 48, 1132)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Plain text in the captured style: first must be a String and second a TextStyle.
                val text = first as String
                val style = second as TextStyle
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
