package app.render.image

import androidx.lifecycle.viewModelScope
import app.camera.CrashReporter
import app.functions.ClickCallback
import app.logging.Logger
import co.garrebex.base.ui.features.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs one of several deferred tasks on the given payload, selected by the task index.
// Only task 12 (the splash screen's start) is in the build; the other tasks are in
// LazyTaskRunnerUnbuilt.kt, out of the build (README).
class LazyTaskRunner(
    val payload: Any?,
    val task: Int
) : ClickCallback {

    override fun invoke(): Any? = run {
        when (task) {
            12 -> {
                val vm = payload as SplashViewModel

                Logger.shared.log("ABC")
                CrashReporter.report()

                // The premium and remove-ads flags are read now, so startApp gets the values from
                // when this runs, not from when the coroutine starts.
                val state = vm.storekitManager.state
                val isPremium = state.isPremium
                val isRemoveAds = state.isRemoveAds
                vm.viewModelScope.launch(Dispatchers.Main) {
                    vm.startApp(isPremium, isRemoveAds)
                }
                Unit
            }
            // No built caller makes another task (see the comment above).
            else -> throw IllegalArgumentException("LazyTaskRunner task $task is not in the build")
        }
    }
}
