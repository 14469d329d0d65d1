package app.feedback.ui

import co.garrebex.base.ui.features.camera.CameraMode
import co.garrebex.base.ui.features.home.HomeSection
import components.Spacers
import icons.IconComposables
import icons.ImageVectorBuilder
import icons.ImageVectorGlyph
import layouthelpers.LayoutOutlines
import screens.ScreenContent
import theme.AccentColors
import theme.AppColors
import theme.AppTypography

/**
 * The bodies of [ComposeLambdaSwitch] that are out of the build, moved as they were (see README).
 * Shared implementation of several composable lambdas; [switchIndex] selects which body runs.
 */
class ComposeLambdaSwitchUnbuilt(
    @JvmField val switchIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, and only switchIndex is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, switchIndex: Int) : this(switchIndex)

    /**
     * Each branch casts p1 and p2 to the types it expects. A value of the wrong type throws
     * ClassCastException, and null where an Int or O0.o_2 is expected throws as well.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any switchIndex outside 0..28, negatives included, falls through to the else body. A new
        // body therefore needs its own index placed before else.
        return when (switchIndex) {
            0 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                // P receives the lowest bit of changed and a flag that is false only when the two
                // low bits of changed equal 2. For changed = 2 or 6 the flag is false; for 0, 1 or
                // 3 it is true. Every composable branch uses this same test.
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val text = a.a_2.w(2131952165, composer)
                    val baseStyle = AppTypography.current().titleText
                    val fontSize = b7.a_2.m(16)
                    val style = K1.K_2.a(
                        baseStyle, AppColors.palette.contentColor(), fontSize, null, null, 0L, null, 0, 0L,
                        null, null, 16777212
                    )
                    H0.W0_2.b(
                        text, null, 0L, 0L, null, 0L, V1.l.c, null, 0L, 0, false, 0, 0, null, style, composer,
                        100663296, 0, 65278
                    )
                } else {
                    composer.S()
                }
                // Composable branches return Unit, never null; only indices 1 and 9 return a
                // computed value.
                Unit
            }
            2 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    // Indices 2, 4, 7, 15, 23 and 25 all render the navigation icon at 24 with the
                    // content color. 24.0f and 24f are the same value, so these bodies are
                    // identical.
                    IconComposables.render(IconComposables.navigationIcon, null, 24.0f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            4 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.navigationIcon, null, 24.0f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            6 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val modifier = androidx.compose.foundation.layout.c_2.c
                    val verticalAlignment = a1.c_2.k
                    val measurePolicy = t0.h0_2.a(t0.l.d, verticalAlignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.l()
                    val materializedModifier = a1.a_2.c(composer, modifier)
                    val nodeConstructor = z1.j_2.b
                    composer.c0()
                    // composer.O chooses between k(nodeConstructor) and m0(), and the same flag
                    // also forces the key-hash update below. Branches 17 and 19 repeat these steps
                    // in the same order, so a change here should be mirrored there.
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash = z1.j_2.g
                    // keyHash is read before c0() and compared with K() here, so moving that read
                    // changes what is compared. When composer.O is true, the update runs whatever
                    // K() returns.
                    if (composer.O || composer.K() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materializedModifier)
                    H0.W0_2.b(
                        a.a_2.w(2131952266, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(
                            AppTypography.current().labelText, AppColors.palette.contentColor(), 0L, null, null, 0L,
                            null, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    Spacers.HorizontalSpacer(0.0f, composer, 0, 1)
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.trailingIcon, null, 0.0f, null, tint, composer, 0, 14)
                    // The text, spacer and icon sit between the last w call and p(true). Branches
                    // 17 and 19 bracket their content the same way.
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            7 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.navigationIcon, null, 24f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            8 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val text = a.a_2.w(2131952276, composer)
                    val baseStyle = AppTypography.current().titleText
                    // Branch 8 passes 0L for the color slot and overrides only the size (22) and
                    // the weight.
                    val weight = O1.t_2.g
                    H0.W0_2.b(
                        text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(baseStyle, 0L, b7.a_2.m(22), weight, null, 0L, null, 0, 0L, null, null, 16777209),
                        composer, 0, 0, 65534
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            10 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.actionIcon, null, 24f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            11 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    // Indices 11, 26 and the else branch all draw a weighted icon at size 20.
                    // Index 26 and else also pass the color through h1.p_2.b with 0.5f, and differ
                    // only in which icon they use.
                    IconComposables.render(
                        IconComposables.withWeight(IconComposables.navigationIcon, O1.t_2.e), null, 20f, null,
                        AppColors.palette.contentColor(), composer, 384, 10
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            12 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    // Every literal newline becomes one space, so the length is unchanged: "a\nb"
                    // becomes "a b". ignoreCase is false, which makes no difference for this
                    // pattern.
                    val text = a.a_2.w(2131951781, composer).replace("\n", " ", false)
                    val color = h1.p_2.d
                    val baseStyle = AppTypography.current().captionText
                    val fontSize = b7.a_2.m(12)
                    val weight = O1.t_2.e
                    val style = K1.K_2.a(
                        baseStyle, h1.p_2.b(AppColors.palette.contentColor(), 0.8f), fontSize, weight, null, 0L,
                        null, 0, 0L, null, null, 16777208
                    )
                    L0.o0_2.a(
                        text, androidx.compose.foundation.layout.c_2.c(a1.m_2.a, 1.0f), color, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, style, composer, 432, 0, 65528
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            14 -> {
                val composer = p1 as O0.o_2
                // p2 is never read and there is no P check, so Content runs on every call with the
                // same O0.b_2.z(1) argument. Branch 22 does the same for HomeSection.
                ScreenContent.Content(O0.b_2.z(1), composer)
                Unit
            }
            15 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.navigationIcon, null, 24.0f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            17 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val verticalAlignment = a1.c_2.k
                    val modifier = androidx.compose.foundation.layout.a_2.m(a1.m_2.a, 16.0f)
                    val measurePolicy = t0.h0_2.a(t0.l.a, verticalAlignment, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.l()
                    val materializedModifier = a1.a_2.c(composer, modifier)
                    val nodeConstructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materializedModifier)
                    val glyph = ImageVectorGlyph(61678, 0)
                    // One accent value both tints the glyph and sets the text color, so the two
                    // stay matched when it changes.
                    val accent = AccentColors.primary
                    IconComposables.render(glyph, null, 0.0f, null, accent, composer, 0, 14)
                    // This spacer gets width 8 with flags 6 and 0, unlike branch 6's call with 0,
                    // 0 and 1.
                    Spacers.HorizontalSpacer(8.0f, composer, 6, 0)
                    H0.W0_2.b(
                        a.a_2.w(2131952440, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(
                            AppTypography.current().titleText, accent, b7.a_2.m(16), O1.t_2.g, null, 0L, null, 0,
                            0L, null, null, 16777208
                        ),
                        composer, 0, 0, 65534
                    )
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            19 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val modifierCompanion = a1.m_2.a
                    val sized = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 200f)
                    val surface = AppColors.palette.surfaceColor()
                    // One radius is passed to both the background call and X7.i_2.o, so the two
                    // stay equal when it changes.
                    val cornerRadius = 16f
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        X7.i_2.o(
                            androidx.compose.foundation.a_2.b(sized, surface, B0.e_2.b(cornerRadius)),
                            B0.e_2.b(cornerRadius)
                        ),
                        16.0f
                    )
                    val horizontalAlignment = a1.c_2.n
                    val measurePolicy = t0.v_2.a(t0.l.g(16.0f), horizontalAlignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.l()
                    val materializedModifier = a1.a_2.c(composer, modifier)
                    val nodeConstructor = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        LayoutOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materializedModifier)
                    val color = AppColors.palette.contentColor()
                    H0.v0_2.a(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.a_2.f(t0.x_2.a(modifierCompanion), 1.0f, false),
                            16.0f
                        ),
                        color, 6f, 0L, 0, composer, 384
                    )
                    // The body style is used as is, with no size, weight or color override.
                    L0.o0_2.a(
                        a.a_2.w(2131951937, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        AppTypography.current().bodyText, composer, 0, 0, 65534
                    )
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            20 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.toolbarIcon, null, 24.0f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            22 -> {
                val composer = p1 as O0.o_2
                HomeSection.Content(O0.b_2.z(1), composer)
                Unit
            }
            23 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.navigationIcon, null, 24.0f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            25 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    val tint = AppColors.palette.contentColor()
                    IconComposables.render(IconComposables.navigationIcon, null, 24f, null, tint, composer, 384, 10)
                } else {
                    composer.S()
                }
                Unit
            }
            26 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    IconComposables.render(
                        IconComposables.withWeight(IconComposables.actionIcon, O1.t_2.e), null, 20f, null,
                        h1.p_2.b(AppColors.palette.contentColor(), 0.5f), composer, 384, 10
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            27 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    IconComposables.render(
                        ImageVectorBuilder(63045, 0), null, 0.0f, null, AppColors.palette.contentColor(), composer,
                        0, 14
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            28 -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    L0.o_2.b(
                        wa.s_2.m(), androidx.compose.foundation.layout.c_2.h(a1.m_2.a, 24f), h1.p_2.e, composer, 3504
                    )
                } else {
                    composer.S()
                }
                Unit
            }
            else -> {
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, changed and 3 != 2)) {
                    IconComposables.render(
                        IconComposables.withWeight(IconComposables.secondaryActionIcon, O1.t_2.e), null, 20f, null,
                        h1.p_2.b(AppColors.palette.contentColor(), 0.5f), composer, 384, 10
                    )
                } else {
                    composer.S()
                }
                Unit
            }
        }
    }
}
