/*
 * No-argument action that builds a BackgroundTask around a PagerState and hands it, together with
 * a coroutine scope, to H_2.B; mode decides whether the task receives code 2 or code 3.
 */
package co.garrebex.base.ui.features.home.saved;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import Xf.H_2;

import Q5.BackgroundTask;

import androidx.compose.foundation.pager.PagerState;

import ne.C_2;

public final class SavedLaunchAction implements Function0 {
    public final PagerState store;

    public final CoroutineScope scope;

    public final int mode;

    public SavedLaunchAction(CoroutineScope coroutineScope, PagerState apiClient, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.store = apiClient;
    }

    @Override
    public final Object invoke() {
        // Mode 0 gives BackgroundTask code 2; any other mode gives code 3.
        switch (this.mode) {
            case 0:
                H_2.B(this.scope, null, new BackgroundTask(this.store, null, 2), 3);
                break;
            default:
                H_2.B(this.scope, null, new BackgroundTask(this.store, null, 3), 3);
                break;
        }
        return C_2.a;
    }
}
