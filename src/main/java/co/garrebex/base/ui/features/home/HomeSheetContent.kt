/*
 * Draws one of two Compose screens from a single three-argument lambda. One is a sheet that pages
 * through art types, with a close icon, previous and next arrows, a title, a description and a
 * confirm button. The other is a settings layout with header images, a premium title, an optional
 * upgrade button, a settings list and a back button. The constructor fields carry the inputs and
 * variant picks the branch; invoke reads the composer from its second argument and an Int of
 * change bits from its third. Each branch opens layout nodes with one repeated sequence and closes
 * them with composer.p(true) in reverse order, and it keeps its click handlers in composer slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.garrebex.base.ui.features.home

import kotlinx.coroutines.CoroutineScope
import icons.IconGlyph
import androidx.navigation.NavHostController
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.shape.RoundedCornerShape
import co.garrebex.base.R
import H0.W0_2
import L0.o0_2
import K1.a
import O0.*
import O0.U_2
import actions.ActionLambda
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.face_swap.ScopeActionLambda
import co.garrebex.base.ui.features.setting.SettingComposableSingletons
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import com.google.android.gms.internal.measurement.h2_2
import app.art.ui.ArtStyleComposablesCompiled as ArtStyleComposablesKt
import h1.G_2
import ne.C_2
import pager.ButtonContentLambda
import pager.PageContentLambda
import settings.SettingItemsLambda
import sheet.SheetActionLambda
import t0.d0_2
import t0.h0_2
import theme.AppColors
import theme.AppTypography
import theme.ThemeMode as ThemeOption
import androidx.compose.foundation.pager.PagerState as x_2

/**
 * One lambda class serves two unrelated screens, picked by variant, and the six untyped fields
 * mean different things in each. With variant 0 they must hold a Map, an x_2 pager state, an a_2,
 * a k_2 and a CoroutineScope. Any other variant expects a RoundedCornerShape shape, a String, a NavHostController, a ThemeOption
 * and a SubscriptionViewModel. A mismatch fails with a ClassCastException at the first cast.
 */
class HomeSheetContent(
    @JvmField val flag: Boolean,
    @JvmField val items: Any,
    @JvmField val state: Any,
    @JvmField val onPrimary: Any,
    @JvmField val onSecondary: Any,
    @JvmField val owner: Any,
    @JvmField val context: Context,
    @JvmField val variant: Int,
) : Be.o_2<Any?, Any?, Any?, Any?> {
    /**
     * p1 is never read. The result is always C_2.a, whichever branch runs and whether or not the
     * body is skipped. Every cast below runs before the skip check, so the wrong field types fail
     * even on a call that would draw nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 selects the paging sheet. Every other value, negative ones included, falls
        // through to the settings branch, so adding a third screen needs its own case placed
        // before else.
        when (variant) {
            0 -> {
                // Bottom sheet with a pager of art types, arrows and a confirm button
                val artTypes = items as Map<*, *>
                // The current page of this state is the only index into artTypes below. It also
                // feeds the arrow enablement and the confirm action, so the pager pages and the
                // map's entries must line up one for one.
                val pagerState = state as x_2
                // onDismiss is used twice: by the close icon and as part of the confirm action. A
                // new instance here is detected by composer.f and rebuilds both handlers.
                val onDismiss = onPrimary as Be.a_2<*>
                // onSelect is used only through SheetActionLambda on the confirm button. It is
                // never called directly in this method.
                val onSelect = onSecondary as Be.k_2<*, *>
                // The scope is passed to the arrow handlers together with pagerState, and
                // composer.h(scope) is part of their rebuild check.
                val scope = owner as CoroutineScope
                val composer = p2 as O0.o_2
                val changed = p3 as Int
                // The body runs only when composer.P returns true, given the low bit of changed
                // and whether changed and 0x11 differs from 16. For example, changed = 16 gives 16
                // and 0x11 = 16, so the second argument is false; changed = 17 gives 17, so it is
                // true. If P returns false, the else branch calls composer.S instead of drawing.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val topStart: Alignment = a1.c_2.a
                    // The outermost node gets this policy with topStart and false, and
                    // fillModifier as its modifier. The sheet column below is placed inside it.
                    val outerPolicy: MeasurePolicy = t0.q_2.d(topStart, false)
                    val outerKeyHash = composer.P
                    val outerLocals: CompositionLocalMap = composer.l()
                    val outerModifier: Modifier = a1.a_2.c(composer, fillModifier)
                    val nodeFactory: z1.i_2 = z1.j_2.b
                    // This is the node opening sequence that repeats for every container in the
                    // file: c0, then k(nodeFactory) when composer.O is true or m0 otherwise, then
                    // the policy, locals, key hash and modifier setters. Each opening needs a
                    // later composer.p(true); this outer one is matched at the very end of the
                    // branch.
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy: z1.h_2 = z1.j_2.f
                    O0.b_2.w(setMeasurePolicy, composer, outerPolicy)
                    val setLocals: z1.h_2 = z1.j_2.e
                    O0.b_2.w(setLocals, composer, outerLocals)
                    val setKeyHash: z1.h_2 = z1.j_2.g
                    // The key hash setter runs only when composer.O is true or the slot read by
                    // K() differs from the hash taken before c0. In every other case, measure
                    // policy, locals and modifier are written through b_2.w as usual.
                    if (composer.O || composer.K() != outerKeyHash) {
                        ed.a_2.p(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier: z1.h_2 = z1.j_2.d
                    O0.b_2.w(setModifier, composer, outerModifier)
                    val bottomCenter: Alignment = a1.c_2.h
                    val boxScope: androidx.compose.foundation.layout.b_2 = androidx.compose.foundation.layout.b_2.a
                    val baseModifier: Modifier = a1.m_2.a
                    // The sheet is aligned to bottomCenter inside the outer box and sized with the
                    // factors 1.0f and 0.55f. It takes one of two backgrounds chosen by flag, with
                    // 16.0f corner values on the shape, and is padded with 16.0f and 8.0f.
                    val sheetModifier: Modifier = androidx.compose.foundation.layout.a_2.n(t0.c_2.l(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(boxScope.a(baseModifier,
                            bottomCenter), 1.0f), 0.55f), if (flag) G_2.d(4279242768L) else h1.p_2.e, B0.e_2.c(16.0f, 16.0f, 0.0f, 12))),
                            16.0f, 8.0f)
                    val centerHorizontally: Alignment.Horizontal = a1.c_2.n
                    // The column centers its children horizontally. It holds, in order, the drag
                    // handle, the header box, a spacer, the arrow row, a spacer, the description
                    // and the confirm button, and it is closed only after the button.
                    val columnPolicy: MeasurePolicy = t0.v_2.a(t0.l.b, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.l()
                    val columnNodeModifier: Modifier = a1.a_2.c(composer, sheetModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    O0.b_2.w(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnKeyHash) {
                        ed.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, columnNodeModifier)
                    // Drag handle
                    t0.q_2.a(androidx.compose.foundation.a_2.b(X7.i_2.o(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.a_2.q(baseModifier,
                            0.0f, 0.0f, 0.0f, 8.0f, 7), 32f, 5f), B0.e_2.a(100)), h1.p_2.b(AppColors.current.foreground(), 0.3f), G_2.a),
                            composer, 0)
                    // The header box takes the full width and overlays the close icon and the
                    // title on each other. It is closed right after the title.
                    val headerModifier: Modifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val headerPolicy: MeasurePolicy = t0.q_2.d(topStart, false)
                    val headerKeyHash = composer.P
                    val headerLocals: CompositionLocalMap = composer.l()
                    val headerNodeModifier: Modifier = a1.a_2.c(composer, headerModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, headerPolicy)
                    O0.b_2.w(setLocals, composer, headerLocals)
                    if (composer.O || composer.K() != headerKeyHash) {
                        ed.a_2.p(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, headerNodeModifier)
                    val iconWeight: FontWeight = O1.t_2.c
                    val closeIcon: IconGlyph = Uc.g_2.b(Uc.g_2.D, iconWeight)
                    val closeTint = h1.p_2.b(AppColors.current.foreground(), 0.5f)
                    // This is the remembered handler pattern used for every action in the file.
                    // The handler is rebuilt and stored with j0 when any change check is true or
                    // the slot still holds O0.k_2.a; otherwise the stored instance is reused.
                    val dismissChanged = composer.f(onDismiss)
                    var dismissAction = composer.K()
                    val emptyMarker: U_2 = O0.k_2.a
                    if (dismissChanged || dismissAction === emptyMarker) {
                        dismissAction = ActionLambda(26, onDismiss)
                        composer.j0(dismissAction)
                    }
                    // The close icon uses the iconWeight and the foreground color at half alpha,
                    // and the remembered dismissAction is attached through h2_2.g with false.
                    Uc.g_2.a(closeIcon, h2_2.g(3, dismissAction as Be.a_2<*>, baseModifier, false), 0.0f, iconWeight, closeTint, composer, 3072, 4)
                    // This is the art type of the current page. If currentPage is not a valid
                    // position in the entries, this line fails before anything after it is drawn,
                    // and the header box stays open.
                    val key = (oe.n_2.U0(artTypes.entries)[pagerState.currentPage] as Map.Entry<*, *>).key as ArtType
                    val groupKey: Int
                    val titleRes: Int
                    // Each of the four known art types selects a group key and a guideline title
                    // string.
                    when (key) {
                        ArtType.TXT_IMG -> {
                            groupKey = -896973336
                            titleRes = R.string.guideline_title_text_to_image
                        }
                        ArtType.IMG_IMG -> {
                            groupKey = -896971223
                            titleRes = R.string.guideline_title_image_to_image
                        }
                        ArtType.FACE_SWAP -> {
                            groupKey = -896969020
                            titleRes = R.string.guideline_title_face_swap
                        }
                        ArtType.AI_EDITOR -> {
                            groupKey = -896966972
                            titleRes = R.string.guideline_title_ai_editor
                        }
                        else -> {
                            composer.Y(-896974406)
                            composer.p(false)
                            throw Ea.w_2(0, 0)
                        }
                    }
                    // The title string is loaded through l2.d_2.l with the group key and resource
                    // chosen above. It then passes through Uf.t_2.Q with "\n" and " ".
                    val title = Uf.t_2.Q(l2.d_2.l(composer, groupKey, titleRes, composer, false), "\n", " ", false)
                    val titleBase: K1.K_2 = AppTypography.current().title
                    val titleWeight: FontWeight = O1.t_2.g
                    // The title style is the theme's title style with size 18 and titleWeight. The
                    // bit mask 16777209 is passed together with those values.
                    val titleStyle: K1.K_2 = K1.K_2.a(titleBase, 0L, b7.a_2.m(18), titleWeight, null, 0L, null, 0, 0L, null, null, 16777209)
                    val center: Alignment = a1.c_2.e
                    // The title is aligned to center in the header box, so it stays centered
                    // however wide the close icon is.
                    W0_2.b(title, boxScope.a(baseModifier, center), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                            65532)
                    // Closes the header box opened at c0 above. The arrow row that follows is a
                    // sibling in the column.
                    composer.p(true)
                    t0.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 8.0f))
                    val rowModifier: Modifier = androidx.compose.foundation.layout.c_2.c(t0.x_2.a(baseModifier), 1.0f)
                    // The row spaces its children by 8.0f and holds the previous arrow box, the
                    // weighted pager and the next arrow box, in that order.
                    val rowPolicy: MeasurePolicy = h0_2.a(t0.l.g(8.0f), a1.c_2.k, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals: CompositionLocalMap = composer.l()
                    val rowNodeModifier: Modifier = a1.a_2.c(composer, rowModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, rowPolicy)
                    O0.b_2.w(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowKeyHash) {
                        ed.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, rowNodeModifier)
                    // Both arrows are 48 by 48 circles with a 1f stroke border. The same circle
                    // shape is used for the border and for the clip through X7.i_2.o.
                    val arrowSize = 48f
                    val prevSizeModifier: Modifier = androidx.compose.foundation.layout.c_2.h(baseModifier, arrowSize)
                    val borderWidth = 1f
                    val circleShape: RoundedCornerShape = B0.e_2.a
                    val prevModifier: Modifier = X7.i_2.o(De.a_2.c(borderWidth, AppColors.current.stroke(), prevSizeModifier, circleShape), circleShape)
                    // Going back is enabled only above page 0. For example, currentPage 0 gives
                    // false, which disables the click and dims the icon to 0.5 alpha at the tint
                    // below.
                    val canGoBack = pagerState.currentPage > 0
                    // The handler depends on both scope and pagerState. A change to either
                    // rebuilds it; ScopeActionLambda tag 2 is the previous action and tag 3 the
                    // next one.
                    val prevChanged = composer.h(scope) or composer.f(pagerState)
                    var prevAction = composer.K()
                    if (prevChanged || prevAction === emptyMarker) {
                        prevAction = ScopeActionLambda(2, scope, pagerState)
                        composer.j0(prevAction)
                    }
                    val prevClickable: Modifier = h2_2.g(2, prevAction as Be.a_2<*>, prevModifier, canGoBack)
                    val prevPolicy: MeasurePolicy = t0.q_2.d(center, false)
                    val prevKeyHash = composer.P
                    val prevLocals: CompositionLocalMap = composer.l()
                    val prevNodeModifier: Modifier = a1.a_2.c(composer, prevClickable)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, prevPolicy)
                    O0.b_2.w(setLocals, composer, prevLocals)
                    if (composer.O || composer.K() != prevKeyHash) {
                        ed.a_2.p(prevKeyHash, composer, prevKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, prevNodeModifier)
                    // The tint repeats the canGoBack test instead of reading the variable, so both
                    // must change together.
                    val prevTint = h1.p_2.b(AppColors.current.foreground(), if (pagerState.currentPage > 0) 1.0f else 0.5f)
                    Uc.g_2.a(Uc.g_2.i, null, 0.0f, null, prevTint, composer, 0, 14)
                    composer.p(true)
                    if (!(1.0f > 0.0)) {
                        u0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The pager takes weight 1.0f with true, so it fills what remains of the row
                    // between the two 48-wide arrows. It is sized with 1.0f in the other
                    // direction.
                    val pagerModifier: Modifier = androidx.compose.foundation.layout.c_2.b(LayoutWeightElement(1.0f, true),
                            1.0f)
                    // The pager is driven by pagerState, and each page is drawn by
                    // PageContentLambda with tag 2, the context and the artTypes map.
                    com.facebook.appevents.o_2.b(0.0f, 0, 100663296, 16124, composer,
                            W0.e_2.e(560793546, composer, PageContentLambda(2, context, artTypes)), null, pagerModifier, null, null, null, null, null,
                            null, pagerState, true)
                    val nextSizeModifier: Modifier = androidx.compose.foundation.layout.c_2.h(baseModifier, arrowSize)
                    val nextModifier: Modifier = X7.i_2.o(De.a_2.c(borderWidth, AppColors.current.stroke(), nextSizeModifier, circleShape), circleShape)
                    // Going forward is enabled only below the last page. For example, pageCount 4
                    // and currentPage 3 give 3 < 3, which is false, so the click is off and the
                    // icon is at 0.5 alpha; pageCount 0 gives -1 and is also false.
                    val canGoForward = pagerState.currentPage < pagerState.pageCount - 1
                    val nextChanged = composer.h(scope) or composer.f(pagerState)
                    var nextAction = composer.K()
                    if (nextChanged || nextAction === emptyMarker) {
                        nextAction = ScopeActionLambda(3, scope, pagerState)
                        composer.j0(nextAction)
                    }
                    val nextClickable: Modifier = h2_2.g(2, nextAction as Be.a_2<*>, nextModifier, canGoForward)
                    val nextPolicy: MeasurePolicy = t0.q_2.d(center, false)
                    val nextKeyHash = composer.P
                    val nextLocals: CompositionLocalMap = composer.l()
                    val nextNodeModifier: Modifier = a1.a_2.c(composer, nextClickable)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, nextPolicy)
                    O0.b_2.w(setLocals, composer, nextLocals)
                    if (composer.O || composer.K() != nextKeyHash) {
                        ed.a_2.p(nextKeyHash, composer, nextKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, nextNodeModifier)
                    val nextTint = h1.p_2.b(AppColors.current.foreground(), if (pagerState.currentPage < pagerState.pageCount - 1) 1.0f else 0.5f)
                    Uc.g_2.a(Uc.g_2.j, null, 0.0f, null, nextTint, composer, 0, 14)
                    // Closes the next arrow box, and the line after it closes the row. Both closes
                    // are needed before the spacer so that the description lands in the column and
                    // not in the row.
                    composer.p(true)
                    composer.p(true)
                    t0.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 16.0f))
                    // The description comes from the current entry's value, which must be a Pair
                    // whose first element is a String. Any other shape fails with a
                    // ClassCastException.
                    val description = ((oe.n_2.U0(artTypes.entries)[pagerState.currentPage] as Map.Entry<*, *>)
                            .value as Pair<*, *>).first as String
                    val bodyBase: K1.K_2 = AppTypography.current().body
                    val descriptionWeight: FontWeight = O1.t_2.e
                    // The description uses the body style with size 16 and descriptionWeight. It
                    // is given no modifier, so the column centers it.
                    W0_2.b(description, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            K1.K_2.a(bodyBase, 0L, b7.a_2.m(16), descriptionWeight, null, 0L, null, 0, 0L, null, null, 16777209), composer, 0,
                            0, 65534)
                    // The button spans the full width and gets 20f as its second padding value,
                    // above a gradient background.
                    val buttonModifier: Modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.c(baseModifier,
                            1.0f), 0.0f, 20f, 1)
                    val buttonPadding = d0_2(16.0f, 16.0f, 16.0f, 16.0f)
                    val backgroundColors = AppColors.current.gradient()
                    // Both border stops take the same stroke color, so the button border is one
                    // solid color passed through the gradient API.
                    val borderColorArray = arrayOfNulls<Color>(2)
                    val firstBorder = AppColors.current.stroke()
                    borderColorArray[0] = h1.p_2(firstBorder)
                    val secondBorder = AppColors.current.stroke()
                    borderColorArray[1] = h1.p_2(secondBorder)
                    val borderColors = t9.b_2.E(*borderColorArray)
                    // The confirm handler captures onDismiss, onSelect, artTypes and pagerState. A
                    // change in any of the four rebuilds it, and artTypes is compared with h while
                    // the others use f.
                    val confirmChanged = composer.f(onDismiss) or composer.f(onSelect) or composer.h(artTypes) or composer.f(pagerState)
                    var confirmAction = composer.K()
                    if (confirmChanged || confirmAction === emptyMarker) {
                        confirmAction = SheetActionLambda(onDismiss, onSelect, artTypes, pagerState, 4)
                        composer.j0(confirmAction)
                    }
                    // The label inside the button is drawn by ButtonContentLambda with the same
                    // map and pager state, so it follows the current page.
                    ArtStyleComposablesKt.gradientButton(buttonModifier, buttonPadding, backgroundColors, null, borderColors, null, false, confirmAction as Be.a_2<*>,
                            W0.e_2.e(-1798366896, composer, ButtonContentLambda(2, artTypes, pagerState)), composer, 100663350, 104)
                    // These two closes end the sheet column and then the outer box. That is the
                    // last of the node openings in this branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return C_2.a
            }
            else -> {
                // Settings header with title, upgrade button, settings list and back button
                val cornerShape = items as RoundedCornerShape
                val label = state as String
                val navController = onPrimary as NavHostController
                val themeOption = onSecondary as ThemeOption
                val subscriptionViewModel = owner as SubscriptionViewModel
                val composer = p2 as O0.o_2
                val changed = p3 as Int
                // This uses the same skip test as the first branch. When it fails, composer.S is
                // called and nothing is drawn.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val topStart: Alignment = a1.c_2.a
                    val outerPolicy: MeasurePolicy = t0.q_2.d(topStart, false)
                    val outerKeyHash = composer.P
                    val outerLocals: CompositionLocalMap = composer.l()
                    val outerModifier: Modifier = a1.a_2.c(composer, fillModifier)
                    val nodeFactory: z1.i_2 = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy: z1.h_2 = z1.j_2.f
                    O0.b_2.w(setMeasurePolicy, composer, outerPolicy)
                    val setLocals: z1.h_2 = z1.j_2.e
                    O0.b_2.w(setLocals, composer, outerLocals)
                    val setKeyHash: z1.h_2 = z1.j_2.g
                    if (composer.O || composer.K() != outerKeyHash) {
                        ed.a_2.p(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier: z1.h_2 = z1.j_2.d
                    O0.b_2.w(setModifier, composer, outerModifier)
                    val baseModifier: Modifier = a1.m_2.a
                    val headerModifier: Modifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val headerPolicy: MeasurePolicy = t0.q_2.d(topStart, false)
                    val headerKeyHash = composer.P
                    val headerLocals: CompositionLocalMap = composer.l()
                    val headerNodeModifier: Modifier = a1.a_2.c(composer, headerModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, headerPolicy)
                    O0.b_2.w(setLocals, composer, headerLocals)
                    if (composer.O || composer.K() != headerKeyHash) {
                        ed.a_2.p(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, headerNodeModifier)
                    // The header image fills the width of the header box. The foreground image
                    // goes on top of it at topCenter with the factor 0.5f.
                    ArtStyleComposablesKt.assetImage("images/img_setting_header.png", androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                            null, null, null, null, null, 0.0f, null, 0, composer, 54, 1020)
                    val topCenter: Alignment = a1.c_2.c
                    val boxScope: androidx.compose.foundation.layout.b_2 = androidx.compose.foundation.layout.b_2.a
                    ArtStyleComposablesKt.assetImage("images/img_setting_header_fg.png",
                            androidx.compose.foundation.layout.c_2.c(boxScope.a(baseModifier, topCenter), 0.5f), null, null, null, null,
                            null, 0.0f, null, 0, composer, 6, 1020)
                    // The title column is placed with a1.c_2.d in the header box. It gets 16.0f
                    // and 50f as padding values and the factors 1.0f and 0.32f.
                    val titleColumnModifier: Modifier = boxScope.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.e(baseModifier,
                            16.0f, 50f, 0.0f, 0.0f, 12), 1.0f), 0.32f), a1.c_2.d)
                    val columnPolicy: MeasurePolicy = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.l()
                    val columnNodeModifier: Modifier = a1.a_2.c(composer, titleColumnModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    O0.b_2.w(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnKeyHash) {
                        ed.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, columnNodeModifier)
                    // flag decides both the title text and whether the upgrade button is drawn. It
                    // also decides the list height factor and is one of the list's rebuild inputs.
                    val isPremium = flag
                    val groupKey: Int
                    val titleRes: Int
                    if (!isPremium) {
                        groupKey = 1331257777
                        titleRes = R.string.settings_premium_title
                    } else {
                        groupKey = 1331259581
                        titleRes = R.string.settings_premium_active
                    }
                    // The headline style is recolored with h1.p_2.e at size 28, and the resource
                    // chosen just above supplies the text.
                    o0_2.a(l2.d_2.l(composer, groupKey, titleRes, composer, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            K1.K_2.a(AppTypography.current().headline, h1.p_2.e, b7.a_2.m(28), null, null, 0L, null, 0, 0L, null, null,
                            16777212), composer, 0, 0, 65534)
                    val emptyMarker: U_2 = O0.k_2.a
                    // Both paths open a group with composer.Y using different keys, and the
                    // composer.p(false) that follows closes whichever one ran. The upgrade button
                    // therefore changes the group structure only inside that group.
                    if (!isPremium) {
                        composer.Y(-1680324875)
                        ArtStyleComposablesKt.heightSpacer(0.0f, composer, 0, 1)
                        val upgradeModifier: Modifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 24.0f, 16.0f)
                        val backgroundArray = arrayOfNulls<Color>(2)
                        val transparent = h1.p_2.i
                        backgroundArray[0] = h1.p_2(transparent)
                        backgroundArray[1] = h1.p_2(transparent)
                        // The upgrade button background uses two transparent stops, and its border
                        // takes the theme gradient. This is the reverse of the sheet's confirm
                        // button.
                        val backgroundColors = t9.b_2.E(*backgroundArray)
                        val borderGradient = AppColors.current.gradient()
                        val navChanged = composer.h(navController)
                        var upgradeAction = composer.K()
                        if (navChanged || upgradeAction === emptyMarker) {
                            // Clicking upgrade uses NavControllerAction with tag 8, and the back
                            // button below uses tag 10. Both are rebuilt only when navController
                            // changes.
                            upgradeAction = NavControllerAction(navController, 8)
                            composer.j0(upgradeAction)
                        }
                        ArtStyleComposablesKt.gradientButton(upgradeModifier, null, backgroundColors, null, borderGradient, null, false, upgradeAction as Be.a_2<*>,
                                SettingComposableSingletons.upgradeButtonContent, composer, 100663680, 106)
                    } else {
                        composer.Y(-1686279262)
                    }
                    composer.p(false)
                    // These two closes end the title column and then the header box. The list that
                    // follows is drawn in the outer box.
                    composer.p(true)
                    composer.p(true)
                    // The list sits at the box's a1.c_2.h alignment, with a height factor of 0.65f
                    // when not premium and 0.8f when premium. This leaves room for the upgrade
                    // button only when it is shown.
                    val listModifier: Modifier = boxScope.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.o(baseModifier,
                            16.0f, 0.0f, 2), 1.0f), if (!isPremium) 0.65f else 0.8f), a1.c_2.h)
                    // The theme option is compared by its ordinal with composer.d, not by
                    // identity. Two different ThemeOption objects with the same ordinal count as
                    // unchanged.
                    val inputsChanged = composer.f(cornerShape) or composer.f(label) or composer.h(navController) or composer.d(themeOption.ordinal) or composer.h(subscriptionViewModel)
                    val screenContext = context
                    // The list content is rebuilt when any of the seven captured values is
                    // reported changed: shape, label, controller, theme, view model, context or
                    // premium flag.
                    val itemsChanged = inputsChanged or composer.h(screenContext) or composer.g(isPremium)
                    var listContent = composer.K()
                    if (itemsChanged || listContent === emptyMarker) {
                        listContent = SettingItemsLambda(cornerShape, navController, themeOption, subscriptionViewModel, screenContext, label, isPremium)
                        composer.j0(listContent)
                    }
                    // Ka.b_2.a receives the list modifier and the remembered SettingItemsLambda as
                    // its content.
                    Ka.b_2.a(listModifier, null, null, null, null, null, false, null, listContent as Be.k_2<*, *>, composer, 0, 510)
                    // Closes the outer box. The overlay box opened next is its sibling, not its
                    // child.
                    composer.p(true)
                    // The overlay box wraps only the back button, so the button is laid out on its
                    // own after the header, title and list.
                    val overlayModifier: Modifier = t0.c_2.m(baseModifier)
                    val overlayPolicy: MeasurePolicy = t0.q_2.d(topStart, false)
                    val overlayKeyHash = composer.P
                    val overlayLocals: CompositionLocalMap = composer.l()
                    val overlayNodeModifier: Modifier = a1.a_2.c(composer, overlayModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, overlayPolicy)
                    O0.b_2.w(setLocals, composer, overlayLocals)
                    if (composer.O || composer.K() != overlayKeyHash) {
                        ed.a_2.p(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, overlayNodeModifier)
                    val backChanged = composer.h(navController)
                    var backAction = composer.K()
                    if (backChanged || backAction === emptyMarker) {
                        backAction = NavControllerAction(navController, 10)
                        composer.j0(backAction)
                    }
                    // The back action is passed with false and the back icon content. The overlay
                    // box is closed right after it, which ends the nodes of this branch.
                    ArtStyleComposablesKt.backButton(backAction as Be.a_2<*>, false, SettingComposableSingletons.backIconContent, composer, 384, 2)
                    composer.p(true)
                } else {
                    // Only the skipped path reaches here. The remembered handlers are neither read
                    // nor rebuilt on this call.
                    composer.S()
                }
                return C_2.a
            }
        }
    }
}
