package app.coroutine

import androidx.navigation.NavHostController
import androidx.compose.ui.geometry.Rect
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import android.content.Intent
import android.os.Messenger
import android.os.Process
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.work.CoroutineWorker
import bookmark.Bookmark_
import co.garrebex.base.data.bookmark.Bookmark
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.ai_editor.EditorParameter
import co.garrebex.base.ui.features.ai_editor.SelectImageAction
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.RemoveResult
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt
import com.google.firebase.sessions.SessionLifecycleService
import common.PositionHolder
import config.JsonConfig
import editor.ImageSelection
import generation.ArtResult
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend blocks selected by [type]; the other constructor values are the ones each block captured.
 *
 * Out of the build: AppCoroutineTask's blocks other than type 25 (which is built in
 * AppCoroutineTask.kt), moved here as they were. They run Compose, DataStore, WorkManager and
 * Firebase Sessions internals under shrunk names, and editor and result steps, over classes that
 * exist nowhere (README).
 */
class AppCoroutineTaskUnbuilt constructor(
    private val type: Int,
    private var index: Int = 0,
    private var data: Any? = null,
    private val context: Any? = null,
    private val source: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * Each type expects its own argument type, and a mismatch throws ClassCastException. Any type
     * above 28 runs scrollToFace.
     */
    override suspend fun invoke(arg: Any?): Any? = when (type) {
        0 -> bringIntoView()
        1 -> applySnapshotChanges()
        2 -> loadSelectionState()
        3 -> collectSnapshotChanges(arg as CoroutineScope)
        4 -> showTextToolbar()
        5 -> pulse()
        6 -> runThenCancel()
        7 -> collectSnapshotFlow(arg as CoroutineScope)
        8 -> invokeHandler(arg as H0.a0_2)
        9 -> invokePairHandler(arg as Pair<*, *>)
        10 -> animateThenNotify()
        11 -> awaitThenRelease()
        12 -> collectInteractions(arg as CoroutineScope)
        13 -> runLoop(arg as CoroutineScope)
        14 -> collectIntoState(arg as O0.n0_2)
        15 -> collectData(arg as FlowCollector<Any?>)
        16 -> updateData(arg as CoroutineScope)
        17 -> applyPromptAt()
        18 -> setForegroundInfo()
        19 -> bindSessionLifecycle()
        20 -> sendElement()
        21 -> collectWhileAccepted(arg as FlowCollector<Any?>)
        22 -> runOnMain(arg as CoroutineScope)
        23 -> emitFromChannel(arg as CoroutineScope)
        24 -> repeatWhileAlive(arg as O0.n0_2)
        26 -> selectImageAfterWait()
        27 -> returnParameters()
        28 -> removeResult()
        else -> scrollToFace()
    }

    private suspend fun bringIntoView() {
        val responder = data as A0.j_2
        val node = responder.o
        val boundsProvider = A0.e_2(responder, context as z1.e0_2, source as A1.v_2)
        val bounds = boundsProvider.invoke() as Rect?
        if (bounds == null || node.M0(bounds, node.w)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = p0.g_2(boundsProvider, continuation)
            val queue = node.s
            val requests = queue.b as Q0.e_2
            // The bounds are read again inside the suspension. A null here resumes at once, so the
            // caller does not wait on a request that was never queued.
            val requestBounds = boundsProvider.invoke() as Rect?
            if (requestBounds == null) {
                continuation.resume(Unit)
            } else {
                // Registered before the request is queued, so a cancelled caller always runs this
                // handler with the same queue and request.
                continuation.invokeOnCancellation(Yf.d_2(22, queue, request))
                // Walk queued requests from newest to oldest to find where the new one fits.
                run insert@{
                    for (i in (0 until requests.c).reversed()) {
                        val other = (requests.a[i] as p0.g_2).a.invoke() as Rect?
                        if (other != null) {
                            val intersection = requestBounds.k(other)
                            // If the new bounds lie wholly inside a queued request's bounds, the
                            // intersection equals the new bounds. The new request then goes right
                            // after that one and the walk stops.
                            if (intersection == requestBounds) {
                                requests.a(i + 1, request)
                                return@insert
                            }
                            if (intersection != other) {
                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                for (j in requests.c - 1 downTo i) {
                                    (requests.a[j] as p0.g_2).b.cancel(cause)
                                }
                            }
                        }
                    }
                    // This is reached only when no queued request contained the new bounds, so the
                    // new request goes to index 0.
                    requests.a(0, request)
                }
                if (!node.x) {
                    node.N0()
                }
            }
        }
    }

    private suspend fun applySnapshotChanges() {
        (source as ReceiveChannel<Unit>).consumeEach {
            // Cleared before the check. A lock on Y0.m_2.b guards the read of the pending state.
            A1.W0_2.b.set(false)
            // Apply only when the global snapshot holds pending changes.
            val hasPendingChanges = synchronized(Y0.m_2.b) {
                Y0.m_2.i.h?.h() == true
            }
            if (hasPendingChanges) {
                Y0.m_2.a()
            }
        }
    }

    private suspend fun loadSelectionState() {
        (context as O0.a0_2).value = C0.d0_2.v(source as G0.P_2)
    }

    private suspend fun collectSnapshotChanges(scope: CoroutineScope) {
        O0.b_2.x(G0.C_2(context as O0.S0_2, 1)).collect(C0.i0_2(1, source as m0.b_2, scope))
    }

    private suspend fun showTextToolbar() {
        val manager = source as G0.P_2
        if (!manager.i()) return
        val fieldState = manager.d
        // The toolbar stays hidden while the field state's q value is false.
        if (fieldState != null && !(fieldState.q.value as Boolean)) return
        val onCopy = if (!K1.J_2.b(manager.k().b)) G0.N_2(manager, 1) else null
        val onCut = if (!K1.J_2.b(manager.k().b) && manager.h()) G0.N_2(manager, 2) else null
        val onPaste = if (!manager.h()) {
            null
        } else {
            val clipboard = manager.h
            val hasText = if (clipboard == null) {
                false
            } else {
                val primaryClip = (clipboard as A1.j_2).a.a.primaryClip
                val entry = if (primaryClip != null) A1.J0(primaryClip) else null
                entry != null && entry.a.description.hasMimeType("text/*")
            }
            if (hasText) G0.N_2(manager, 3) else null
        }
        val onSelectAll = if (K1.J_2.c(manager.k().b) != manager.k().a.b.length) G0.N_2(manager, 4) else null
        val onEditCollapsed = if (manager.h() && K1.J_2.b(manager.k().b)) G0.N_2(manager, 0) else null
        val toolbar = manager.j
        if (toolbar != null) {
            val state = manager.d
            val bounds: Rect = if (state != null) {
                val activeState = if (!state.p) state else null
                if (activeState != null) {
                    // The selection range is packed into one Long, start in the high 32 bits and
                    // end in the low 32 bits. For example, start 3 and end 7 give (3 shl 32) or 7,
                    // which unpack back to 3 and 7.
                    val startOffset = manager.b.b((manager.k().b shr 32).toInt())
                    val endOffset = manager.b.b((manager.k().b and 0xffffffffL).toInt())
                    val startHandle = manager.d?.c()?.V(manager.j(true)) ?: 0L
                    val endHandle = manager.d?.c()?.V(manager.j(false)) ?: 0L
                    // Tops of the selected lines, packed as (0, y) and mapped into root coordinates.
                    val startTop = manager.d?.c()?.let { coordinates ->
                        val layout = activeState.d()
                        val lineTop = if (layout != null) layout.a.c(startOffset).b else 0.0f
                        // The point is packed as x in the high 32 bits and y in the low 32 bits,
                        // each as raw float bits. Since 0.0f has raw bits 0, the high word is 0,
                        // and only the low word (the mapped y) is read back.
                        Float.fromBits(
                            (coordinates.V((0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL))
                                and 0xffffffffL).toInt()
                        )
                    } ?: 0.0f
                    val endTop = manager.d?.c()?.let { coordinates ->
                        val layout = activeState.d()
                        val lineTop = if (layout != null) layout.a.c(endOffset).b else 0.0f
                        Float.fromBits(
                            (coordinates.V((lineTop.toRawBits().toLong() and 0xffffffffL) or (0.0f.toRawBits().toLong() shl 32))
                                and 0xffffffffL).toInt()
                        )
                    } ?: 0.0f
                    // Handle positions use the same packing, so x comes from the high 32 bits and
                    // y from the low 32 bits.
                    val startX = Float.fromBits((startHandle shr 32).toInt())
                    val endX = Float.fromBits((endHandle shr 32).toInt())
                    val left = minOf(startX, endX)
                    val right = maxOf(startX, endX)
                    val top = minOf(startTop, endTop)
                    val bottom = maxOf(
                        Float.fromBits((startHandle and 0xffffffffL).toInt()),
                        Float.fromBits((endHandle and 0xffffffffL).toInt()),
                    )
                    Rect(left, top, right, activeState.a.g.b() * 25 + bottom)
                } else {
                    Rect.e
                }
            } else {
                Rect.e
            }
            val textToolbar = toolbar as A1.t0_2
            val callback = textToolbar.c
            callback.b = bounds
            callback.c = onCopy
            callback.e = onCut
            callback.d = onPaste
            callback.f = onSelectAll
            callback.g = onEditCollapsed
            val actionMode = textToolbar.b
            if (actionMode == null) {
                textToolbar.d = A1.A1_2.Shown
                // The first call starts a floating action mode (type 1) and marks it Shown. Later
                // calls invalidate the existing mode so the updated callback fields are read
                // again.
                textToolbar.b = textToolbar.a.startActionMode(C1.a_2(callback), 1)
            } else {
                actionMode.invalidate()
            }
        }
    }

    private suspend fun pulse() {
        val animatable = source as m0.b_2
        val visible = data as O0.a0_2
        if (!(visible.value as Boolean)) return
        // Waits 200 ms first when the position equals this constant.
        if (g1.d_2.a((context as PositionHolder).position(), 9205357640488583168L)) {
            delay(200L)
        }
        // Fades to 0 and back to 1 over 1500 ms each, one after the other, then clears the visible
        // flag. Returns at once when the flag is already false.
        m0.b_2.c(animatable, 0.0f, m0.c_2.s(1500, 2, m0.v_2.c))
        m0.b_2.c(animatable, 1.0f, m0.c_2.s(1500, 2, m0.v_2.c))
        visible.value = false
    }

    /**
     * The scope is cancelled only when the block returns. If the block throws, the cancel is
     * skipped.
     */
    private suspend fun runThenCancel() {
        (data as suspend (Any?) -> Any?).invoke(context)
        (source as CoroutineScope).cancel(H0.a_2())
    }

    private suspend fun collectSnapshotFlow(scope: CoroutineScope) {
        val latest = kotlin.jvm.internal.A_2()
        O0.b_2.x(context as () -> Any?).collect(H0.f_2(0, latest, scope, source as suspend (Any?) -> Any?))
    }

    private suspend fun invokeHandler(event: H0.a0_2) {
        (context as suspend (Any?, Any?) -> Any?).invoke((source as H0.o_2).n, event)
    }

    private suspend fun invokePairHandler(pair: Pair<*, *>) {
        (context as Be.p_2).d((source as H0.o_2).n, pair.first as H0.a0_2, pair.second)
    }

    private suspend fun animateThenNotify() {
        m0.b_2.c(data as m0.b_2, 1.0f, context as m0.s0_2)
        (source as () -> Any?).invoke()
    }

    private suspend fun awaitThenRelease() {
        val interaction = source as r0.k_2
        val owner = context as K0.c_2
        val interactions = owner.y
        try {
            (data as K0.j_2).a()
        } finally {
            // Runs even when the wait is cancelled or fails, so the interaction is always removed
            // and owner is passed to z1.f_2.m.
            interactions.j(interaction)
            z1.f_2.m(owner)
        }
    }

    private suspend fun collectInteractions(scope: CoroutineScope): Any? =
        (context as r0.i_2).a.collect(C0.i0_2(2, source as K0.a_2, scope))

    private suspend fun runLoop(scope: CoroutineScope): Any? =
        (context as O0.w0_2).invoke(scope, source as O0.V_2)

    private suspend fun collectIntoState(producer: O0.n0_2) {
        val flow = source as Flow<Any?>
        val collectContext = context as CoroutineContext
        // With an empty context the flow is collected in the caller's context; any other context
        // switches into it first.
        if (collectContext == EmptyCoroutineContext) {
            flow.collect(O0.O0_2(producer, 0))
        } else {
            withContext(collectContext, O0.P0_2(flow, producer, null, 0) as suspend CoroutineScope.() -> Any?)
        }
    }

    private suspend fun collectData(collector: FlowCollector<Any?>) {
        val store = source as P2.D_2
        // The current state is read in store.c's coroutine context before anything is emitted.
        val current = withContext(
            store.c.coroutineContext,
            P2.o_2(store, null, 2) as suspend CoroutineScope.() -> Any?,
        ) as P2.W_2
        // A d_2 state emits its value first. P_2 rethrows its stored error, N_2 ends without
        // emitting, and X_2 throws.
        if (current is P2.d_2) {
            collector.emit(current.b)
        } else if (current is P2.X_2) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        } else if (current is P2.P_2) {
            throw current.b
        } else if (current is P2.N_2) {
            return
        }
        val latest = store.h.b as ag.f0_2
        val readUpdates = P2.o_2(store, null, 0)
        val updates = ag.n_2(
            P2.s_2(
                ag.p_2(Wb.G_2(ag.p_2(readUpdates, latest), O0.u0_2(2, null, 1), 1), E0.j_2(current, null, 3)),
                0,
            ),
            P2.p_2(store, null),
        )
        // After the first value, the collector keeps receiving updates until the flow completes or
        // the collector is cancelled.
        collector.emitAll(updates)
    }

    private suspend fun updateData(scope: CoroutineScope): Any? {
        val store = context as P2.D_2
        val ack = CompletableDeferred<Any?>()
        // The message carries the caller's coroutine context and the ack, and the consumer
        // completes the ack with the result.
        val message = P2.O_2(source as suspend (Any?) -> Any?, ack, store.h.T(), scope.coroutineContext)
        val actor = store.l_2
        val sendResult = (actor.d as Zf.e_2).b(message)
        // A closed channel rethrows its close cause, or Re.w_2 when it was closed without one.
        if (sendResult is Zf.j_2) {
            throw sendResult.a ?: Re.w_2("Channel was closed normally")
        }
        if (sendResult is Zf.k_2) {
            throw IllegalStateException("Check failed.")
        }
        // The first pending message starts the consumer.
        if (((actor.e as Q4.j_2).b as AtomicInteger).getAndIncrement() == 0) {
            (actor.b as CoroutineScope).launch(block = CoroutineBody(actor, null, 23) as suspend CoroutineScope.() -> Unit)
        }
        // Suspends until the consumer completes the ack. A failure recorded in the ack is thrown
        // here.
        return ack.await()
    }

    private suspend fun applyPromptAt() {
        val results = data as List<ArtResult>
        // Empty lists and negative indexes are skipped. An index past the end throws.
        if (results.isNotEmpty() && index >= 0) {
            val text = results[index].artPrompt.prompt
            val length = results[index].artPrompt.prompt.length
            (context as O0.a0_2).value = P1.x_2(text, b7.a_2.d(length, length), 4)
            val viewModel = source as Image2ImageViewModel
            viewModel.onFailure(UpdatePrompt(results[index].artPrompt))
        }
    }

    private suspend fun setForegroundInfo() {
        val future = context as S4.k_2
        future.a.i((source as CoroutineWorker).getForegroundInfo())
    }

    private suspend fun bindSessionLifecycle() {
        val sessions = data as Wb.p_2
        val settings = sessions.b
        val subscribers = Xb.c_2.a.b() as Map<*, *>
        // Returns early when no subscriber's a.f() is true, so no service is bound.
        if (subscribers.values.none { (it as bb.i_2).a.f() }) {
            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            return
        }
        settings.b()
        // Enabled unless a settings source says otherwise: a.a() is checked first, then b.a(), and
        // if both are null it defaults to true.
        val enabled = settings.a.a() ?: settings.b.a() ?: true
        if (!enabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            val backgroundContext = context as CoroutineContext
            val client = Ob.t_2(backgroundContext)
            val binder = source as Wb.Y_2
            val messenger = Messenger(Wb.V_2(backgroundContext))
            val connection = client.e as Aa.d_2
            val appContext: Context = binder.a
            val intent = Intent(appContext, SessionLifecycleService::class.java)
            Log.d("LifecycleServiceBinder", "Binding service to application.")
            intent.action = Process.myPid().toString()
            intent.putExtra("ClientCallbackMessenger", messenger)
            intent.setPackage(appContext.packageName)
            val bound = try {
                // Flags 65 are BIND_AUTO_CREATE (1) combined with BIND_IMPORTANT (64). A
                // SecurityException counts as a failed bind.
                appContext.bindService(intent, connection, 65)
            } catch (e: SecurityException) {
                Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                false
            }
            if (!bound) {
                try {
                    // Releases the connection after a failed bind. If the connection was never
                    // registered, the resulting IllegalArgumentException is only logged.
                    appContext.unbindService(connection)
                } catch (e: IllegalArgumentException) {
                    Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                }
                Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
            }
            // The client is stored even when the bind failed. A pending Wb.Z_2.b flag is cleared
            // and client.w(1) is sent once.
            Wb.Z_2.c = client
            if (Wb.Z_2.b) {
                Wb.Z_2.b = false
                client.w(1)
            }
            val app = sessions.a
            val listener = Wb.o_2(0)
            app.a()
            app.j.add(listener)
        }
    }

    private suspend fun sendElement(): Any {
        val result = runCatching { (context as SendChannel<Any?>).send(source) }
        return Zf.l(if (result.isFailure) Zf.j_2(result.exceptionOrNull()) else Unit)
    }

    private suspend fun collectWhileAccepted(collector: FlowCollector<Any?>) {
        val flow = context as Flow<Any?>
        val wrapper = ag.A_2(source as suspend (Any?, Any?) -> Any?, collector)
        try {
            flow.collect(wrapper)
        } catch (e: bg.a_2) {
            // Only the abort raised by this collector ends collection quietly.
            if (e.a !== wrapper) {
                // Aborts raised by any other collector propagate to the caller.
                throw e
            }
        }
    }

    private suspend fun runOnMain(scope: CoroutineScope) {
        withContext(
            Dispatchers.Main.immediate,
            C0.x_2(context as Lifecycle, scope, source as O0.P0_2, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    private suspend fun emitFromChannel(scope: CoroutineScope) {
        (context as FlowCollector<Any?>).emitAll((source as bg.e_2).h(scope))
    }

    private suspend fun repeatWhileAlive(producer: O0.n0_2) {
        val lifecycle = context as Lifecycle
        val block = O0.P0_2(source as Flow<Any?>, producer, null, 2)
        // A destroyed lifecycle runs nothing. Otherwise task 22 runs in a child scope on
        // Dispatchers.Main.immediate.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        coroutineScope(AppCoroutineTaskUnbuilt(22, context = lifecycle, source = block))
    }

    private suspend fun selectImageAfterWait() {
        (data as ModalBottomSheetState).c()
        (context as AIEditorViewModel).onAction(SelectImageAction((source as ImageSelection).image))
    }

    private suspend fun returnParameters() {
        // Waits 2000 ms before writing the parameters and calling navController.b().
        delay(2000L)
        val navController = data as NavHostController
        val parameters = mapOf((context as EditorParameter).key to source as String)
        // The back stack is walked newest first.
        val entries = navController.b.d.reversed().iterator()
        // Skip the current entry; the nearest entry below it that is not a graph receives the parameters.
        if (entries.hasNext()) {
            entries.next()
        }
        val previous = entries.asSequence().firstOrNull { it.b !is q4.u_2 }
        if (previous != null) {
            val handle = previous.a()
            if (handle != null) {
                val json = JsonConfig.json
                val stringSerializer = mg.n0_2.a
                // The single key/value pair is stored as a JSON map of strings under
                // "parametersPop". If there is no matching entry or handle, nothing is written,
                // but navController.b() still runs.
                handle.c("parametersPop", json.b(X7.i_2.t(mg.C_2(stringSerializer, stringSerializer, 1)), parameters))
            }
        }
        navController.b()
    }

    private suspend fun removeResult() {
        val viewModel = context as ArtGenerateViewModel
        // An index outside generateResults throws before any bookmark is changed.
        val result = viewModel.state.value.generateResults[(source as RemoveResult).index]
        // Results without a bookmark id skip the bookmark steps and are still removed from the list.
        val bookmarkId = result.bookmarkId
        val repository = viewModel.bookmarkRepository
        val bookmark = if (bookmarkId != null) repository.boxStore.boxFor(Bookmark::class.java).get(bookmarkId) else null
        if (bookmark != null) {
            if (bookmark.parentId == null) {
                // Removing a root: its oldest child becomes the new root and adopts the other children.
                val id = bookmark.id
                val store = repository.boxStore
                // Children are ordered by id, so the child with the smallest id is promoted and
                // stored with a null parent before the others are moved.
                val newRoot = store.boxFor(Bookmark::class.java)
                    .query(Bookmark_.parentId.equal(id))
                    .order(Bookmark_.id)
                    .build()
                    .use { query ->
                        val first = query.findFirst()
                        if (first != null) {
                            first.parentId = null
                            store.boxFor(Bookmark::class.java).put(first)
                        }
                        first
                    }
                if (newRoot != null) {
                    // The promoted child is excluded here so that it does not become its own
                    // parent.
                    store.boxFor(Bookmark::class.java)
                        .query(Bookmark_.parentId.equal(id).and(Bookmark_.id.notEqual(newRoot.id)))
                        .build()
                        .use { query ->
                            val children = query.find()
                            for (child in children) {
                                child.parentId = newRoot.id
                                store.boxFor(Bookmark::class.java).put(child)
                            }
                        }
                }
                // The root is removed only after every child has a new parent. If no child
                // existed, newRoot is null and the state's bookmarkId is cleared.
                store.boxFor(Bookmark::class.java).remove(id)
                viewModel.setState(viewModel.state.value.copy(bookmarkId = newRoot?.id))
                delay(200L)
            } else {
                repository.boxStore.boxFor(Bookmark::class.java).remove(bookmark.id)
            }
        }
        val value = viewModel.state.value
        // Every result whose id equals the removed one is dropped, not just the one at the index.
        val remaining = viewModel.state.value.generateResults.filter {
            it.id != result.id
        }
        viewModel.setState(
            value.copy(generateResults = remaining),
        )
    }

    private suspend fun scrollToFace() {
        val imageFile = data as String?
        if (imageFile != null) {
            val position = (context as List<UserFace>).indexOfFirst { it.imageFile == imageFile }
            // A null file name or no matching face leaves the list unscrolled, and only the first
            // match is used.
            if (position >= 0) {
                LazyListState.f(source as LazyListState, position)
            }
        }
    }
}
