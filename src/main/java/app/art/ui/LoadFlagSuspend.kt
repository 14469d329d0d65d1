package app.art.ui

import androidx.compose.runtime.MutableState

suspend fun CacheRepository.loadFlagSuspend(flag: MutableState<Boolean>) {
    // The flag is set only after the reload returns. If the reload throws, the flag stays false.
    CoroutineHelper.runInScope(ReloadTask(this, null, 0))
    flag.value = true
}
