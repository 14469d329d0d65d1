package com.facebook.appevents

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Shrunk composable helpers (R8 merged them into this class); only the ones called. */
object g_2 {
    /**
     * `BackHandler(enabled, onBack)`: while [enabled], the back press runs [onBack]. [composer],
     * [changed] and [defaults] are the shrunk form's composer and flags.
     */
    @Composable
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer?, changed: Int, defaults: Int) {
        BackHandler(enabled = enabled, onBack = onBack)
    }
}
