package co.garrebex.base.ui.features.setting

import androidx.compose.ui.Modifier
import co.garrebex.base.R
import H0.W0_2
import O0.S0_2
import O0.a0_2
import O0.o_2
import O1.t_2
import Uc.g_2
import X7.i_2
import a1.m_2
import android.graphics.RectF
import app.art.ui.ArtStyleComposablesKt
import h1.j_2
import re.f_2
import theme.AppColor
import theme.AppTypo

/**
 * The bodies of [SettingContentLambda] that stay out of the build, moved as they are: icon glyphs
 * and colours, an asset image, a text and serializer and coroutine-context helpers over shrunk
 * classes that exist nowhere. Same constructors and `when`.
 */
class SettingContentLambdaUnbuilt : (Any?, Any?) -> Any? {
    val index: Int

    /**
     * The marker byte is ignored; only the index is kept.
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
            0 -> {
                val composer = first as o_2
                val changed = second as Int
                // The second argument to P is false only when the low two bits of changed are 2.
                // For example, changed 3 gives true and changed 2 gives false. When P returns
                // false, only S is called.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    g_2.a(g_2.b(g_2.F, t_2.b), null, 0.0f, null, AppColor.instance.iconColor(), composer, 0, 14)
                } else {
                    composer.S()
                }
                return Unit
            }
            1 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    g_2.a(g_2.b(g_2.q, t_2.b), null, 0.0f, null, AppColor.instance.iconColor(), composer, 0, 14)
                } else {
                    composer.S()
                }
                return Unit
            }
            2 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    g_2.a(Uc.e_2(61746, 0), null, 0.0f, null, AppColor.instance.iconColor(), composer, 0, 14)
                } else {
                    composer.S()
                }
                return Unit
            }
            3 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    g_2.a(g_2.b(g_2.B, t_2.b), null, 0.0f, null, AppColor.instance.iconColor(), composer, 0, 14)
                } else {
                    composer.S()
                }
                return Unit
            }
            4 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    g_2.a(Uc.e_2(57500, 0), null, 0.0f, null, AppColor.instance.iconColor(), composer, 0, 14)
                } else {
                    composer.S()
                }
                return Unit
            }
            5 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    g_2.a(g_2.b(g_2.n, t_2.b), null, 0.0f, null, AppColor.instance.iconColor(), composer, 0, 14)
                } else {
                    composer.S()
                }
                return Unit
            }
            6 -> {
                val composer = first as o_2
                // This entry never reads the second argument. It always passes z(1).
                t9.b_2.a(O0.b_2.z(1), composer)
                return Unit
            }
            9 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier: Modifier = androidx.compose.foundation.layout.c_2.h(m_2.a, 24.0f)
                    val tint = AppTypo.current().label.b()
                    ArtStyleComposablesKt.AssetImage("images/ic_copy.svg", modifier, null, null, null, null, null, 0.0f, j_2(tint, 5), 0, composer, 54,
                        764)
                } else {
                    composer.S()
                }
                return Unit
            }
            14 -> {
                val composer = first as o_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    W0_2.b(a.a_2.w(R.string.camera_allow, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                } else {
                    composer.S()
                }
                return Unit
            }
            18 -> {
                val clazz = first as Ie.d_2
                val types = second as List<*>
                // The !! throws NullPointerException when z returns null for these type arguments.
                val serializers = D.c_2.z(pg.a_2.a, types, true)!!
                return D.c_2.q(clazz, serializers, O5.b_2(types, 6))
            }
            19 -> {
                val clazz = first as Ie.d_2
                val types = second as List<*>
                val serializers = D.c_2.z(pg.a_2.a, types, true)!!
                // This differs from entry 18 only in passing 7 instead of 6. It also wraps a
                // non-null result with i_2.t, while a null result stays null.
                val serializer: ig.b_2? = D.c_2.q(clazz, serializers, O5.b_2(types, 7))
                return if (serializer != null) i_2.t(serializer) else null
            }
            20 -> {
                // The first argument is ignored. The state's value must be an ld.a_2, or the cast
                // throws.
                val state: S0_2 = second as a0_2
                return t9.b_2.D((state.value as ld.a_2).a.b())
            }
            21 -> {
                val item = second as ld.e_2
                // The array order is fixed: item.c.value first, then item.a.
                val values = arrayOfNulls<Any>(2)
                values[0] = item.c.value
                values[1] = item.a
                return t9.b_2.E(values)
            }
            22 -> {
                val acc = first as String
                val element = second as re.g_2
                // The first element gets no separator. For example, "" with A gives "A", and "A"
                // with B gives "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            23 -> {
                // Adds the element to the context, keeping the interceptor outermost.
                val acc = first as re.i_2
                val element = second as re.g_2
                var result: re.i_2 = element
                // An existing element with the same key is removed first, so the new element
                // replaces it instead of appearing twice.
                val removed: re.i_2 = acc.minusKey(element.key)
                val empty = re.j_2.a
                // If nothing else remains, the result is the element alone.
                if (removed !== empty) {
                    val interceptorKey = re.e_2.a
                    val interceptor = removed.get(interceptorKey) as f_2?
                    if (interceptor == null) {
                        result = re.c_2(element, removed)
                    } else {
                        val left: re.i_2 = removed.minusKey(interceptorKey)
                        if (left === empty) {
                            // If the interceptor was the only other element, the result is the
                            // interceptor wrapping the element.
                            result = re.c_2(interceptor, result)
                        } else {
                            result = re.c_2(interceptor, re.c_2(element, left))
                        }
                    }
                }
                return result
            }
            else -> throw IllegalStateException("SettingContentLambda index $index is built")
        }
    }
}
