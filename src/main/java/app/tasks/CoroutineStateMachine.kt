@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import styles.MlStyleProvider
import app.coroutine.CoroutineBody
import app.art.ui.BackgroundTaskCoroutine
import ads.AdUnlockManager
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.home.HomeViewModel
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.setting.SettingViewModel
import co.garrebex.base.ui.features.splash.SplashViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import com.google.android.gms.internal.measurement.D1_2
import config.RemoteConfig
import kotlin.coroutines.Continuation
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
import preferences.dataStore
import qrcode.QrCodePromptProvider
import repository.FaceSwapRepository
import timber.log.Timber

/**
 * One suspend entry point that runs one of many tasks, picked by caseIndex. The receiver must have
 * the type that case casts it to, or a ClassCastException is thrown. Any index without a case here
 * runs the FaceSwapRepository task on Dispatchers.IO; the cases that can't compile here are in
 * CoroutineStateMachineUnbuilt (out of the build).
 */
class CoroutineStateMachine(receiver: Any?, caseIndex: Int) : suspend (Any?) -> Any? {
    var state: Int = 0
    val caseIndex: Int
    val receiver: Any?

    /** The form the shrunk callers use, `CoroutineStateMachine(receiver, null, case)`; the continuation is not kept. */
    constructor(receiver: Any?, completion: Continuation<*>?, caseIndex: Int) : this(receiver, caseIndex)

    /**
     * Returns Unit, except that cases 2 and 26 return the result of their block.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (caseIndex) {
            2 -> try {
                // A timeout after 5000 ms throws TimeoutCancellationException, which is an
                // Exception, so it is logged and Unit is returned instead of a result.
                return withTimeout(
                    5000L,
                    CoroutineBody(receiver as QrCodePromptProvider, null, 5) as suspend CoroutineScope.() -> Any?
                )
            } catch (e: Exception) {
                Timber.tag("QrCodePromptProvider").e(e)
            }
            5 -> {
                val worker = receiver as CoroutineWorker
                try {
                    val result = worker.doWork()
                    // The worker's future always ends in one state: the result, or the exception
                    // from doWork.
                    worker.future.set(result)
                } catch (t: Throwable) {
                    worker.future.setException(t)
                }
            }
            8 -> (receiver as Flow<*>).collect()
            18 -> {
                val viewModel = receiver as AdUnlockedViewModel
                AdUnlockManager.observe(G5.V0_2(20), G5.E_2(viewModel, 14))
            }
            19 -> {
                delay(0L)
                (receiver as Ref.BooleanRef).element = true
            }
            26 -> return withContext(
                Dispatchers.IO,
                BackgroundTaskCoroutine(receiver as MlStyleProvider, null, 14) as suspend CoroutineScope.() -> Any?
            )
            else -> withContext(
                Dispatchers.IO,
                BackgroundTaskCoroutine(receiver as FaceSwapRepository, null, 15) as suspend CoroutineScope.() -> Unit
            )
        }
        // Every case that does not return earlier ends here, including case 2 after an error.
        return Unit
    }

    init {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }
}
