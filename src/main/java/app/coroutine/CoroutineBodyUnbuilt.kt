package app.coroutine

// The cases of CoroutineBody that can't compile here (README), as the first commit wrote them;
// this file is not in the build. The built class keeps case 5.

import analytics.Analytics
import analyticsapi.AnalyticsEvent
import analyticsapi.AnalyticsProvider
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import animation.Animatable
import animation.AnimationSpecs
import animation.SpringSpec
import animation.TweenSpec
import ads.AdManager
import adstate.AdState
import arrayutils.ArrayOps
import channels.Channel
import co.garrebex.base.ui.features.home.HomeScrollAction
import collectionutils.CollectionOps
import collectionutils.MapOps
import collectors.EmittingCollector
import collectors.TapAction
import com.google.android.gms.internal.measurement.D1_2
import continuations.Continuation
import core.UnitValue
import coroutinesupport.CancellableContinuation
import coroutinesupport.CoroutineOps
import coroutinesupport.CoroutineScope
import coroutinesupport.Job
import counters.CounterHolder
import datastore.DataStoreImpl
import datastore.InitializerApi
import datastore.StoredData
import datastore.UpdateMessage
import downloads.FileDownloader
import errors.NothingValueException
import fileio.FileText
import flowmaps.MappedFlow
import flows.FlowCollector
import flows.FlowOps
import flows.HotFlow
import flows.SharedFlow
import flowsources.StateSource
import functions.Lambda0
import functions.Lambda1
import functions.Lambda2
import gestures.TapGestures
import intercept.Interception
import intrinsics.CoroutineSingletons
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.v_2
import lambdas.SuspendLambda
import messaging.MessageHost
import mutation.MutationBlock
import mutation.MutationPriority
import pager.PagerState
import platform.FlowObserver
import platform.InputSessionOwner
import platform.InputSessionScope
import platform.InputSessions
import platform.SessionCancellation
import platform.ValueCollector
import platform.ViewCompositionLookup
import pointer.PointerInputScope
import preferences.MutablePreferences
import prefscache.PreferencesCache
import prefsedit.PreferenceEditor
import prompts.PromptRepository
import remoteconfig.RemoteConfigAccess
import results.ResultEvent
import ripple.RippleAnimation
import ripple.RippleNode
import runtime.FrameCallback
import runtime.FrameClocks
import runtime.MutableValueState
import runtime.ObservableState
import runtime.Recomposer
import runtime.StateAction
import screens.DismissListener
import screens.ResultListener
import screens.ResultViewModel
import scrolling.GestureCallback
import scrolling.PressCallback
import scrolling.ScrollController
import serializers.ListSerializer
import serializers.StringSerializer
import sessions.MessageOrder
import sessions.SessionIdUpdate
import sessions.SessionRepository
import settings.SettingsStores
import subscribers.SubscriberRegistry
import subscriberstate.SubscriberEntry
import swipe.SwipeState
import taps.TapListener
import taps.TapTarget
import textfield.CursorAnimationState
import textfield.FrameAction
import textfield.TextFieldContext
import textfield.TextFieldController
import textfield.TextFieldHandle
import textfield.TextFieldListener
import app.input.TextInputSession
import tracking.Tracker
import versioning.SaveVersion
import workrunner.WorkRunner

/**
 * A two-argument suspend lambda that holds 30 separate bodies. caseIndex picks the body, label
 * records where a suspended body resumes, and the two captured fields carry that body's inputs.
 */
class CoroutineBodyUnbuilt : SuspendLambda, Lambda2 {
    @JvmField
    var label = 0

    /**
     * Fixed when the object is built. create() passes the same index to each copy, so every
     * invocation runs the same body as the template it was made from.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable on purpose. Cases 1, 11, 13, 16, 20, 22, 26 and 29 receive the lambda's first
     * argument here from create(). Cases 5, 18, 23 and 28 also use it to keep a local value alive
     * across a suspension.
     */
    @JvmField
    var firstCaptured: Any? = null

    @JvmField
    val secondCaptured: Any?

    constructor(block: Lambda2?, data: StoredData?, completion: Continuation?) : super(2, completion) {
        // This constructor always builds case 21: the block and the data are its two inputs.
        caseIndex = 21
        firstCaptured = block
        secondCaptured = data
    }

    /**
     * Each call builds a fresh instance, so concurrent invocations never share a label or saved
     * locals. Only cases 1, 11, 13, 16, 20, 22, 26 and 29 keep value; every other case ignores it.
     * Any index outside 0..28 falls through to case 29.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val captured = secondCaptured
        when (caseIndex) {
            0 -> return CoroutineBody(firstCaptured as WorkOwner?, captured as WorkRequest?, completion, 0)
            1 -> {
                val body = CoroutineBody(captured as InputSessionOwner?, completion, 1)
                body.firstCaptured = value
                return body
            }
            2 -> return CoroutineBody(firstCaptured as Recomposer?, captured as View?, completion, 2)
            3 -> return CoroutineBody(firstCaptured as HotFlow?, captured as FlowObserver?, completion, 3)
            4 -> return CoroutineBody(firstCaptured as PointerInputScope?, captured as TapTarget?, completion, 4)
            5 -> return CoroutineBody(captured as PromptRepository?, completion, 5)
            6 -> return CoroutineBody(firstCaptured as TextFieldController?, captured as TextFieldListener?, completion, 6)
            7 -> return CoroutineBody(firstCaptured as Job?, captured as CursorAnimationState?, completion, 7)
            8 -> return CoroutineBody(firstCaptured as TextFieldHandle?, captured as TextFieldContext?, completion, 8)
            9 -> return CoroutineBody(firstCaptured as SwipeState?, captured as Runnable?, completion, 9)
            10 -> return CoroutineBody(firstCaptured as ResultViewModel?, captured as ResultEvent?, completion, 10)
            11 -> {
                val body = CoroutineBody(captured as Lambda0?, completion, 11)
                body.firstCaptured = value
                return body
            }
            12 -> return CoroutineBody(firstCaptured as Animatable?, captured as SpringSpec?, completion, 12)
            13 -> {
                val body = CoroutineBody(captured as RippleNode?, completion, 13)
                body.firstCaptured = value
                return body
            }
            14 -> return CoroutineBody(firstCaptured as RippleAnimation?, captured as TweenSpec?, completion, 14)
            15 -> return CoroutineBody(firstCaptured as Uri?, captured as ObservableState?, completion, 15)
            16 -> {
                val body = CoroutineBody(captured as ScrollController?, completion, 16)
                body.firstCaptured = value
                return body
            }
            17 -> {
                val controller = firstCaptured as ScrollController?
                val priority = MutationPriority.Default
                // Case 17 has its own constructor, which sets the index itself.
                return CoroutineBody(controller, captured as HomeScrollAction?, completion)
            }
            18 -> return CoroutineBody(captured as Context?, completion, 18)
            19 -> return CoroutineBody(firstCaptured as PagerState?, captured as Lambda0?, completion, 19)
            20 -> {
                val body = CoroutineBody(captured as List<*>?, completion, 20)
                body.firstCaptured = value
                return body
            }
            21 -> return CoroutineBody(firstCaptured as Lambda2?, captured as StoredData?, completion)
            22 -> {
                val body = CoroutineBody(captured as DataStoreImpl?, completion, 22)
                body.firstCaptured = value
                return body
            }
            23 -> return CoroutineBody(captured as MessageHost?, completion, 23)
            24 -> return CoroutineBody(firstCaptured as SessionRepository?, captured as String?, completion, 24)
            25 -> return CoroutineBody(firstCaptured as MessageHost?, captured as ArrayList<*>?, completion, 25)
            26 -> {
                val body = CoroutineBody(captured as Activity?, completion, 26)
                body.firstCaptured = value
                return body
            }
            27 -> return CoroutineBody(firstCaptured as Activity?, captured as Lambda1?, completion, 27)
            28 -> return CoroutineBody(captured as PreferencesCache?, completion, 28)
            else -> {
                val body = CoroutineBody(captured as StateSource?, completion, 29)
                body.firstCaptured = value
                return body
            }
        }
    }

    /**
     * Starts the fresh copy at once with Unit as the resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val body = create(p1, p2 as Continuation) as CoroutineBody
        return when (caseIndex) {
            // These bodies never complete normally, so the caller always sees a suspension
            1, 3, 7, 8 -> {
                body.invokeSuspend(UnitValue.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            in 0..28 -> body.invokeSuspend(UnitValue.INSTANCE)
            else -> {
                // Case 29 also ends only by suspending or throwing, so its return value is
                // replaced in the same way.
                body.invokeSuspend(UnitValue.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Every case follows one protocol. Label 0 is the first entry. The label is set before each
     * suspending call, so a later resume jumps to the code after that call. A label outside the
     * values a case uses throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        val captured = secondCaptured
        when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val owner = firstCaptured as WorkOwner?
                    val request = captured as WorkRequest?
                    label = 1
                    // If run() finishes without suspending, control falls straight through to
                    // return Unit, with label already 1.
                    if (WorkRunner.run(owner, request, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val sessionScope = firstCaptured as InputSessionScope?
                    val owner = captured as InputSessionOwner
                    firstCaptured = sessionScope
                    label = 1
                    // The body waits on this continuation after the input has been started and the
                    // session published.
                    val continuation = CancellableContinuation(1, Interception.intercepted(this))
                    continuation.initCancellability()
                    val service = owner.textInputService
                    val platformInput = service.platformInput
                    platformInput.startInput()
                    val session = TextInputSession(service, platformInput)
                    // The session is stored before the cancellation handler is attached, so the
                    // handler sees a service that already holds it.
                    service.currentSession.set(session)
                    // The handler gets both the scope and the owner, so cancelling this coroutine
                    // is what ends the session.
                    continuation.invokeOnCancellation(SessionCancellation(3, sessionScope, owner))
                    if (continuation.getResult() === suspended) {
                        return suspended
                    }
                }
                // Control reaches here only if the Nothing-typed wait returned, which cannot
                // legitimately happen.
                throw NothingValueException(0, 0)
            }
            2 -> {
                val recomposer = firstCaptured as Recomposer
                val view = captured as View
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    D1_2.t(result)
                }
                try {
                    if (state == 1) {
                        D1_2.t(result)
                    } else {
                        label = 1
                        // The tag cleanup below runs only after this collection ends, whether it
                        // ends normally or by an exception.
                        if (FlowOps.collectLatest(recomposer.stateFlow, StateAction(2, null, 0), this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Clear the view's tag only while it still points at this recomposer
                    if (ViewCompositionLookup.findCompositionContext(view) === recomposer) {
                        view.setTag(2131361878, null)
                    }
                    throw e
                }
                // This mirrors the catch path, so the tag is cleared on normal completion too. A
                // tag that now names a different recomposer is left alone.
                if (ViewCompositionLookup.findCompositionContext(view) === recomposer) {
                    view.setTag(2131361878, null)
                }
                return unit
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val flow = firstCaptured as HotFlow
                    val collector = ValueCollector(captured as FlowObserver?, 0)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // collect() on this hot flow is not expected to return, so returning would break
                // the Nothing contract.
                throw NothingValueException(0, 0)
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val pointerScope = firstCaptured as PointerInputScope?
                    val onTap = TapAction(captured as TapTarget?, 1)
                    label = 1
                    // Only the tap callback is supplied; the two nulls leave the other gesture
                    // callbacks unset.
                    if (TapGestures.detectTapGestures(pointerScope, null, null, onTap, this, 7) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        D1_2.t(result)
                        // Label 2 follows the shared-flow collection, which never completes
                        // normally.
                        throw NothingValueException(0, 0)
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val action = FrameAction.DEFAULT
                    label = 1
                    // This waits one frame before looking at the changes, so the first collection
                    // starts on a frame boundary.
                    if (FrameClocks.frameClockOf(getContext()).withFrameNanos(FrameCallback(action, 0), this) === suspended) {
                        return suspended
                    }
                }
                val changes = (firstCaptured as TextFieldController).changes()
                    ?: return unit
                val collector = ValueCollector(captured as TextFieldListener?, 1)
                label = 2
                SharedFlow.collectFrom(changes as SharedFlow, collector, this)
                return suspended
            }
            7 -> {
                val cursorState = captured as CursorAnimationState
                val state = label
                if (state == 0) {
                    D1_2.t(result)
                    val previousJob = firstCaptured as Job?
                    if (previousJob != null) {
                        label = 1
                        // The previous blink job is cancelled and joined before this one writes
                        // cursorAlpha, so two loops never toggle the alpha together.
                        previousJob.cancel(null)
                        if (previousJob.join(this) === suspended) {
                            return suspended
                        }
                    }
                } else if (state == 1) {
                    D1_2.t(result)
                } else if (state !in 2..4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    when (state) {
                        2 -> {
                            D1_2.t(result)
                            throw NothingValueException(0, 0)
                        }
                        3 -> D1_2.t(result)
                        4 -> {
                            D1_2.t(result)
                            cursorState.cursorAlpha.setFloatValue(1.0f)
                        }
                        else -> {
                            // The cursor starts visible. With blinking disabled it stays visible
                            // until the coroutine is cancelled.
                            cursorState.cursorAlpha.setFloatValue(1.0f)
                            if (!cursorState.blinkEnabled) {
                                label = 2
                                CoroutineOps.awaitCancellation(this)
                                return suspended
                            }
                        }
                    }
                    // Resuming at label 3 means a 500 ms visible phase already elapsed, so the
                    // loop starts at once with the hide step.
                    if (state != 3) {
                        label = 3
                        if (CoroutineOps.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Hide and show the cursor every 500 ms until cancelled
                    do {
                        // One cycle is 500 ms hidden and then 500 ms visible, 1 s in total,
                        // repeated until cancelled.
                        cursorState.cursorAlpha.setFloatValue(0.0f)
                        label = 4
                        if (CoroutineOps.delay(500L, this) === suspended) {
                            return suspended
                        }
                        cursorState.cursorAlpha.setFloatValue(1.0f)
                        label = 3
                    } while (CoroutineOps.delay(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // Cancellation or failure always leaves the cursor hidden before the exception
                    // propagates.
                    cursorState.cursorAlpha.setFloatValue(0.0f)
                    throw e
                }
            }
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                    throw NothingValueException(0, 0)
                }
                D1_2.t(result)
                val handle = firstCaptured as TextFieldHandle?
                val fieldContext = captured as TextFieldContext?
                label = 1
                // runSession is treated as never returning, so a resume at label 1 throws
                // NothingValueException.
                InputSessions.runSession(handle, fieldContext, this)
                return suspended
            }
            9 -> {
                val swipeState = firstCaptured as SwipeState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val animator = swipeState.animator
                    label = 1
                    // Animates the offset back to zero. For example, an offset of 120 animates by
                    // -120.
                    if (animator.animateBy(0.0f - animator.offset, this) === suspended) {
                        return suspended
                    }
                }
                (swipeState.visibility.state as MutableValueState).setValue(false)
                (captured as Runnable).run()
                return unit
            }
            10 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val onResult = (firstCaptured as ResultViewModel).onResult
                    val event = captured as ResultEvent?
                    label = 1
                    // Control returns to the caller only after the view model's handler for this
                    // event completes.
                    if (onResult.invoke(event, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            11 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val pointerScope = firstCaptured as PointerInputScope?
                    val listener = TapListener(1, captured as Lambda0?)
                    label = 1
                    if (TapGestures.detectTapGestures(pointerScope, null, null, listener, this, 7) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val animatable = firstCaptured as Animatable?
                    val spec = captured as SpringSpec?
                    label = 1
                    // Animates toward 1.0 using the spring spec from the captures.
                    if (Animatable.animateTo(animatable, 1.0f, spec, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            13 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                    return unit
                }
                D1_2.t(result)
                val scope = firstCaptured as CoroutineScope?
                val node = captured as RippleNode
                val interactions = node.interactionSource.interactions
                val collector = EmittingCollector(3, node, scope)
                label = 1
                // Interactions are collected until cancellation; returning Unit on resume covers a
                // collection that ends.
                interactions.collect(collector, this)
                return suspended
            }
            14 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val alpha = (firstCaptured as RippleAnimation).alpha as Animatable?
                    val spec = captured as TweenSpec?
                    label = 1
                    // Fades the ripple alpha to 0.0 using the tween spec.
                    if (Animatable.animateTo(alpha, 0.0f, spec, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            15 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    label = 1
                    // The URI is published 25 ms later. A cancellation during the delay means it
                    // is never set.
                    if (CoroutineOps.delay(25L, this) === suspended) {
                        return suspended
                    }
                }
                (captured as ObservableState).setValue(firstCaptured as Uri?)
                return unit
            }
            16 -> {
                val controller = captured as ScrollController?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val pointerScope = firstCaptured as PointerInputScope?
                    val onPress = PressCallback(controller, null)
                    val onTap = GestureCallback(controller, 2)
                    label = 1
                    // Both a press callback and a tap callback are wired to the same scroll
                    // controller.
                    if (TapGestures.detectTapGestures(pointerScope, null, onPress, onTap, this, 3) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            17 -> {
                val controller = firstCaptured as ScrollController
                val inProgress = controller.inProgress
                val state = label
                try {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    // Set before the scroll starts. If coroutineScope throws, the catch below
                    // resets the flag before rethrowing.
                    inProgress.setValue(true)
                    val mutex = controller.mutex
                    val scrollScope = controller.scrollScope
                    val priority = MutationPriority.UserInput
                    val action = captured as HomeScrollAction?
                    label = 1
                    // Runs the scroll action under the controller's mutex at UserInput priority.
                    if (CoroutineOps.coroutineScope(MutationBlock(priority, mutex, action, scrollScope, null), this) === suspended) {
                        return suspended
                    }
                }
                } catch (e: Throwable) {
                    inProgress.setValue(false)
                    throw e
                }
                inProgress.setValue(false)
                return unit
            }
            18 -> {
                val state = label
                val providers: Iterator<*>
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    providers = firstCaptured as Iterator<*>
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    // The keys are copied to a list first, so changes to the map during
                    // initialization do not disturb the iteration.
                    providers = CollectionOps.toList(Analytics.providerStates.keys).iterator()
                }
                // Initialize every provider that is not marked as ready yet
                while (providers.hasNext()) {
                    val provider = providers.next() as AnalyticsProvider
                    // Only providers whose entry is exactly true are skipped. A false or missing
                    // entry gets initialized.
                    if (Analytics.providerStates.get(provider) == true) {
                        continue
                    }
                    val context = captured as Context?
                    firstCaptured = providers
                    label = 1
                    provider.initialize(context)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            19 -> {
                val pagerState = firstCaptured as PagerState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    // This moves forward one page unless the pager is already on the last page.
                    // With 3 pages, page 1 animates to page 2, and page 2 logs finish_intro and
                    // runs the callback. With 0 pages it finishes immediately.
                    if (pagerState.currentPage() < pagerState.pageCount() - 1) {
                        val nextPage = pagerState.currentPage() + 1
                        label = 1
                        if (pagerState.animateScrollToPage(nextPage, AnimationSpecs.springDefault(7, null), this) === suspended) {
                            return suspended
                        }
                    } else {
                        val tracker = Tracker.INSTANCE
                        val analytics = Analytics.INSTANCE
                        Analytics.logEvent(AnalyticsEvent("finish_intro", null))
                        (captured as Lambda0).invoke()
                    }
                }
                return unit
            }
            20 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val api = firstCaptured as InitializerApi?
                    val initializers = captured as List<*>?
                    label = 1
                    if (android.support.v4.media.session.a_2.c(initializers, api, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            21 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                    // On resume, the block's own result is returned unchanged.
                    return result
                }
                D1_2.t(result)
                val block = firstCaptured as Lambda2
                val value = (captured as StoredData).value
                label = 1
                // The block's return value, including a suspension marker, is passed straight to
                // the caller.
                return block.invoke(value, this)
            }
            22 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val message = firstCaptured as UpdateMessage?
                    val store = captured as DataStoreImpl?
                    label = 1
                    // Hands the update message to the store and returns Unit once it has been
                    // handled.
                    if (DataStoreImpl.handleUpdate(store, message, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            23 -> {
                val host = captured as MessageHost
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        D1_2.t(result)
                    } else {
                        val consumer = firstCaptured as CoroutineBody
                        D1_2.t(result)
                        // Cleared before the call so the consumer is not kept reachable while it
                        // runs.
                        firstCaptured = null
                        label = 2
                        if (consumer.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Each processed message decrements the counter. Reaching zero ends the body;
                    // otherwise it waits for the next message.
                    if (((host.counter as CounterHolder).count as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                } else {
                    D1_2.t(result)
                    // The counter must be positive on first entry, otherwise the check fails with
                    // IllegalStateException.
                    if (((host.counter as CounterHolder).count as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                // Consume queued messages until none remain
                while (true) {
                    // Throws if the host scope was cancelled, before each wait for a message.
                    CoroutineOps.ensureActive((host.scope as CoroutineScope).getCoroutineContext())
                    val consumer = host.target as CoroutineBody
                    val queue = host.queue as Channel
                    // The consumer is saved so the label 1 resume can call it with the received
                    // message.
                    firstCaptured = consumer
                    label = 1
                    val message = queue.receive(this)
                    if (message === suspended) {
                        break
                    }
                    firstCaptured = null
                    label = 2
                    if (consumer.invoke(message, this) === suspended) {
                        break
                    }
                    if (((host.counter as CounterHolder).count as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                }
                return suspended
            }
            24 -> {
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    D1_2.t(result)
                }
                try {
                    if (state == 1) {
                        D1_2.t(result)
                        return unit
                    }
                    val dataStore = (firstCaptured as SessionRepository).dataStore
                    val update = SessionIdUpdate(captured as String?, null, 0)
                    label = 1
                    if (PreferenceEditor.edit(dataStore, update, this) === suspended) {
                        return suspended
                    }
                    return unit
                } catch (e: IOException) {
                    // Only IOException from the edit is logged and swallowed. Other exceptions
                    // propagate to the caller.
                    Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                }
                return unit
            }
            25 -> {
                val messages = captured as ArrayList<*>?
                val host = firstCaptured as MessageHost
                val state = label
                val registered: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                    registered = result
                } else {
                    D1_2.t(result)
                    val registry = SubscriberRegistry.INSTANCE
                    label = 1
                    // Suspends until the registered subscribers are available; on resume they
                    // arrive as the resume value.
                    registered = registry.registeredSubscribers(this)
                    if (registered === suspended) {
                        return suspended
                    }
                }
                val map = registered as Map<*, *>
                // With no registered subscribers, nothing is sent or queued; only a debug line is
                // logged.
                if (map.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.",
                    )
                } else {
                    val iterable: Iterable<*> = map.values
                    // A single subscriber with data collection enabled is enough to send the
                    // messages.
                    if (iterable.any { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
                        val latest = arrayOf<Message?>(
                            MessageHost.latestMessage(host, messages, 2),
                            MessageHost.latestMessage(host, messages, 1),
                        )
                        // Missing messages are dropped and the rest are sent in MessageOrder
                        // order.
                        val sorted = CollectionOps.sortedWith(
                            CollectionOps.filterNotNull(ArrayOps.asList(latest)),
                            MessageOrder(),
                        ) as List<Message>
                        for (message in sorted) {
                            val messenger = host.target as Messenger?
                            if (messenger != null) {
                                try {
                                    Log.d("SessionLifecycleClient", "Sending lifecycle ${message.what} to service")
                                    messenger.send(message)
                                } catch (e: RemoteException) {
                                    Log.w("SessionLifecycleClient", "Unable to deliver message: ${message.what}", e)
                                    // A message that fails to send is queued again instead of
                                    // being lost.
                                    host.enqueue(message)
                                }
                            } else {
                                // With no messenger bound yet, the message is queued.
                                host.enqueue(message)
                            }
                        }
                    } else {
                        Log.d(
                            "SessionLifecycleClient",
                            "Data Collection is disabled for all subscribers. Skipping this Event",
                        )
                    }
                }
                return unit
            }

            26 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    val adState = AdManager.adState
                    // The state is set to Opened before the loader is checked. Without a loader it
                    // goes straight to Closed, so it never stays Opened.
                    adState.setValue(AdState.Opened)
                    val loader = AdManager.primaryLoader
                    if (loader == null) {
                        adState.setValue(AdState.Closed)
                        return unit
                    }
                    val activity = captured as Activity?
                    val onDismiss = DismissListener(18)
                    firstCaptured = null
                    label = 1
                    if (loader.show(activity, onDismiss, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            27 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                } else {
                    D1_2.t(result)
                    // Without a secondary loader, the body returns and the result callback is
                    // never invoked.
                    val loader = AdManager.secondaryLoader
                        ?: return unit
                    val activity = firstCaptured as Activity?
                    val onResult = ResultListener(captured as Lambda1?, 4)
                    label = 1
                    if (loader.show(activity, onResult, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            28 -> {
                val state = label
                val cache: PreferencesCache
                val stored: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    cache = firstCaptured as PreferencesCache
                    D1_2.t(result)
                    stored = result
                } else {
                    D1_2.t(result)
                    cache = captured as PreferencesCache
                    val data = cache.dataStore.getData()
                    // The cache is kept so the label 1 resume can update it.
                    firstCaptured = cache
                    label = 1
                    stored = FlowOps.first(data, this)
                    if (stored === suspended) {
                        return suspended
                    }
                }
                val preferences = stored as MutablePreferences
                // The cache receives a new preferences object built on a copied map, so later
                // edits to it do not touch the stored map.
                PreferencesCache.update(cache, MutablePreferences(MapOps.toMutableMap(preferences.asMap()), true))
                return unit
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(result)
                    throw NothingValueException(0, 0)
                }
                D1_2.t(result)
                val collector = firstCaptured as FlowCollector?
                val ref = v_2()
                val source = captured as StateSource
                val forwarding = EmittingCollector(7, ref, collector)
                label = 1
                // Forwards every value from the source to the collector. This collection is not
                // expected to complete.
                source.collect(forwarding, this)
                return suspended
            }
        }
    }

    /**
     * Builds case 17 from the scroll controller and the action that create() passes through.
     */
    constructor(controller: ScrollController?, action: HomeScrollAction?, completion: Continuation?) : super(2, completion) {
        caseIndex = 17
        val priority = MutationPriority.Default
        firstCaptured = controller
        secondCaptured = action
    }

    /**
     * General form for the cases that capture two values.
     */
    constructor(first: Any?, second: Any?, completion: Continuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        firstCaptured = first
        secondCaptured = second
    }

    /**
     * For the cases with one capture. firstCaptured stays null until create() fills it with the
     * lambda's first argument.
     */
    constructor(second: Any?, completion: Continuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        secondCaptured = second
    }
}
