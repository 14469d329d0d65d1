/*
 * Recognises a tap, a double tap or a transform gesture inside a pointer input scope. After the
 * first press it calls onStart and runs an event loop handled by ScreenContentLambda branch 0; the
 * flags left behind decide whether there was a tap. A tap then waits for a second press: if none
 * comes, onResult is called, and if one comes, a loop with ScreenSectionLambda may end in
 * onDoubleTap. onEnd is called once on every exit path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.ui

import co.garrebex.base.ui.composables.GestureUtils
import kotlin.jvm.internal.Ref
import t1.a
import t1.b
import t1.c
import t1.h

class SnapshotCompareSuspendLambda(
 val onStart: GestureAction,
 val
onResult: (Any?) -> Any?,
 val
onDoubleTap: TapAction,
 val
onEnd: GestureAction,
 val
filter: TransformFilter,
 val
predicate: TransformListener,
 val
animate: Boolean
) : suspend (t1.E_2) -> Unit {

    override suspend fun invoke(
        p1: t1.E_2
    ) {
        val eventScope = p1
        val defPointerEvent = app.playback.core.G0_2.c(eventScope, false)
        defPointerEvent.a()
        onStart.invoke()
        val pointer2 = Ref.ObjectRef<Any?>()
        pointer2.element = defPointerEvent
        val down = Ref.BooleanRef()
        val longPress = Ref.BooleanRef()
        val hasMoved = Ref.BooleanRef()
        GestureUtils.forEachEvent(
            eventScope,
            ComposableLambdaFactory0(hasMoved, 0),
            ScreenContentLambda(filter, predicate, down, longPress, pointer2)
        )
        var timedOut = false
        // Takes the uptime of the last change minus that of the first press and checks it against
        // eventScope.h().b(). For example, 1400 minus 1000 is 400, which is over a limit of 300,
        // so it is not a tap.
        if ((pointer2.element as t1.r_2).b - defPointerEvent.b > eventScope.h().b()) {
            timedOut = true
        }
        // Only a short, still, single-finger press counts as a tap
        val isTap = !down.element && !longPress.element && !timedOut && !hasMoved.element
        if (!isTap) {
            onEnd.invoke()
            return
        }
        val firstUp = pointer2.element as t1.r_2
        // Wait for a second press within the double-tap timeout
        val upEvent = t1.withTimeoutOrNull(
            eventScope, eventScope.h().a(),
            ComposableLambdaFactory3(firstUp, null, 0)
        ) as t1.r_2?
        if (upEvent == null) {
            // With no second press in time, the single tap is reported at the position of the last
            // change of the first press.
            onResult.invoke(g1.a_2((pointer2.element as t1.r_2).c))
            onEnd.invoke()
            return
        }
        upEvent.a()
        val upEvent1 = Ref.BooleanRef()
        upEvent1.element = true
        val distanceExceeded = Ref.BooleanRef()
        val pointerUpEvent = Ref.ObjectRef<Any?>()
        pointerUpEvent.element = upEvent
        GestureUtils.forEachEvent(
            eventScope,
            ComposableLambdaFactory0(distanceExceeded, 1),
            ScreenSectionLambda(0, filter, predicate, upEvent1, pointerUpEvent, animate)
        )
        // The same duration check as for the first press, measured from the second press to its
        // last change.
        if ((pointerUpEvent.element as t1.r_2).b - upEvent.b > eventScope.h().b()) {
            upEvent1.element = false
        }
        if (upEvent1.element && !distanceExceeded.element) {
            onDoubleTap.invoke(g1.a_2((pointerUpEvent.element as t1.r_2).c))
        }
        onEnd.invoke()
    }
}
