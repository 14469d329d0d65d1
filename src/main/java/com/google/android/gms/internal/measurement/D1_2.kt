@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.measurement

import O0.call
import androidx.navigation.NavController
import navigation.Screens
import app.navigation.EmptyResult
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
    fun <T> e(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** [e] in the form the decompiled bodies call it, with the caller's [composer]. */
    @JvmStatic
    fun <T> e(flow: StateFlow<T>, composer: Composer): State<T> = composer.call { flow.collectAsState() }

    /**
     * Leaves [screen]: pops the back stack when [screen] is the destination on top (its route,
     * arguments aside); otherwise nothing happens. True when something was popped.
     */
    @JvmStatic
    fun r(navController: NavController, screen: Screens): Boolean {
        val current = navController.currentDestination?.route ?: return false
        // Routes with arguments read "subscription_screen?parametersArg={parametersArg}".
        if (current.substringBefore('?') != screen.route) return false
        return navController.popBackStack()
    }

    /**
     * Takes the destination of [route] and everything above it off [navController]'s back stack
     * (the splash leaving for good); true when something was popped.
     */
    @JvmStatic
    fun r(navController: NavController, route: String): Boolean = navController.popBackStack(route, inclusive = true)

    /** `ResultKt.throwOnFailure(result)`: rethrows the failure a coroutine resumed with. */
    @JvmStatic
    fun t(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** `flow.collectAsState()` for a list flow, with the caller's [composer] (as [e]). */
    @JvmStatic
    fun <T> c(flow: StateFlow<T>, composer: Composer): State<T> = composer.call { flow.collectAsState() }

    /** Kotlin's `createFailure(exception)`: the failed `Result` value `runCatching` holds after a throw. */
    @JvmStatic
    fun g(exception: Throwable): Any = createFailure(exception)

    /** Leaves the screen on top of [navController], with nothing to hand back; true when popped. */
    @JvmStatic
    fun r(navController: NavController, result: EmptyResult): Boolean = navController.popBackStack()
}
