@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.garrebex.base.ui.features.home

import L0.o0_2
import K1.a
import O0.*
import O0.U_2
import O0.l0_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import co.garrebex.base.ui.features.setting.SettingComposableSingletons
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import com.google.android.gms.internal.measurement.h2_2
import app.art.ui.ArtStyleComposablesCompiled as ArtStyleComposablesKt
import ne.C_2
import settings.SettingItemsLambda
import t0.w_2
import theme.AppColors
import theme.AppGradients
import theme.AppTypography
import theme.ThemeOption
import x1.K_2

/**
 * The settings variant of [HomeSheetContent] (any variant but 0: the settings header, the upgrade
 * button, the settings list and the back button), moved out of the build as it is: it needs
 * names that exist nowhere (see the README). Same constructor and `when` as [HomeSheetContent].
 */
class HomeSheetContentUnbuilt(
    @JvmField val flag: Boolean,
    @JvmField val items: Any,
    @JvmField val state: Any,
    @JvmField val onPrimary: Any,
    @JvmField val onSecondary: Any,
    @JvmField val owner: Any,
    @JvmField val context: Context,
    @JvmField val variant: Int,
) : Be.o_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            else -> {
                // Settings header with title, upgrade button, settings list and back button
                val cornerShape = items as B0.d_2
                val label = state as String
                val navController = onPrimary as q4.x_2
                val themeOption = onSecondary as ThemeOption
                val subscriptionViewModel = owner as SubscriptionViewModel
                val composer = p2 as O0.o_2
                val changed = p3 as Int
                // This is the same skip check as in the sheet branch. When P returns false the
                // settings layout is not emitted.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val topStart: a1.h_2 = a1.c_2.a
                    val outerPolicy: K_2 = t0.q_2.d(topStart, false)
                    val outerKeyHash = composer.P
                    val outerLocals: l0_2 = composer.l()
                    val outerModifier: a1.p_2 = a1.a_2.c(composer, fillModifier)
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
                    val baseModifier: a1.p_2 = a1.m_2.a
                    val headerModifier: a1.p_2 = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val headerPolicy: K_2 = t0.q_2.d(topStart, false)
                    val headerKeyHash = composer.P
                    val headerLocals: l0_2 = composer.l()
                    val headerNodeModifier: a1.p_2 = a1.a_2.c(composer, headerModifier)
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
                    ArtStyleComposablesKt.assetImage("images/img_setting_header.png", androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                            null, null, null, null, null, 0.0f, null, 0, composer, 54, 1020)
                    val topCenter: a1.h_2 = a1.c_2.c
                    val boxScope: androidx.compose.foundation.layout.b_2 = androidx.compose.foundation.layout.b_2.a
                    ArtStyleComposablesKt.assetImage("images/img_setting_header_fg.png",
                            androidx.compose.foundation.layout.c_2.c(boxScope.a(baseModifier, topCenter), 0.5f), null, null, null, null,
                            null, 0.0f, null, 0, composer, 6, 1020)
                    // The title column is placed at 32% of the header height, 16 in from the start
                    // and 50 from the top.
                    val titleColumnModifier: a1.p_2 = boxScope.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.e(baseModifier,
                            16.0f, 50f, 0.0f, 0.0f, 12), 1.0f), 0.32f), a1.c_2.d)
                    val columnPolicy: w_2 = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals: l0_2 = composer.l()
                    val columnNodeModifier: a1.p_2 = a1.a_2.c(composer, titleColumnModifier)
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
                    // Without premium the column shows the upgrade title and the upgrade button.
                    // With premium it shows only the other title.
                    val isPremium = flag
                    val groupKey: Int
                    val titleRes: Int
                    if (!isPremium) {
                        groupKey = 1331257777
                        titleRes = 2131951768
                    } else {
                        groupKey = 1331259581
                        titleRes = 2131952459
                    }
                    o0_2.a(l2.d_2.l(composer, groupKey, titleRes, composer, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            K1.K_2.a(AppTypography.current().headline, h1.p_2.e, b7.a_2.m(28), null, null, 0L, null, 0, 0L, null, null,
                            16777212), composer, 0, 0, 65534)
                    val emptyMarker: U_2 = O0.k_2.a
                    if (!isPremium) {
                        composer.Y(-1680324875)
                        ArtStyleComposablesKt.heightSpacer(0.0f, composer, 0, 1)
                        val upgradeModifier: a1.p_2 = androidx.compose.foundation.layout.a_2.n(baseModifier, 24.0f, 16.0f)
                        // Both background stops are transparent, so only the border gradient is
                        // visible on the upgrade button.
                        val backgroundArray = arrayOfNulls<h1.p_2>(2)
                        val transparent = h1.p_2.i
                        backgroundArray[0] = h1.p_2(transparent)
                        backgroundArray[1] = h1.p_2(transparent)
                        val backgroundColors = t9.b_2.E(*backgroundArray)
                        val borderGradient = AppGradients.borderGradient
                        val navChanged = composer.h(navController)
                        var upgradeAction = composer.K()
                        // The upgrade action is rebuilt only when navController changes or nothing
                        // was stored yet.
                        if (navChanged || upgradeAction === emptyMarker) {
                            upgradeAction = NavControllerAction(navController, 8)
                            composer.j0(upgradeAction)
                        }
                        ArtStyleComposablesKt.gradientButton(upgradeModifier, null, backgroundColors, null, borderGradient, null, false, upgradeAction as Be.a_2<*>,
                                SettingComposableSingletons.upgradeButtonContent, composer, 100663680, 106)
                    } else {
                        composer.Y(-1686279262)
                    }
                    // This closes the group opened by either Y call above. Both branches must open
                    // exactly one group, or the nesting below shifts.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                    // The list is bottom-center aligned and takes 65% of the height without
                    // premium and 80% with it.
                    val listModifier: a1.p_2 = boxScope.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.o(baseModifier,
                            16.0f, 0.0f, 2), 1.0f), if (!isPremium) 0.65f else 0.8f), a1.c_2.h)
                    // themeOption is compared by its ordinal. Any change among these inputs, the
                    // context or isPremium rebuilds the list content.
                    val inputsChanged = composer.f(cornerShape) or composer.f(label) or composer.h(navController) or composer.d(themeOption.ordinal) or composer.h(subscriptionViewModel)
                    val screenContext = context
                    val itemsChanged = inputsChanged or composer.h(screenContext) or composer.g(isPremium)
                    var listContent = composer.K()
                    if (itemsChanged || listContent === emptyMarker) {
                        listContent = SettingItemsLambda(cornerShape, navController, themeOption, subscriptionViewModel, screenContext, label, isPremium)
                        composer.j0(listContent)
                    }
                    Ka.b_2.a(listModifier, null, null, null, null, null, false, null, listContent as Be.k_2<*, *>, composer, 0, 510)
                    // This p(true) closes the outer box. The overlay below is therefore emitted as
                    // its sibling, not inside it, and the back button does not share the header's
                    // layout.
                    composer.p(true)
                    val overlayModifier: a1.p_2 = t0.c_2.m(baseModifier)
                    val overlayPolicy: K_2 = t0.q_2.d(topStart, false)
                    val overlayKeyHash = composer.P
                    val overlayLocals: l0_2 = composer.l()
                    val overlayNodeModifier: a1.p_2 = a1.a_2.c(composer, overlayModifier)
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
                    // The back action is cached the same way as the upgrade action. It uses
                    // variant 10 rather than 8, so the two buttons trigger different
                    // NavControllerAction handlers.
                    if (backChanged || backAction === emptyMarker) {
                        backAction = NavControllerAction(navController, 10)
                        composer.j0(backAction)
                    }
                    ArtStyleComposablesKt.backButton(backAction as Be.a_2<*>, false, SettingComposableSingletons.backIconContent, composer, 384, 2)
                    // This closes the overlay box. This branch opens four nodes and closes four,
                    // plus one conditional group closed with p(false).
                    composer.p(true)
                } else {
                    composer.S()
                }
                return C_2.a
            }
        }
    }
}
