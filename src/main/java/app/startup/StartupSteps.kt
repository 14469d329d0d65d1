/*
 * Runs one startup step picked by the integer variant, each step taking what it needs
 * (repositories, remote config, context) from its AppInitializer owner. Variants 0 through 9 map
 * to fixed actions, and any other value falls through to analytics initialization.
 */
package app.startup

import Xf.H_2
import Xf.S_2
import ag.U_2
import analytics.AnalyticsManager
import app.remoteconfig.RemoteConfigValues
import app.tasks.CoroutineStateMachine
import co.garrebex.base.ui.features.subscription.SubscriptionEffectCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import prefs.ActionRunner
import qc.a_2
import storage.DataStoreAccess
import styles.StylesRefreshCoroutine

/**
 * One startup coroutine of [AppInitializer]; [variant] picks which step runs. LaunchAction starts
 * it as `StartupSteps(owner, null, n)`, the compiled lambda's form (InitStep in the shrunk code).
 */
class StartupSteps(private val owner: AppInitializer, private val variant: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation argument is dropped and only owner and variant are kept, so this
     * constructor behaves the same as the primary one.
     */
    constructor(owner: AppInitializer, continuation: Continuation<*>?, variant: Int) : this(owner, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> U_2.i(owner.consentManager.stateFlow, SubscriptionEffectCoroutine(owner, null, 4))
            // Variants 1, 7, 8 and 9 make the same data store call and differ only in the last
            // ActionRunner argument: 7, 8, 6 and 5.
            1 -> a_2.l(DataStoreAccess.getDataStore(owner.adRepo.context), ActionRunner(2, null, 7))
            2 -> owner.remoteConfig.loadMlStyles()
            3 -> {
                H_2.M(S_2.b, StylesRefreshCoroutine(owner.purchaseRepo, RemoteConfigValues.getStyleOrder(), null, 1))
            }
            4 -> owner.analyticsRepo.start()
            5 -> owner.eventTracker.loadStyles()
            6 -> H_2.M(S_2.b, CoroutineStateMachine(owner.userSettings, null, 2))
            7 -> a_2.l(DataStoreAccess.getDataStore(owner.adRepo.context), ActionRunner(2, null, 8))
            8 -> a_2.l(DataStoreAccess.getDataStore(owner.adRepo.context), ActionRunner(2, null, 6))
            9 -> a_2.l(DataStoreAccess.getDataStore(owner.adRepo.context), ActionRunner(2, null, 5))
            else -> AnalyticsManager.initialize(owner.context)
        }
    }
}
