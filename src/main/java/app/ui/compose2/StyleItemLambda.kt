/*
 * Runs the per-index item content that StyleListLambda hands out together with a count. Kind 1
 * passes an ArtStyle with its selected, marked and enabled state to ArtStyleItem. Kind 2 builds a
 * GalbeRioStyle thumbnail through ThumbnailImage, with an optional new label and crown in a row.
 * The public constructors pack their arguments into seven untyped fields whose meaning changes
 * with kind, and invoke casts them back per kind. Click actions come from composer.K() and are
 * remade, then stored with composer.j0, only when a captured value reports a change.
 */
package app.ui.compose2

import co.garrebex.base.R
import O0.*
import K1.a
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.GalbeRioConfirmAction
import co.garrebex.base.ui.features.face_swap.GalbeRioShapes
import theme.AppTheme
import app.art.ui.ArtStyleComposablesCompiled as ArtStyleComposablesKt

// One class holds the bodies of several item-content lambdas; kind picks the body that runs.
// Kinds 1 (a style of the saved screen's style row) and 2 (a template of a face-swap category
// row) are built; the others are in StyleItemLambdaUnbuilt, out of the build.
class StyleItemLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val styles: List<Any?>,
    @JvmField val arg: Any?,
    @JvmField val selected: List<Any?>,
    @JvmField val lookup: Any?,
    @JvmField val catelog: Boolean,
    @JvmField val type: Any?,
) : Be.p_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes kind from the caller and stores list in styles, value in arg, list1 in selected, map
     * in lookup, flag in catelog and onClick in type; StyleListLambda kind 1 calls it with kind 1.
     */
    constructor(
        list: List<Any?>,
        value: Any?,
        list1: List<Any?>,
        map: Map<*, *>,
        flag: Boolean,
        onClick: Be.k_2<*, *>,
        kind: Int,
    ) : this(kind, list, value, list1, map, flag, onClick)

    /**
     * Always builds kind 2, and the fields stop matching their names: badgeIds go to styles,
     * category to arg, unlockedIds to selected, stylesByCategory to lookup and onStyleClick to
     * type.
     */
    constructor(
        stylesByCategory: Map<*, *>,
        category: String?,
        badgeIds: List<Any?>,
        unlockedIds: List<Any?>,
        onStyleClick: Be.o_2<*, *, *, *>,
        catelog: Boolean,
    ) : this(2, badgeIds, category, unlockedIds, stylesByCategory, catelog, onStyleClick)

    /**
     * indexArg and changedArg arrive untyped and are cast per kind.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Each built branch casts the fields back to the types its constructor stored, so fields
        // set for one kind but read as another fail with ClassCastException.
        when (kind) {
            0, 3 -> throw IllegalStateException("StyleItemLambda kind $kind is not in the build")
            1 -> {
                // selectedName may be null; then isSelected is true only when style.name is also
                // null.
                val selectedName = arg as String?
                val flags = lookup as Map<*, *>
                val onStyleClick = type as Be.k_2<*, *>
                val index = indexArg as Int
                val composer = composerArg as O0.o_2
                var changed = changedArg as Int
                // When neither bit 0x10 nor 0x20 is set, one is added from composer.d(index): 32
                // if it returns true, else 16. Example: changed = 0 and a false result gives 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when bit 1 is clear and bits 16 and 128 are
                // both set, since 0x91 is 145 and 144 is 128 + 16. Example: changed = 144 gives
                // false; changed = 16 gives true.
                if (composer.P(changed and 1, (changed and 0x91) != 144)) {
                    val style = styles[index] as ArtStyle
                    val isSelected = selectedName == style.name
                    val name = style.name
                    val isMarked = selected.contains(name)
                    // Only an explicit false in flags disables a style; a missing id yields null,
                    // which is not false, so the style stays enabled.
                    val isEnabled = flags[style.id] != false
                    // Uses or rather than || so composer.f runs for both onStyleClick and style on
                    // every pass.
                    val lambdaChanged = composer.f(onStyleClick) or composer.f(style)
                    var onClick = composer.K()
                    // A new StyleClickLambda is made when either value reports a change or
                    // composer.K() returns the sentinel O0.k_2.a; otherwise the value from
                    // composer.K() is passed on as it is.
                    if (lambdaChanged || onClick === O0.k_2.a) {
                        onClick = StyleClickLambda(onStyleClick, style, 1)
                        composer.j0(onClick)
                    }
                    ArtStyleComposablesKt.ArtStyleItem(
                        style,
                        catelog,
                        isEnabled,
                        isSelected,
                        isMarked,
                        onClick as Be.a_2<ne.C_2>,
                        composer,
                        0
                    )
                } else {
                    // Reached only when composer.P returns false; nothing is read from styles on
                    // this path.
                    composer.S()
                }
            }
            2 -> {
                // Here styles holds badge ids and selected holds unlocked ids, as the kind-2
                // constructor stored them.
                val stylesByCategory = lookup as Map<*, *>
                val category = arg as String?
                val onStyleClick = type as Be.o_2<*, *, *, *>
                val index = indexArg as Int
                val composer = composerArg as O0.o_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                if (composer.P(changed and 1, (changed and 0x91) != 144)) {
                    // A category missing from the map, a null one included, gives a null list and
                    // so a null style; StyleListLambda kind 4 gives a count of 0 in that case.
                    val list = stylesByCategory[category] as List<*>?
                    val style: GalbeRioStyle? = if (list != null) {
                        // index must be below the list's size or this throws
                        // IndexOutOfBoundsException; StyleListLambda kind 4 supplies that same
                        // list's size as the count.
                        list[index] as GalbeRioStyle?
                    } else {
                        null
                    }
                    // With a null style, null is passed as the id to both lookups.
                    val isNew = oe.n_2.j0(styles, style?.id)
                    val isUnlocked = oe.n_2.j0(selected, style?.id)
                    // The first category gets the larger item size
                    val itemSize = if (oe.n_2.r0(stylesByCategory.keys) == category) 248f else 120f
                    val baseModifier = a1.m_2.a
                    val boxModifier = androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, itemSize),
                        1.0f,
                        false
                    )
                    val topStart = a1.c_2.a
                    val boxPolicy = t0.q_2.d(topStart, false)
                    val boxHash = composer.P
                    val boxLocals = composer.l()
                    val boxMaterialized = a1.a_2.c(composer, boxModifier)
                    val constructor = z1.j_2.b
                    // The box's policy, locals, hash and materialized modifier are all read before
                    // composer.c0(), then written in the order measure policy, locals, hash,
                    // modifier.
                    composer.c0()
                    if (composer.O) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    O0.b_2.w(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = z1.j_2.e
                    O0.b_2.w(setLocals, composer, boxLocals)
                    val setHash = z1.j_2.g
                    // ed.a_2.p runs when composer.O is true or composer.K() differs from boxHash;
                    // otherwise the hash write is left out.
                    if (composer.O || composer.K() != boxHash) {
                        ed.a_2.p(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = z1.j_2.d
                    O0.b_2.w(setModifier, composer, boxMaterialized)
                    val thumbnailUrl = style?.getShowThumbnailUrl()
                    val imageModifier = X7.i_2.o(
                        androidx.compose.foundation.layout.c_2.c,
                        GalbeRioShapes.cardShape
                    )
                    // Every value GalbeRioConfirmAction captures is checked here. Leaving one out
                    // would let a cached action keep an old style, callback, category, unlock
                    // state or premium flag.
                    val clickChanged = composer.h(style) or composer.f(onStyleClick) or
                        composer.f(category) or composer.g(isUnlocked)
                    val premium = catelog
                    val lambdaChanged = clickChanged or composer.g(premium)
                    // onClick comes from composer.K() and is replaced by a new
                    // GalbeRioConfirmAction only on a reported change or the O0.k_2.a sentinel.
                    var onClick = composer.K()
                    if (lambdaChanged || onClick === O0.k_2.a) {
                        onClick = GalbeRioConfirmAction(style, onStyleClick, category, isUnlocked, premium)
                        composer.j0(onClick)
                    }
                    // The cached onClick goes through h2_2.g with imageModifier, built from
                    // layout.c_2.c and GalbeRioShapes.cardShape, and the result is
                    // ThumbnailImage's second argument; thumbnailUrl is null when style is null.
                    ArtStyleComposablesKt.ThumbnailImage(
                        thumbnailUrl,
                        com.google.android.gms.internal.measurement.h2_2.g(
                            3,
                            onClick as Be.a_2<ne.C_2>,
                            imageModifier,
                            false
                        ),
                        "image",
                        x1.i_2.a,
                        composer,
                        3456,
                        0
                    )
                    // The row's modifier starts from baseModifier aligned with topStart, the same
                    // value used for the box's policy.
                    val rowModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.b_2.a.a(baseModifier, topStart),
                        6f,
                        4f,
                        0.0f,
                        0.0f,
                        12
                    )
                    val centerVertically = a1.c_2.k
                    val rowPolicy = t0.h0_2.a(t0.l.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.l()
                    val rowMaterialized = a1.a_2.c(composer, rowModifier)
                    // The row repeats the box's sequence with rowPolicy, rowLocals, rowHash and
                    // rowMaterialized, reusing constructor and the four setter values read for the
                    // box.
                    composer.c0()
                    if (composer.O) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, rowPolicy)
                    O0.b_2.w(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowHash) {
                        ed.a_2.p(rowHash, composer, rowHash, setHash)
                    }
                    O0.b_2.w(setModifier, composer, rowMaterialized)
                    // Every composer.Y call in the two branches below is matched by one
                    // composer.p(false) after its if/else, and both else branches use the key
                    // -606139594.
                    if (isNew) {
                        composer.Y(-583590163)
                        val label = a.a_2.w(R.string.label_new, composer)
                        val baseStyle = AppTheme.typography().caption
                        val weight = O1.t_2.h
                        val fontSize = b7.a_2.m(12)
                        // labelStyle starts from AppTheme's caption style, with the 12 converted
                        // by b7.a_2.m and the weight O1.t_2.h.
                        val labelStyle = K1.K_2.a(
                            baseStyle,
                            h1.p_2.e,
                            fontSize,
                            weight,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            16777208
                        )
                        H0.W0_2.b(
                            label,
                            androidx.compose.foundation.layout.a_2.m(
                                android.support.v4.media.session.a_2.F(
                                    baseModifier,
                                    5f,
                                    B0.e_2.b(100f),
                                    true,
                                    24
                                ),
                                2f
                            ),
                            0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 0, 65532
                        )
                    } else {
                        composer.Y(-606139594)
                    }
                    composer.p(false)
                    // Locked styles show a crown unless the user is premium
                    if (!isUnlocked && !premium) {
                        // Example: isUnlocked false and premium false shows images/ic_king.png at
                        // 18f; either one true takes the else branch.
                        composer.Y(-582614066)
                        ArtStyleComposablesKt.assetImage(
                            "images/ic_king.png",
                            androidx.compose.foundation.layout.c_2.h(baseModifier, 18f),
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
                    } else {
                        composer.Y(-606139594)
                    }
                    composer.p(false)
                    // The two composer.p(true) calls come after the badge and crown branches, so
                    // those run between the row's composer.c0() and these calls.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            else -> throw IllegalStateException("StyleItemLambda kind $kind is not in the build")
        }
        // Both built kinds return ne.C_2.a; the other kinds throw before reaching it.
        return ne.C_2.a
    }
}
