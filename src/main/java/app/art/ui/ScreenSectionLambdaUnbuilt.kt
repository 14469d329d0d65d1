/*
 * Picks one of five composable bodies by branch and casts four untyped slots (scope, callback,
 * state, modifier) to the types that body needs, with enabled passed alongside them. The secondary
 * constructors fix which value lands in which slot. invoke receives the composer as p1 and an Int
 * as p2. Branches 1, 3 and else only check that p2 is an Int and pass flags computed from the
 * constant 1. Branches 2 and 4 test p2's low two bits and either emit their body or call
 * composer.S(), so they decide for themselves whether to render.
 */
package app.art.ui

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.ui.Modifier
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.lazy.LazyListState
import app.ui.saved.SavedScreenUtils
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.home.HomeSection
import co.garrebex.base.ui.features.home.NavigateClickLambda
import co.garrebex.base.ui.features.home.OfferClickLambda
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import com.google.android.gms.internal.measurement.h2_2
import generation.GenerateViewModel
import offer.ActiveOffer
import styles.ImageStyleSectionKt
import templates.TemplateCardKt

/**
 * ScreenSectionLambda's branches 1 to 5, moved as they were (branch 0, the zoom gesture's event
 * step, is built in ScreenSectionLambda.kt). Out of the build (README).
 */
class ScreenSectionLambdaUnbuilt(
 val branch: Int,
 val
scope: Any?,
 val
callback: Any?,
 val
state: Any?,
 val
modifier: Any?,
 val
enabled: Boolean
) : (Any?, Any?) -> Any? {

    /**
     * Each branch casts all of its slots before making any composer call, so a slot holding the
     * wrong type throws ClassCastException before anything is emitted. Every path returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Only 1 to 4 have their own cases, so branch 0, a negative value or any value above 4 all
        // reach the else case and read the slots as template-card inputs.
        when (branch) {
            1 -> {
                // Branches 1 and 3 share one slot layout (navigation controller, view model,
                // function, list state), which is why one constructor can build both.
                val navController = scope as NavHostController
                val image2ImageViewModel =
                    callback as Image2ImageViewModel
                val function = state as (Any?) -> Any?
                val listState = modifier as LazyListState
                // p1 must be the composer type for every branch, so passing any other first
                // argument fails here.
                val composer = p1 as O0.o_2
                (p2 as Int)
                // p2 was only checked for type above, and its value is discarded. The flags come
                // from the constant 1 whatever the caller passed.
                val flags = O0.b_2.z(1)
                // enabled is the last slot but goes second here, so the argument order is not the
                // slot order.
                ImageStyleSectionKt.ImageStyleSection(
                    navController,
                    enabled,
                    image2ImageViewModel,
                    function,
                    listState,
                    composer,
                    flags
                )
                return Unit
            }

            // Here scope holds a map and callback a CoroutineScope, whereas the same slots hold a
            // navigation controller and a view model in branches 1, 3 and 4.
            2 -> {
                val artStylesMap = scope as Map<*, *>
                val coroutineScope = callback as CoroutineScope
                // The sheet state is never read in this branch; it only reaches the remembered
                // callback.
                val homeNavArg = state as ModalBottomSheetState
                val function = modifier as (Any?) -> Any?
                val composer = p1 as O0.o_2
                // For example, intValue 3 gives the call (1, true), intValue 2 gives (0, false),
                // and intValue 6 also gives (0, false).
                val intValue = p2 as Int
                // When this returns false, the body is skipped through composer.S() and nothing is
                // emitted.
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    // The callback is rebuilt only when one of these three inputs changes or
                    // nothing is stored yet. Otherwise the same instance is reused across
                    // recompositions.
                    val changed = composer.h(coroutineScope) or composer.h(homeNavArg) or composer.f(function)
                    var remembered = composer.K()
                    if (changed || remembered === O0.k_2.a) {
                        // The callback receives scope, function and sheet state, which is a
                        // different order from the one in which the three inputs were compared
                        // above.
                        remembered = LaunchCallbackLambda(
                            4,
                            coroutineScope,
                            function,
                            homeNavArg
                        )
                        composer.j0(remembered)
                    }
                    // The stored value is cast to a function type on every pass, so the slot must
                    // hold a function from an earlier pass when nothing changed. Flags are the
                    // literal 0 here, not O0.b_2.z(1).
                    ArtStyleComposablesKt.StyleMapGrid(
                        enabled,
                        artStylesMap,
                        remembered as (Any?) -> Any?,
                        composer,
                        0
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            // Same shape as branch 1, with PromptGenerateViewModel and
            // SavedScreenUtils.PromptStyleSection in place of the image-to-image pair.
            3 -> {
                val navController = scope as NavHostController
                val promptGenerateViewModel =
                    callback as PromptGenerateViewModel
                val function = state as (Any?) -> Any?
                val listState = modifier as LazyListState
                val composer = p1 as O0.o_2
                (p2 as Int)
                val flags = O0.b_2.z(1)
                SavedScreenUtils.PromptStyleSection(
                    navController,
                    enabled,
                    promptGenerateViewModel,
                    function,
                    listState,
                    composer,
                    flags
                )
                return Unit
            }

            // callback and state are cast as nullable, so a null offer flag or active offer is
            // accepted, but modifier must be a non-null O0.a0_2.
            4 -> {
                val navController = scope as NavHostController
                val offerEligible = callback as Boolean?
                val activeOffer = state as ActiveOffer?
                val offerState: O0.S0_2 = modifier as O0.a0_2
                val composer = p1 as O0.o_2
                val intValue = p2 as Int
                if (composer.P(intValue and 1, (intValue and 3) != 2)) {
                    val companion = a1.m_2.a
                    val rowModifier =
                        androidx.compose.foundation.layout.a_2.q(companion, 0.0f, 0.0f, 16.0f, 0.0f, 11)
                    val centerVertically = a1.c_2.k
                    // The row policy gets a spacing built from 12 and is vertically centered, with
                    // 54 passed as its changed flags.
                    val rowPolicy = t0.h0_2.a(t0.l.g(12), centerVertically, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.l()
                    // The modifier is materialized before c0() opens the node, and it is written
                    // last, after the policy, locals and key hash.
                    val rowMaterialized = a1.a_2.c(composer, rowModifier)
                    val nodeFactory = z1.j_2.b
                    // The row node is inserted with nodeFactory when composer.O is true, otherwise
                    // reused. The policy, locals, key hash and modifier are then written in this
                    // fixed order.
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    O0.b_2.w(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = z1.j_2.e
                    O0.b_2.w(setLocals, composer, rowLocals)
                    val setKeyHash = z1.j_2.g
                    // The key hash is written only on insert or when the stored value differs.
                    if (composer.O || composer.K() != rowKeyHash) {
                        ed.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = z1.j_2.d
                    O0.b_2.w(setModifier, composer, rowMaterialized)
                    // premium is just enabled, so when enabled is true both conditional blocks
                    // take their empty side and the row ends up with no children.
                    val premium = enabled
                    // A stored value identical to empty forces the callback to be built even when
                    // no input changed, which covers the first composition.
                    val empty = O0.k_2.a
                    // Non-premium users get the crown badge
                    if (!premium) {
                        // Each side of this if opens exactly one group, and composer.p(false)
                        // below closes it. Dropping either Y call unbalances the groups.
                        composer.Y(1173945784)
                        // The badge box uses 36 for its size, while the image inside it uses 22.
                        val sizeModifier = androidx.compose.foundation.layout.c_2.h(companion, 36)
                        val borderColor = X5.d_2.a.n()
                        val circle = B0.e_2.a
                        val badgeModifier = X7.i_2.o(De.a_2.c(1, borderColor, sizeModifier, circle), circle)
                        val navChanged = composer.h(navController)
                        var onBadgeClick = composer.K()
                        if (navChanged || onBadgeClick === empty) {
                            // Rebuilt only when navController changes.
                            onBadgeClick = NavigateClickLambda(navController, 1)
                            composer.j0(onBadgeClick)
                        }
                        // clickableBadge combines onBadgeClick with badgeModifier, and the same
                        // call with 3 and false is reused for the offer banner.
                        val clickableBadge = h2_2.g(3, onBadgeClick as () -> Any?, badgeModifier, false)
                        val boxPolicy = t0.q_2.d(a1.c_2.e, false)
                        // The box repeats the row's node sequence with its own policy, locals, key
                        // hash and modifier, reusing the same nodeFactory and setters.
                        val boxKeyHash = composer.P
                        val boxLocals = composer.l()
                        val boxMaterialized = a1.a_2.c(composer, clickableBadge)
                        composer.c0()
                        if (composer.O) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        O0.b_2.w(setMeasurePolicy, composer, boxPolicy)
                        O0.b_2.w(setLocals, composer, boxLocals)
                        if (composer.O || composer.K() != boxKeyHash) {
                            ed.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        O0.b_2.w(setModifier, composer, boxMaterialized)
                        // Only the asset path and the 22 size modifier are set. The remaining
                        // arguments are nulls or zeros, with 54 and 1020 as the two trailing ints.
                        ArtStyleComposablesKt.AssetImage(
                            "images/ic_king.png",
                            androidx.compose.foundation.layout.c_2.h(companion, 22),
                            null,
                            null,
                            null,
                            null,
                            null,
                            0.0f,
                            null,
                            0,
                            composer,
                            54,
                            1020
                        )
                        // Closes the badge box node opened by c0 above.
                        composer.p(true)
                    } else {
                        // The premium side of both blocks opens a group with the same key,
                        // 1163659519, and adds nothing inside it.
                        composer.Y(1163659519)
                    }
                    // This closes the group opened by whichever Y call ran, whichever way premium
                    // went.
                    composer.p(false)
                    // Non-premium users also see the discount offer
                    if (!premium) {
                        // Same group balancing as the badge: both sides open one group.
                        composer.Y(1175290843)
                        val offerModifier = X7.i_2.o(
                            De.a_2.c(1, h1.p_2.b(h1.p_2.b, 0.05f), companion, B0.e_2.a(100)),
                            B0.e_2.a(100)
                        )
                        // The offer callback depends on both navController and offerEligible, so a
                        // change to either rebuilds it.
                        val offerChanged = composer.h(navController) or composer.f(offerEligible)
                        // A stored value identical to empty forces the offer callback to be built
                        // here too, just as for the badge.
                        var onOfferClick = composer.K()
                        if (offerChanged || onOfferClick === empty) {
                            onOfferClick = OfferClickLambda(navController, offerEligible, 1)
                            composer.j0(onOfferClick)
                        }
                        // The discount falls back to 50 when activeOffer is null; an offer whose
                        // discount is 30 passes 30. offerState.value must be a Vf.a_2, or the cast
                        // throws.
                        HomeSection.DiscountBanner(
                            h2_2.g(3, onOfferClick as () -> Any?, offerModifier, false),
                            (offerState.value as Vf.a_2).a,
                            if (activeOffer != null) activeOffer.details.discount else 50,
                            composer,
                            0
                        )
                    } else {
                        composer.Y(1163659519)
                    }
                    // After this close and the one below, the row is balanced, with every group
                    // and node opened in this branch closed again.
                    composer.p(false)
                    // Closes the row node.
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }

            else -> {
                // The slots hold modifier, template, style and click handler in the order the
                // template-card constructor passes them, and enabled goes fourth to TemplateCard.
                val cardModifier = scope as Modifier
                val promptTemplate = callback as PromptTemplate
                val artStyle = state as ArtStyle
                val onClick = modifier as () -> Any?
                val composer = p1 as O0.o_2
                (p2 as Int)
                // Flags are computed the same way as in branches 1 and 3, so the changed value
                // given to the template-card constructor never reaches TemplateCard.
                val flags = O0.b_2.z(1)
                TemplateCardKt.TemplateCard(
                    cardModifier,
                    promptTemplate,
                    artStyle,
                    enabled,
                    onClick,
                    composer,
                    flags
                )
                return Unit
            }
        }
    }

    /**
     * Selects the template-card branch (5, the else case). changed is ignored.
     */
    constructor(
        cardModifier: Modifier,
        promptTemplate: PromptTemplate,
        artStyle: ArtStyle,
        enabled: Boolean,
        onClick: () -> Any?,
        changed: Int
    ) : this(5, cardModifier, promptTemplate, artStyle, onClick, enabled)

    /**
     * branch must be 1 or 3. viewModel is then cast to Image2ImageViewModel or
     * PromptGenerateViewModel; any other type throws. changed is ignored.
     */
    constructor(
        navController: NavHostController,
        enabled: Boolean,
        viewModel: GenerateViewModel,
        onSelect: (Any?) -> Any?,
        listState: LazyListState,
        changed: Int,
        branch: Int
    ) : this(branch, navController, viewModel, onSelect, listState, enabled)
}
