/*
 * Holds several two-argument bodies in one class and picks one by the fixed index on each invoke
 * call. Indices 7, 10 and 12 take a composer and a changed Int and, when composer.P passes, call
 * g_2.a at size 24f in the app icon colour. Indices 8, 11, 13, 15, 16 and 17 take the same
 * arguments but do nothing when P passes. All of these call S when P fails. The listed indices
 * throw, and every other index compares two RectF values by left edge, then by top edge.
 */
package co.garrebex.base.ui.features.setting

import icons.IconGlyph
import O0.P
import O0.S
import O0.o_2
import Uc.g_2
import android.graphics.RectF
import theme.AppColor

/**
 * Shared two-argument lambda bodies, selected by [index]. The bodies over classes that exist
 * nowhere are in [SettingContentLambdaUnbuilt], out of the build.
 */
class SettingContentLambda : (Any?, Any?) -> Any? {
    /**
     * Set once at construction and never changed; any value outside the listed cases, such as 24
     * or -1, reaches the RectF comparison.
     */
    val index: Int

    /**
     * marker is neither stored nor read; only index is kept.
     */
    constructor(marker: Byte, index: Int) {
        this.index = index
    }

    // Always selects entry 6; the argument is ignored.
    constructor(changed: Int) {
        index = 6
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            7 -> {
                val composer = first as o_2
                val changed = second as Int
                // The second argument is true unless the low two bits of changed equal 2: changed
                // = 2 gives false, while 0 or 3 gives true. The first argument is bit 0 alone.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Passes an IconGlyph built from fixed numbers, a 24f size and the current
                    // icon colour, with the remaining arguments as given.
                    g_2.a(IconGlyph(57492, 0), null, 24.0f, null, AppColor.instance.iconColor(), composer, 384, 10)
                } else {
                    composer.S()
                }
                return Unit
            }
            8 -> {
                val composer = first as o_2
                val changed = second as Int
                // Only the failing case does anything here; when P returns true, this branch emits
                // nothing and returns Unit.
                if (!composer.P(changed and 1, (changed and 3) != 2)) {
                    composer.S()
                }
                return Unit
            }
            10 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val color = AppColor.instance.iconColor()
                    // Same call as index 12, using g_2.i instead of a newly built IconGlyph.
                    g_2.a(g_2.i, null, 24.0f, null, color, composer, 384, 10)
                } else {
                    composer.S()
                }
                return Unit
            }
            11 -> {
                val composer = first as o_2
                val changed = second as Int
                if (!composer.P(changed and 1, (changed and 3) != 2)) {
                    composer.S()
                }
                return Unit
            }
            12 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val color = AppColor.instance.iconColor()
                    g_2.a(g_2.i, null, 24.0f, null, color, composer, 384, 10)
                } else {
                    composer.S()
                }
                return Unit
            }
            13 -> {
                val composer = first as o_2
                val changed = second as Int
                if (!composer.P(changed and 1, (changed and 3) != 2)) {
                    composer.S()
                }
                return Unit
            }
            15 -> {
                val composer = first as o_2
                val changed = second as Int
                if (!composer.P(changed and 1, (changed and 3) != 2)) {
                    composer.S()
                }
                return Unit
            }
            16 -> {
                val composer = first as o_2
                val changed = second as Int
                if (!composer.P(changed and 1, (changed and 3) != 2)) {
                    composer.S()
                }
                return Unit
            }
            17 -> {
                val composer = first as o_2
                val changed = second as Int
                if (!composer.P(changed and 1, (changed and 3) != 2)) {
                    composer.S()
                }
                return Unit
            }
            // These indices have no body here and fail when invoked instead of returning a value.
            0, 1, 2, 3, 4, 5, 6, 9, 14, 18, 19, 20, 21, 22, 23 ->
                throw IllegalStateException("SettingContentLambda index $index is in SettingContentLambdaUnbuilt")
            else -> {
                // Both arguments must be RectF, or these casts throw ClassCastException.
                val rect = first as RectF
                val other = second as RectF
                val dx = rect.left - other.left
                // Orders by left edge, and by top edge only when the lefts are equal. For example,
                // lefts 10 and 4 give dx = 6 and a positive result, while equal lefts with tops 2
                // and 5 give a negative one.
                return if (Math.abs(dx) > 0f) dx.compareTo(0.0f) else (rect.top - other.top).compareTo(0.0f)
            }
        }
    }
}
