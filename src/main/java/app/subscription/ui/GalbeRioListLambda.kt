/*
 * Renders the content of one list or pager item, chosen by kind: a subscription package row, a
 * style thumbnail, a video preview inside a box, a home section page, or a template image. Each
 * call gets the item index, the Composer and a changed bitmask, and casts the two captured values
 * to the types that kind expects. Click handlers are kept in the composer's remembered slots, so a
 * new lambda is built only when the data it captures changes. Those slots are read in call order,
 * so that order must stay the same on every recomposition.
 */
package app.subscription.ui

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.styleThumbnailShape
import co.garrebex.base.ui.features.home.HomeSection
import co.garrebex.base.ui.features.home.HomeSectionPage
import co.garrebex.base.ui.features.subscription.SubscriptionState
import components.ClickAction
import components.RemoteImage
import components.VerticalSpacer
import app.art.ui.VideoPlayerView
import app.art.ui.createAssetExoPlayer as rememberExoPlayer
import model.TemplateItem
import screen.SectionScreen
import section.SectionPage
import java.util.Locale

/**
 * kind selects the branch in invoke, and first and second are cast inside that branch, so a kind
 * paired with the wrong values fails with ClassCastException on first composition.
 */
class GalbeRioListLambda(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val subscriptionState = first as MutableState<*>
                val selection = second as MutableState<*>
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // When the caller left the index bits (0x30) empty, the index is compared with its
                // stored value: 32 marks it changed, 16 unchanged.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // With changed 0 and an unchanged index, changed becomes 16, and 16 and 0x91 is
                // 16, not 144, so the body runs; only when 0x80 and 0x10 are set and the lowest
                // bit is clear may shouldExecute skip, and the lowest bit is passed along to force
                // a run.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // The index must fall inside the unpurchased package list; an index past its
                    // end throws IndexOutOfBoundsException.
                    val offer = (subscriptionState.value as SubscriptionState).unpurchasedPackages()[index] as SubscriptionPackage
                    val remoteId = offer.remotePackage.id
                    // The label comes from the remote id when there is one, otherwise from the
                    // store title.
                    val packageName: String?
                    if (remoteId != null) {
                        // Capitalize the first letter of the remote id
                        val locale = Locale.ROOT
                        var capitalized: String = remoteId
                        // An empty id passes through unchanged, and so does an id whose first
                        // character is not a lower-case letter.
                        if (remoteId.isNotEmpty()) {
                            val firstChar = remoteId[0]
                            if (firstChar.isLowerCase()) {
                                val builder = StringBuilder()
                                val titleChar = firstChar.titlecaseChar()
                                // For "weekly" the title-case and upper-case of 'w' are both 'W',
                                // so the first letter is upper-cased with Locale.ROOT, giving
                                // "Weekly"; only characters whose title-case form differs from
                                // their upper-case form, such as the 'ǆ' digraph, get the
                                // title-case form.
                                if (titleChar != firstChar.uppercaseChar()) {
                                    builder.append(titleChar)
                                } else {
                                    builder.append(remoteId.substring(0, 1).uppercase(locale))
                                }
                                capitalized = builder.append(remoteId.substring(1)).toString()
                            }
                        }
                        packageName = capitalized
                    } else {
                        // A title such as "Pro (Monthly)" becomes "Pro"; a title without " (" is
                        // kept whole.
                        packageName = offer.storePackage.title.split(" (").firstOrNull()
                    }
                    val price = offer.priceLabel()
                    // The select action is rebuilt only when the offer instance changes or when
                    // the slot is still empty on first composition.
                    val invalidSelect = composer.changedInstance(offer)
                    var onSelect = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalidSelect || onSelect === empty) {
                        onSelect = PackageClickLambda(offer, selection, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectAction = onSelect as () -> Unit
                    // A second slot, read right after the first, holds the other action; swapping
                    // the two remember blocks would give each call the lambda stored for the
                    // other.
                    val invalidSecond = composer.changedInstance(offer)
                    var secondAction = composer.rememberedValue()
                    if (invalidSecond || secondAction === empty) {
                        // Both actions capture the same offer and selection state and differ only
                        // in the trailing argument.
                        secondAction = PackageClickLambda(offer, selection, 0)
                        composer.updateRememberedValue(secondAction)
                    }
                    PackageItem(packageName, price, false, selectAction, secondAction as () -> Unit, composer, 0, 12)
                    VerticalSpacer(0f, composer, 0, 1)
                } else {
                    // Skipping keeps the row that was emitted before.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val styles = first as List<*>
                val styleClick = second as Function1<*, *>
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // Each entry must be a GalbeRioStyle, and the index must be inside the list.
                    val style = styles[index] as GalbeRioStyle
                    val thumbnail = style.getShowThumbnailUrl()
                    // Square, full-width thumbnail clipped to the shared thumbnail shape.
                    val modifier = Modifier.aspectRatio(1f, false).fillMaxWidth(1f).clip(styleThumbnailShape)
                    // The non-short-circuit or calls both checks, so each one stores its new
                    // value; the click action is recreated when the callback or the style instance
                    // changes.
                    val invalid = composer.changed(styleClick) or composer.changedInstance(style)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickAction(12, styleClick, style)
                        composer.updateRememberedValue(onClick)
                    }
                    RemoteImage(thumbnail, com.google.android.gms.internal.measurement.h2_2.g(3, onClick as () -> Unit, modifier, false),
                        "image", x1.i_2.a, composer, 3456, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val context = first as Context
                val previews = second as Map<*, *>
                val index = p2 as Int
                val composer = p3 as Composer
                // This branch reads no changed bits and always composes; it emits a box layout
                // node directly, filling the available space and measured by
                // maybeCachedBoxMeasurePolicy.
                val boxModifier = Modifier.fillMaxSize()
                val measurePolicy = maybeCachedBoxMeasurePolicy(a1.c_2.e, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode here pairs with endNode after the children; a node is created
                // only while inserting, otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written to the node only on insertion or when it
                // differs from the remembered hash, so an unchanged hash costs no write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The preview is the map entry at position index in the map's iteration order; its
                // value must be a Pair whose second element is a String, and that string is passed
                // to the player factory.
                val player = rememberExoPlayer(
                    context,
                    (previews.entries.toList()[index].value as Pair<*, *>).second as String,
                    composer
                )
                var playerViewState = composer.rememberedValue()
                // The PlayerView is remembered without a key, so it is built once for this slot,
                // with controls hidden and the player current at that moment; later compositions
                // reuse it.
                if (playerViewState === Composer.Empty) {
                    val playerView = PlayerView(context)
                    playerView.player = player
                    playerView.useController = false
                    playerViewState = mutableStateOf(playerView)
                    composer.updateRememberedValue(playerViewState)
                }
                // RoundedCornerShape(12) rounds the square view's corners by 12 percent of its
                // size.
                VideoPlayerView((playerViewState as MutableState<*>).value as PlayerView, player,
                    Modifier.aspectRatio(1f, false).clip(RoundedCornerShape(12)), composer, 0)
                composer.endNode()
            }

            3 -> {
                val sections = first as List<*>
                val navController = second as NavController
                val index = p2 as Int
                val composer = p3 as Composer
                // The enum ordinal picks the page: 0 the home page, 1 the section page filling the
                // space, 2 the section screen, and any other value an empty group; each branch has
                // its own group key, so switching sections replaces the slot contents instead of
                // reusing another page's state.
                when ((sections[index] as HomeSection).ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(-59821762)
                        HomeSectionPage(navController, null, null, composer, 0)
                        composer.endReplaceableGroup()
                    }

                    1 -> {
                        composer.startReplaceableGroup(-59816390)
                        SectionPage(Modifier.fillMaxSize(), navController, null, null, composer, 6)
                        composer.endReplaceableGroup()
                    }

                    2 -> {
                        composer.startReplaceableGroup(-59809355)
                        SectionScreen(navController, null, null, composer, 0)
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        composer.startReplaceableGroup(-1853953262)
                        composer.endReplaceableGroup()
                    }
                }
            }

            else -> {
                // items must be an ArrayList of TemplateItem, and the index must be inside it.
                val items = first as ArrayList<*>
                val navController = second as NavController
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    val item = items[index] as TemplateItem
                    val imageUrl = item.imageUrl
                    // A 0.75 aspect ratio makes the height four thirds of the width, so a tile 300
                    // px wide is 400 px tall.
                    val modifier = Modifier.fillMaxWidth(1f).aspectRatio(0.75f, false).clip(RoundedCornerShape(12))
                    // The click action is rebuilt when the navController instance or the item
                    // changes; the non-short-circuit or lets both checks store their values.
                    val invalid = composer.changedInstance(navController) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickAction(item, navController, 22)
                        composer.updateRememberedValue(onClick)
                    }
                    RemoteImage(imageUrl, com.google.android.gms.internal.measurement.h2_2.g(3, onClick as () -> Unit, modifier, false),
                        null, x1.i_2.a, composer, 3072, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
