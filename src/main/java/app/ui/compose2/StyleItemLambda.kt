package app.ui.compose2

import O0.*
import co.garrebex.base.data.api.model.art.ArtStyle
import app.art.ui.ArtStyleComposablesCompiled as ArtStyleComposablesKt

// One class holds the bodies of several item-content lambdas; kind picks the body that runs.
// Kind 1 (a style of the saved screen's style row) is built; the others are in
// StyleItemLambdaUnbuilt, out of the build.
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
     * This is used for kinds 0 and 1, and the passed kind should be one of those, since other
     * kinds read the slots as different types.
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
     * indexArg and changedArg arrive untyped and are cast per kind.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0, 2, 3 -> throw IllegalStateException("StyleItemLambda kind $kind is not in the build")
            1 -> {
                val selectedName = arg as String?
                val flags = lookup as Map<*, *>
                val onStyleClick = type as Be.k_2<*, *>
                val index = indexArg as Int
                val composer = composerArg as O0.o_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                if (composer.P(changed and 1, (changed and 0x91) != 144)) {
                    val style = styles[index] as ArtStyle
                    // Selection here compares names, unlike kind 0, which compares ids.
                    val isSelected = selectedName == style.name
                    val name = style.name
                    val isMarked = selected.contains(name)
                    val isEnabled = flags[style.id] != false
                    val lambdaChanged = composer.f(onStyleClick) or composer.f(style)
                    var onClick = composer.K()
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
                    composer.S()
                }
            }
            else -> throw IllegalStateException("StyleItemLambda kind $kind is not in the build")
        }
        return ne.C_2.a
    }
}
