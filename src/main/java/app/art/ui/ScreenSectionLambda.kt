/*
 * Handles one pointer event while the second press of a double tap is held. When enabled is true,
 * the pan value is turned into a zoom factor that goes through the filter to the listener. Shared
 * Ref holders then tell SnapshotCompareSuspendLambda whether the press still counts as a double
 * tap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.ui

import co.garrebex.base.ui.composables.GestureUtils
import kotlin.jvm.internal.Ref
import t1.a
import t1.b

class ScreenSectionLambda(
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

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (branch) {
            0 -> {
                val function2 = scope as TransformFilter
                val eventCallback =
                    callback as TransformListener
                val booleanRef = state as Ref.BooleanRef
                val objectRef =
                    modifier as Ref.ObjectRef<Any?>
                val pointerEvent = p1 as t1.j_2
                if (p2 as Boolean) {
                    if (enabled) {
                        // Vertical pan distance is turned into a zoom factor
                        val zoom =
                            1.0f + Float.fromBits((p0.q0_2.g(pointerEvent) and 4294967295L).toInt()) * 0.004f
                        // Only the low 32 bits of the pan value are read as a Float and scaled by
                        // 0.004. So 50 gives 1.2 and -25 gives 0.9, while exactly 0 gives 1.0 and
                        // nothing is sent.
                        if (zoom != 1.0f) {
                            val boundsScale = p0.q0_2.e(pointerEvent, true)
                            val positionInRoot = ((pointerEvent.a as List<*>)[0] as t1.r_2).b
                            // Pan is passed as 0L to both the filter and the listener, so this
                            // branch reports only zoom.
                            if (function2.invoke(g1.a_2(0L), zoom) as Boolean) {
                                eventCallback.onTransform(
                                    g1.a_2(boundsScale),
                                    g1.a_2(0L),
                                    zoom,
                                    positionInRoot
                                )
                                GestureUtils.consumeAll(pointerEvent)
                            }
                        }
                    }
                    // Clearing the flag here, or below on a multi-touch event, stops the caller
                    // from reporting a double tap, even if zoom was already applied.
                    booleanRef.element = false
                }
                if ((pointerEvent.a as List<*>).size > 1) {
                    booleanRef.element = false
                }
                objectRef.element = (pointerEvent.a as List<*>)[0]
                return true
            }
        }
        // Branches 1 to 5 are in ScreenSectionLambdaUnbuilt.kt, out of the build.
        return Unit
    }
}
