package app.flow

import androidx.lifecycle.Lifecycle
import androidx.compose.ui.layout.Placeable
import O0.a0_2
import X0.c_2
import X0.j_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.u_2
import callbacks.ListCaptureLambda
import f.h_2
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import lambdas.PairCaptureLambda
import lambdas.SingleCaptureLambda
import w8.a_2
import x0.U_2

/**
 * The cases of [CaseLambda] that stay out of the build (1 to 5 and the last branch), moved as they
 * are. Same constructor and `when`.
 */
class CaseLambdaUnbuilt(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    private fun refreshAndNotify(b: Boolean) {
        val holder = first as a_2
        val value = holder.a()
        // The fresh value is stored before the callback receives b.
        holder.d.setValue(value)
        @Suppress("UNCHECKED_CAST")
        (second as (Any?) -> Any?).invoke(b)
    }

    /**
     * Any caseIndex other than 0 to 5 runs the last branch. Cases 1, 3 and 5 return a new lambda
     * built from the same captured values as the effect's result.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        1 -> {
            p1 as DisposableEffectScope
            val holder = first as a_2
            holder.e = second as h_2
            SingleCaptureLambda(holder, 10)
        }
        2 -> {
            refreshAndNotify(p1 as Boolean)
            Unit
        }
        3 -> {
            p1 as DisposableEffectScope
            val lifecycle = first as Lifecycle
            val observer = second as u_2
            // The observer is added when the effect starts. The returned lambda keeps the same
            // lifecycle and observer.
            lifecycle.a(observer)
            PairCaptureLambda(12, lifecycle, observer)
        }
        4 -> {
            val map = p1 as Map<*, *>?
            U_2(first as j_2, map, second as c_2)
        }
        5 -> {
            p1 as DisposableEffectScope
            val holder = first as U_2
            val keys = holder.c
            val key = second
            // The key is passed to holder.c before the returned lambda captures that same holder
            // and key.
            keys.i(key)
            PairCaptureLambda(13, holder, key)
        }
        else -> {
            val scope = p1 as Placeable.PlacementScope
            val block = ListCaptureLambda(6, second as ArrayList<*>)
            scope.a = true
            block.invoke(scope)
            // The flag is true only while the block runs and is cleared before first's value is
            // read.
            scope.a = false
            (first as a0_2).getValue()
            Unit
        }
    }
}
