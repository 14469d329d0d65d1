@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

// The cases of CoroutineStateMachine that can't compile here (README), as the first commit wrote
// them; this file is not in the build. The built class keeps the other cases.

import androidx.navigation.NavHostController
import androidx.compose.material.DrawerState
import androidx.compose.foundation.lazy.LazyListState
import A1.N1_2
import A1.U_2
import G5.h1_2
import ads.AdUnlockManager
import android.net.Uri
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.home.HomeViewModel
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.result.download.DownloadTask
import co.garrebex.base.ui.features.result.download.NotifyDownloadFailed
import co.garrebex.base.ui.features.setting.SettingViewModel
import co.garrebex.base.ui.features.splash.SplashViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import com.google.android.gms.internal.measurement.D1_2
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import config.RemoteConfig
import data.appJson
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import media.MediaSaver
import navigation.Screen
import preferences.dataStore
import pulse.PulseController
import pulse.PulsePhase
import qrcode.QrCodePromptProvider
import repository.FaceSwapRepository
import timber.log.Timber

/**
 * One suspend entry point that runs one of many tasks, picked by caseIndex. The receiver must have
 * the type that case casts it to, or a ClassCastException is thrown. Any index above 28 runs the
 * FaceSwapRepository task on Dispatchers.IO.
 */
class CoroutineStateMachineUnbuilt(receiver: Any?, caseIndex: Int) : suspend (Any?) -> Any? {
    var state: Int = 0
    val caseIndex: Int
    val receiver: Any?

    constructor(receiver: LazyListState, state: Int) : this(receiver, 28) {
        this.state = state
    }

    /**
     * Returns Unit, except that cases 2, 25 and 26 return the result of their block.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val target = receiver as E0.k_2
                coroutineScope(E0.j_2(target, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val watcher = receiver as StateWatcher
                val seen = j0.B_2()
                watcher.holder.updates.collect(StateCollector(0, seen, watcher))
            }
            3 -> {
                val target = receiver as h1_2
                if (target.q.c() < 1.0f) {
                    val zoom = target.q
                    val spec = m0.c_2.r(7, null)
                    coroutineScope(G5.R0_2(1.0f, zoom, 0L, spec, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    val zoom = target.q
                    coroutineScope(G5.T0_2(zoom, null, 1) as suspend CoroutineScope.() -> Unit)
                }
            }
            4 -> (receiver as O1.d_2).b()
            6 -> {
                val initiator = receiver as Wb.I_2
                initiator.d.collect(N1_2(initiator, 3))
            }
            7 -> {
                val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
                val sessionId = receiver as String
                for (subscriber in subscribers.values) {
                    // An exception from one subscriber stops the loop, so later subscribers are
                    // not notified.
                    subscriber.onSessionChanged(SessionSubscriber.SessionDetails(sessionId))
                    Log.d(
                        "SessionLifecycleClient",
                        "Notified " + subscriber.sessionSubscriberName + " of new session " + sessionId
                    )
                }
            }
            9 -> {
                val drawer = receiver as DrawerState
                val anchored = drawer.a
                androidx.datastore.preferences.protobuf.r0_2.f(anchored, H0.Q_2.Closed, anchored.k.h())
            }
            10 -> {
                val viewModel = receiver as GalbeRioViewModel
                val uiState = viewModel.state
                val repository = viewModel.galbeRioRepository
                // The loading flag is set only when a load is needed. The state copy at the end
                // clears it in both paths.
                if (!repository.isLoaded) {
                    viewModel.setState(uiState.value.copy(isLoading = true))
                    repository.load()
                }
                // This is read after load(), so the final copy starts from the loading state.
                val value = uiState.value
                val json = repository.json
                val styles = repository.styles
                // Free styles: "all", or a JSON id list after "categories:" or "ids:"
                val freeSetting = RemoteConfig.getInstance().getString("face_swap_style_free")
                var freeIds: List<Long> = emptyList()
                // Any other value, including an empty one, leaves freeIds empty, so every style is
                // marked premium. Malformed JSON after a prefix throws here, because this step has
                // no catch.
                if (freeSetting == "all") {
                    freeIds = styles.map { it.id }
                } else if (freeSetting.startsWith("categories:")) {
                    // Both prefixes give a list that is compared with style ids. For example,
                    // "ids:[3,7]" gives [3, 7].
                    freeIds = json.decodeFromString(
                        ListSerializer(Long.serializer()),
                        freeSetting.removePrefix("categories:")
                    )
                } else if (freeSetting.startsWith("ids:")) {
                    freeIds = json.decodeFromString(
                        ListSerializer(Long.serializer()),
                        freeSetting.removePrefix("ids:")
                    )
                }
                val order: Map<String, List<Long>> = try {
                    val orderSetting = RemoteConfig.getInstance().getString("face_swap_style_order")
                    appJson.decodeFromString(
                        MapSerializer(String.serializer(), ListSerializer(Long.serializer())),
                        orderSetting
                    )
                } catch (e: Exception) {
                    Timber.tag("l").e(e)
                    emptyMap()
                }
                // A set removes duplicate ids for the membership test. The comparator still fixes
                // the display order.
                val orderedIds = order.mapValues { it.value.toSet() }
                // Styles that are not listed in any category are dropped. A style listed in
                // several categories appears in each of them.
                val stylesByCategory = orderedIds.mapValues { (_, ids) ->
                    styles.filter { ids.contains(it.id) }
                        .sortedWith(U_2(ids, 8) as Comparator<GalbeRioStyle>)
                        .map { it.copy(isPremium = !freeIds.contains(it.id)) }
                }
                viewModel.setState(value.copy(stylesByCategory = stylesByCategory, isLoading = false))
            }
            11 -> {
                val preferences = (receiver as HomeViewModel).preferences
                preferences.context.dataStore.edit(
                    O0.u0_2(2, null, 10) as suspend (MutablePreferences) -> Unit
                )
            }
            12 -> {
                val viewModel = receiver as DiscoveryViewModel
                val list = viewModel.discoveryRepository.getItems()
                Timber.tag("DiscoveryViewModel").d(list.toString())
                viewModel.setState(
                    viewModel.state.value.copy(
                        items = list,
                        isPremium = viewModel.subscriptionManager.isPremium()
                    )
                )
                // refresh() runs only after the items have been published to the state.
                viewModel.refresh()
            }
            13 -> {
                val navController = receiver as NavHostController
                // Navigation waits 500 ms before it moves to Screen.Start.
                delay(500L)
                D1_2.r(navController, Screen.Start)
                val arg = HomeNavArg(true, 3)
                val route = "home_screen?parametersArg=" +
                    Uri.encode(appJson.encodeToString(HomeNavArg.serializer(), arg))
                Timber.tag("DataPassNavigation").d(route)
                navController.a(route, null)
            }
            14 -> {
                val preferences = (receiver as OfferViewModel).preferences
                // The time is read once, before the edit, and that value is what gets stored.
                val currentTimeMillis = System.currentTimeMillis()
                preferences.context.dataStore.edit(
                    p0.m0_2(currentTimeMillis, null, 1) as suspend (MutablePreferences) -> Unit
                )
            }
            15 -> {
                val task = receiver as DownloadTask
                try {
                    MediaSaver.save(task.context, task.source, task.destination, true)
                    // onComplete runs only after the save succeeds. A failure is logged and then
                    // reported on the main dispatcher.
                    task.onComplete.invoke(task.destination)
                } catch (e: Exception) {
                    Timber.tag("DownloadViewModel").e(e.message)
                    e.printStackTrace()
                    withContext(
                        Dispatchers.Main,
                        NotifyDownloadFailed(task, null, 1) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            16 -> (receiver as SettingViewModel).settingsRepository.sync()
            17 -> {
                val viewModel = receiver as SplashViewModel
                val data = viewModel.preferences.context.dataStore.data
                val result = (w6.j_2(data, 14) as Flow<Boolean>).first()
                viewModel.setState(viewModel.state.value.copy(true, true, result))
            }
            20 -> {
                val idle = PulsePhase.IDLE
                val pulseState = (receiver as PulseController).state
                // Briefly switch to ACTIVE, then return to IDLE
                if (pulseState.value.phase == idle) {
                    pulseState.update { pulseState.value.copy(phase = PulsePhase.ACTIVE) }
                    delay(200L)
                }
                // The phase is read again after the delay, so a change to IDLE made by another
                // caller skips this update.
                if (pulseState.value.phase != idle) {
                    pulseState.update { pulseState.value.copy(phase = idle) }
                }
            }
            21 -> m0.W_2.q1(receiver as m0.W_2)
            22 -> {
                val first = Ref.ObjectRef<Any?>()
                val second = Ref.ObjectRef<Any?>()
                val third = Ref.ObjectRef<Any?>()
                val node = receiver as n0.v_2
                val interactions = node.o.a
                interactions.collect(InteractionCollector(first, second, third, node, 2))
            }
            23 -> h8.f_2.i(receiver as n0.z_2, null)
            24 -> {
                val node = receiver as n0.S_2
                node.y?.e()
                // This loop has no exit. It ends only when the coroutine is cancelled or an
                // exception is thrown.
                while (true) {
                    if (node.t != null) {
                        O0.b_2.q(coroutineContext).d(O0.W_2(n0.k_2.j, 0))
                        node.t?.let { (it as n0.d0_2).d() }
                    }
                    node.y?.e()
                }
            }
            25 -> {
                val channel = (receiver as B4.b_2).f as Zf.e_2
                return coroutineScope(
                    androidx.lifecycle.O_2(channel, null, 24) as suspend CoroutineScope.() -> Any?
                )
            }
            27 -> {
                val node = receiver as t1.F_2
                val handler: PointerInputEventHandler = node.r
                with(handler) { node.invoke() }
            }
            // Passes the state set by the secondary constructor.
            28 -> (receiver as LazyListState).j(state, 0)
        }
        // Every case that does not return earlier ends here, including case 2 after an error.
        return Unit
    }

    init {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }
}
