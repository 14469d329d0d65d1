@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The runtime's top-level helpers under their shrunk name (Updater.set, updateChangedFlags,
 * mutableStateOf, derivedStateOf, LaunchedEffect, the composition's coroutine scope), in the form
 * the decompiled composables call them: with the composer passed by hand.
 */
object b_2 {
    // Group keys of the effects written out here (any fixed values, one per call shape).
    private const val LAUNCHED_EFFECT_KEY = 0x4c45_0001
    private const val LAUNCHED_EFFECT2_KEY = 0x4c45_0002

    /** `Updater.set`: applies [value] to the current node through [setter] when it changed. */
    @JvmStatic
    fun <T, V> w(setter: Function2<T, V, Unit>, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** `updateChangedFlags(flags)`: the flags a restart passes on. */
    @JvmStatic
    fun z(flags: Int): Int = updateChangedFlags(flags)

    /** `mutableStateOf(value)`. */
    @JvmStatic
    fun s(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** `derivedStateOf(calculation)`. */
    @JvmStatic
    fun o(calculation: Function0<Any?>): State<Any?> = derivedStateOf { calculation.invoke() }

    /**
     * The coroutine scope of `rememberCoroutineScope()`: bound to the composition's context and
     * cancelled when the remembered value leaves the composition.
     */
    @JvmStatic
    fun m(composer: Composer): CoroutineScope = CompositionCoroutineScope(composer.applyContext())

    /** `LaunchedEffect(key, block)`: runs [block] while it stays composed, anew when [key] changes. */
    @JvmStatic
    fun f(block: Function2<*, *, *>, composer: Composer, key: Any?) {
        composer.startReplaceGroup(LAUNCHED_EFFECT_KEY)
        val context = composer.applyContext()
        val changed = composer.changed(key)
        val current = composer.rememberedValue()
        if (changed || current === Composer.Empty) {
            composer.updateRememberedValue(LaunchedTask(context, block))
        }
        composer.endReplaceGroup()
    }

    /** `LaunchedEffect(key, block)`, called from a composable; [block] is a compiled suspend lambda. */
    @Composable
    @JvmStatic
    fun f(block: Any, key: Any?) {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    /** `LaunchedEffect(key1, key2, block)`. */
    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.startReplaceGroup(LAUNCHED_EFFECT2_KEY)
        val context = composer.applyContext()
        val changed = composer.changed(key1) or composer.changed(key2)
        val current = composer.rememberedValue()
        if (changed || current === Composer.Empty) {
            composer.updateRememberedValue(LaunchedTask(context, block))
        }
        composer.endReplaceGroup()
    }

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    private fun Composer.applyContext(): CoroutineContext = applyCoroutineContext

    /** A remembered coroutine: started when remembered, cancelled when forgotten. */
    private class LaunchedTask(
        context: CoroutineContext,
        private val block: Function2<*, *, *>
    ) : RememberObserver {
        private val scope = CoroutineScope(context)
        private var job: Job? = null

        override fun onRemembered() {
            job?.cancel()
            @Suppress("UNCHECKED_CAST")
            val task = block as suspend CoroutineScope.() -> Unit
            job = scope.launch(block = task)
        }

        override fun onForgotten() {
            job?.cancel()
            job = null
        }

        override fun onAbandoned() {
            job?.cancel()
            job = null
        }
    }

    /** A scope tied to the composition: its own job under the composition's, cancelled on forget. */
    private class CompositionCoroutineScope(context: CoroutineContext) : CoroutineScope, RememberObserver {
        override val coroutineContext: CoroutineContext = context + Job(context[Job])

        override fun onRemembered() {
        }

        override fun onForgotten() {
            cancel()
        }

        override fun onAbandoned() {
            cancel()
        }
    }
}
