package co.garrebex.base.ui.features.home

import adapters.ScopeAdapter
import ads.MeasurementClient
import android.net.Uri
import android.view.InputEvent
import art.ArtContent
import art.ArtState
import art.BaseViewModel
import art.LoadingState
import channels.MessageChannel
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.offer.OfferComposablesKt
import co.garrebex.base.ui.features.offer.OfferState
import co.garrebex.base.ui.global.ContentVerificationState
import co.garrebex.base.ui.global.ContentVerificationViewModel
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.I1_2
import continuations.ResumeHandle
import core.LazyValue
import core.UnitValue
import durations.DurationFactory
import durations.SpanUnit
import durations.TimeSpan
import flows.ChannelSource
import flows.OnEachStream
import functions.Action0
import functions.Action2
import functions.Action3
import geometry.PackedOffset
import gestures.DragReceiver
import gestures.DragState
import gestures.GestureBlock
import gestures.PointerHandler
import gestures.PressScope
import gestures.TransformReceiver
import gestures.TransformState
import input.ScopeProxy
import input.StateCollector
import jobs.CompletionSignal
import jobs.CoroutineHelper
import jobs.DispatcherHolder
import jobs.Scope
import jobs.Task
import kotlin.jvm.internal.Ref
import lambdas.SuspendBlock
import lists.ListScrollState
import locks.SuspendMutex
import navigation.NavEntry
import nodes.MutationBlock
import nodes.MutationPriority
import observing.ReadObserver
import panels.Observers
import panels.PanelCallbacks
import panels.PanelState
import panels.ValueSource
import pointer.PointerInput
import readers.StateReader
import state.MutableFloat
import state.MutableValue
import state.ProduceScope
import state.Snapshots
import state.ValueHolder
import suspension.SuspendState
import tracking.MarkCollected
import app.billing2.StoreCoroutine
import verification.VerificationApproved
import verification.VerificationResult
import viewport.ViewBounds
import viewport.ViewportRequester

/**
 * Cases 1 to 17 of HomeSuspendLambda, moved as they were (with their constructors); case 0 is
 * built in HomeSuspendLambda.kt. Out of the build (README).
 */
@Suppress("UNCHECKED_CAST")
class HomeSuspendLambdaUnbuilt : SuspendBlock, Action2 {

    /**
     * Resume point of the running body: 0 on first entry, 1 after the first suspension, and 2 only
     * in case 15. Any other value on resume throws.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val caseIndex: Int

    /**
     * Mutable because some bodies park locals here before suspending and read them back on resume
     * (cases 4, 7 and 15). Case 15 nulls it after use so the Scope is not held during the final
     * call.
     */
    @JvmField
    var first: Any? = null

    /**
     * Case 7 also overwrites this before suspending, so the resumed body reads the store from
     * here.
     */
    @JvmField
    var second: Any? = null

    @JvmField
    val third: Any?

    constructor(block: Action3, scope: PressScope, input: PointerInput, completion: ResumeHandle?) : super(2, completion) {
        caseIndex = 14
        first = block
        second = scope
        third = input
    }

    constructor(job: Task, block: Action2, completion: ResumeHandle?) : super(2, completion) {
        caseIndex = 15
        second = job
        third = block
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: ResumeHandle?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null; create fills it with the receiver for cases 9, 11, 12, 13, or keeps the
     * old first for case 4, which sets it itself before suspending.
     */
    constructor(second: Any?, third: Any?, completion: ResumeHandle?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
        this.third = third
    }

    constructor(panel: PanelState, entries: MutableValue, offset: MutableFloat, completion: ResumeHandle?) : super(2, completion) {
        caseIndex = 16
        second = panel
        first = entries
        third = offset
    }

    constructor(panel: PanelState, completion: ResumeHandle?) : super(2, completion) {
        caseIndex = 7
        third = panel
    }

    constructor(source: ValueSource, target: MutableValue, completion: ResumeHandle?) : super(2, completion) {
        caseIndex = 6
        third = source
        first = target
    }

    /**
     * Copies the captured fields into a fresh instance for each run, so one captured block can be
     * started many times without runs sharing label or scratch state. For cases 6, 9, 11, 12, 13
     * and 15 the incoming value is the block's receiver: case 6 keeps it in second, the others in
     * first.
     */
    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle = when (caseIndex) {
        1 -> HomeSuspendLambdaUnbuilt(first, second, third, completion, 1)
        2 -> HomeSuspendLambdaUnbuilt(first, second, third, completion, 2)
        3 -> HomeSuspendLambdaUnbuilt(first, second, third, completion, 3)
        4 -> HomeSuspendLambdaUnbuilt(second, third, completion, 4)
        5 -> HomeSuspendLambdaUnbuilt(first, second, third, completion, 5)
        6 -> HomeSuspendLambdaUnbuilt(third as ValueSource, first as MutableValue, completion).also { it.second = value }
        7 -> HomeSuspendLambdaUnbuilt(third as PanelState, completion)
        8 -> HomeSuspendLambdaUnbuilt(first, second, third, completion, 8)
        9 -> HomeSuspendLambdaUnbuilt(second, third, completion, 9).also { it.first = value }
        10 -> HomeSuspendLambdaUnbuilt(first, second, third, completion, 10)
        11 -> HomeSuspendLambdaUnbuilt(second, third, completion, 11).also { it.first = value }
        12 -> HomeSuspendLambdaUnbuilt(second, third, completion, 12).also { it.first = value }
        13 -> HomeSuspendLambdaUnbuilt(second, third, completion, 13).also { it.first = value }
        14 -> HomeSuspendLambdaUnbuilt(first as Action3, second as PressScope, third as PointerInput, completion)
        15 -> HomeSuspendLambdaUnbuilt(second as Task, third as Action2, completion).also { it.first = value }
        16 -> HomeSuspendLambdaUnbuilt(second as PanelState, first as MutableValue, third as MutableFloat, completion)
        else -> HomeSuspendLambdaUnbuilt(first, second, third, completion, 17)
    }

    /**
     * Each call builds a new instance through create and starts it with Unit as the first resume
     * value. The second argument must be the caller's ResumeHandle, or the cast fails.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1, p2 as ResumeHandle) as HomeSuspendLambdaUnbuilt).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val context = SuspendState.COROUTINE_SUSPENDED
        when (this.caseIndex) {
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    // indexOf gives -1 when the item is absent; maxOf turns that into 0, so the
                    // list scrolls to the top instead of throwing.
                    val itemIndex = maxOf(
                        0,
                        (this.second as List<Any?>).indexOf(this.third)
                    )
                    label = 1
                    if (ListScrollState.scrollToItem(this.first as ListScrollState, itemIndex, this) == context) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            2 -> {
                if (label == 0) {
                    D1_2.t(value)
                    val items = this.second as List<Any?>
                    val activeTemplate =
                        this.third as PromptTemplate?
                    val targetIndex = items.indexOfFirst { template ->
                        (activeTemplate != null) && (template as PromptTemplate).id == activeTemplate.id
                    }
                    label = 1
                    if (ListScrollState.scrollToItem(this.first as ListScrollState, maxOf(0, targetIndex), this) == context) {
                        return context
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                }
                return UnitValue.INSTANCE
            }

            3 -> {
                val viewModel =
                    this.first as ContentVerificationViewModel
                val stateFlow = viewModel.state
                // Holds the withContext result when the call completes without suspending;
                // otherwise the resume value supplies it.
                var result = value
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    // Compare-and-set loop: the copy is built from the value just read and retried
                    // if another writer changed the state in between, so no concurrent update is
                    // lost.
                    while (true) {
                        val currentState = stateFlow.value
                        if (stateFlow.compareAndSet(
                                currentState,
                                (currentState as ContentVerificationState).copy(true, null)
                            )
                        ) {
                            break
                        }
                    }
                    val service = viewModel.contentVerificationService
                    val uri = this.second as Uri
                    label = 1
                    // The verification call runs on the IO dispatcher; this body resumes with its
                    // VerificationResult.
                    result = CoroutineHelper.withContext(
                        DispatcherHolder.IO,
                        StoreCoroutine(
                            service,
                            uri,
                            null,
                            0
                        ),
                        this
                    )
                    if (result == context) {
                        return context
                    }
                }
                val verificationResult = result as VerificationResult
                // Only a non-approved result is stored as the error. The callback in third runs
                // only after the approved state has been published, and only once, because the
                // method returns straight after.
                while (true) {
                    val currentState = stateFlow.value
                    val approved = verificationResult is VerificationApproved
                    val errorResult =
                        if (!approved) verificationResult else null
                    if (stateFlow.compareAndSet(
                            currentState,
                            (currentState as ContentVerificationState).copy(false, errorResult)
                        )
                    ) {
                        // Reached only after the compare-and-set succeeded, so the callback never
                        // runs against a stale state.
                        if (approved) {
                            (this.third as Action0).invoke()
                        }
                        return UnitValue.INSTANCE
                    }
                }
            }

            4 -> {
                val collected: Ref.BooleanRef
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    collected = this.first as Ref.BooleanRef
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    collected = Ref.BooleanRef()
                    val block = this.second as Action2
                    val channel = (this.third as I1_2).c as MessageChannel
                    val progressFlow = OnEachStream(
                        ChannelSource(channel, true),
                        MarkCollected(collected, null, 1)
                    )
                    // Stored before suspending so the same flag object is checked after resume,
                    // not a new one.
                    this.first = collected
                    label = 1
                    if (block.invoke(
                            progressFlow,
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                // The progress flow passed to the block carries the flag in its onEach step, so it
                // only becomes true if the block actually collected that flow. Returning without
                // collecting is treated as misuse and throws.
                if (!collected.element) {
                    throw IllegalStateException(
                        "You must collect the progress flow".toString()
                    )
                }
                return UnitValue.INSTANCE
            }

            5 -> {
                val stateFlow =
                    (this.first as BaseViewModel).state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    // Only when content is already showing: the state is first reset to Idle and
                    // the body waits 100 ms before publishing the new content. This lets observers
                    // see a separate Idle step rather than one content value replacing another. If
                    // nothing is showing, the new content is set at once.
                    if ((stateFlow.value as ArtState).loading is ArtContent) {
                        while (true) {
                            val currentState = stateFlow.value
                            if (stateFlow.compareAndSet(
                                    currentState,
                                    (stateFlow.value as ArtState).copy(LoadingState.Idle)
                                )
                            ) {
                                break
                            }
                        }
                        label = 1
                        if (CoroutineHelper.delay(100L, this) == context) {
                            return context
                        }
                    }
                }
                val artworkId = this.second as String
                val artworkTitle = this.third as String
                while (true) {
                    val currentState = stateFlow.value
                    if (stateFlow.compareAndSet(
                            currentState,
                            (stateFlow.value as ArtState).copy(
                                ArtContent(
                                    artworkId,
                                    artworkTitle
                                )
                            )
                        )
                    ) {
                        return UnitValue.INSTANCE
                    }
                }
            }

            6 -> {
                val productStore =
                    this.third as ValueSource
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val produceScope = this.second as ProduceScope
                    // Emits a new value whenever the state read by the reader changes, and
                    // collection lasts as long as the produce scope. This body therefore finishes
                    // only when that collection ends.
                    val productFlow = Snapshots.snapshotFlow(StateReader(productStore, 0))
                    val collector = StateCollector(
                        4,
                        produceScope,
                        productStore,
                        this.first as MutableValue
                    )
                    label = 1
                    if (productFlow.collect(collector, this) == context) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            7 -> {
                var store = this.third as PanelState
                val mutex: SuspendMutex
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    store = this.second as PanelState
                    mutex = this.first as SuspendMutex
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    ((Observers.snapshotObserver as LazyValue).value as ReadObserver).observeReads(
                        store,
                        PanelCallbacks.ON_CHANGED,
                        store.readBlock
                    )
                    // The mutex and store are saved into first and second so the resumed body
                    // holds the same lock it acquired.
                    mutex = store.mutex
                    this.first = mutex
                    this.second = store
                    this.label = 1
                    if (mutex.lock(this) == context) {
                        return context
                    }
                }
                // The finally unlocks the mutex on every exit, including a throwing computeValue
                // or resumeWith. The pending resume is cleared after use so it is resumed at most
                // once.
                try {
                    store.currentValue = store.computeValue()
                    store.pendingResume?.resumeWith(store.computeValue())
                    store.pendingResume = null
                    return UnitValue.INSTANCE
                } finally {
                    mutex.unlock(null)
                }
            }

            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val interactiveCard =
                        this.first as ViewportRequester
                    val composeRect = this.second as ViewBounds
                    label = 1
                    if (interactiveCard.bringIntoView(composeRect, this) == context) {
                        return context
                    }
                }
                // Completed only after bringIntoView returns. Waiters are released once the bounds
                // are in view, and a null signal is skipped.
                val focusRequester = this.third as CompletionSignal?
                focusRequester?.complete()
                return UnitValue.INSTANCE
            }

            9 -> {
                // The in-progress flag is true only while the block runs. Every exit resets it to
                // false, whether the block returns normally, throws, or fails on resume.
                val lock = (this.second as DragState).inProgress
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        D1_2.t(value)
                    } catch (e: Throwable) {
                        lock.setValue(false)
                        throw e
                    }
                } else {
                    D1_2.t(value)
                    val coroutineScope =
                        this.first as DragReceiver
                    lock.setValue(true)
                    try {
                        val block = this.third as Action2
                        label = 1
                        if (block.invoke(
                                coroutineScope,
                                this
                            ) == context
                        ) {
                            return context
                        }
                    } catch (e: Throwable) {
                        lock.setValue(false)
                        throw e
                    }
                }
                lock.setValue(false)
                return UnitValue.INSTANCE
            }

            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val layoutNodeEffectScope =
                        this.first as DragState
                    val context2 = layoutNodeEffectScope.mutationLock
                    val parentContext =
                        layoutNodeEffectScope.dragScope
                    val indirectNodeValidator =
                        this.second as MutationPriority
                    // Wraps the caller's block in a case 9 instance, so the drag's in-progress
                    // flag is set for exactly as long as the block runs under the mutation lock at
                    // the given priority.
                    val modifiedBlock = HomeSuspendLambdaUnbuilt(
                        layoutNodeEffectScope,
                        this.third as Action2,
                        null,
                        9
                    )
                    label = 1
                    if (CoroutineHelper.coroutineScope(
                            MutationBlock(
                                indirectNodeValidator,
                                context2,
                                modifiedBlock,
                                parentContext,
                                null
                            ),
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val sectionHeader =
                        this.first as ScopeProxy
                    val transitionAnimator =
                        this.second as GestureBlock
                    label = 1
                    // Type 23 selects how the adapter joins the scope proxy with the pointer
                    // handler; case 12 uses 24 for the transform state.
                    if (transitionAnimator.invoke(
                            ScopeAdapter(
                                23,
                                sectionHeader,
                                this.third as PointerHandler
                            ),
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val sectionHeader =
                        this.first as TransformReceiver
                    val transitionAnimator =
                        this.second as GestureBlock
                    label = 1
                    if (transitionAnimator.invoke(
                            ScopeAdapter(
                                24,
                                sectionHeader,
                                this.third as TransformState
                            ),
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val visibilityFlow =
                        this.first as DragReceiver
                    val animatedVisibilityScope =
                        this.second as TransformState
                    // The active scope is set before the block runs, so the block sees this drag
                    // receiver as current.
                    animatedVisibilityScope.activeScope = visibilityFlow
                    val updateBlock =
                        this.third as Action2
                    val transitionState =
                        animatedVisibilityScope.receiver
                    label = 1
                    if (updateBlock.invoke(
                            transitionState,
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val visibilityFlow =
                        this.first as Action3
                    val viewOverlayFrame =
                        this.second as PressScope
                    val parentContext2 =
                        this.third as PointerInput
                    // The pointer position is wrapped as a PackedOffset so the press block gets it
                    // in that form.
                    val androidViewsHandler =
                        PackedOffset(parentContext2.position)
                    label = 1
                    if (visibilityFlow.invoke(
                            viewOverlayFrame,
                            androidViewsHandler,
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            // Two suspension points: first wait for the job to finish, then run the block with the
            // saved scope. The block therefore never starts before the job completes, whether that
            // job succeeds, fails or is cancelled. Label 2 means the block itself suspended and
            // has now finished.
            15 -> {
                val scope: Scope
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        D1_2.t(value)
                        return UnitValue.INSTANCE
                    }
                    scope = this.first as Scope
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    scope = this.first as Scope
                    val job = this.second as Task
                    // Saved before suspending on join, because the resumed body reads the scope
                    // from first.
                    this.first = scope
                    label = 1
                    if (job.join(this) == context) {
                        return context
                    }
                }
                val completion = this.third
                this.first = null
                label = 2
                if ((completion as Action2).invoke(scope, this) == context) {
                    return context
                }
                return UnitValue.INSTANCE
            }

            16 -> {
                val shoppingCart =
                    this.first as ValueHolder
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    // Needs at least two back-stack entries. It animates toward the entry just
                    // below the top, so a list of size 3 uses index 1; fewer than two entries
                    // throws IndexOutOfBoundsException.
                    val historyItem =
                        (shoppingCart.value as List<Any?>)[(shoppingCart.value as List<Any?>).size - 2] as NavEntry
                    val messageBubbleContainer =
                        this.second as PanelState
                    val reviewSection =
                        (this.third as MutableFloat).floatValue()
                    label = 1
                    if (messageBubbleContainer.animateTo(
                            reviewSection,
                            historyItem,
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    D1_2.t(value)
                } else {
                    D1_2.t(value)
                    val deepLinkResolver =
                        (this.first as MeasurementClient).manager
                    val incomingUri =
                        this.second as Uri
                    val genericDeepLink =
                        this.third as InputEvent
                    label = 1
                    // Suspends until the measurement manager has handled registering this URI and
                    // input event as a source.
                    if (deepLinkResolver.registerSource(
                            incomingUri,
                            genericDeepLink,
                            this
                        ) == context
                    ) {
                        return context
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
