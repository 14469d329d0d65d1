package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Shrunk static helpers (R8 merged them into this class); only the ones called. */
object D1_2 {
    /**
     * `flow.collectAsState()`: the flow's value as composition state. [composer] is the caller's
     * composer, which the shrunk form passes by hand.
     */
    @Composable
    @JvmStatic
    fun <T> e(flow: StateFlow<T>, composer: Composer? = null): State<T> = flow.collectAsState()
}
