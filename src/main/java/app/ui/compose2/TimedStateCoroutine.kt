/*
 * Suspends for a fixed or remotely configured time and then writes a new value into stateHolder,
 * with caseIndex choosing both. Cases 0, 6 and 7 write false after 500 ms, and 3 and 4 write true
 * after 500 ms. Cases 1, 2 and 10 wait for the remote-config value delay_result_close_button
 * before writing true, while 5, 8, 9, 11 and 12 depend on the current value. If the coroutine is
 * cancelled during delay, nothing is written.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import app.remoteconfig.RemoteConfigValues
import kotlinx.coroutines.delay

/**
 * Waits for a case-specific delay and then updates [stateHolder].
 */
class TimedStateCoroutine(
    private val stateHolder: MutableState<Any?>,
    private val caseIndex: Int
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                delay(500.toLong())
                stateHolder.value = false
            }

            1 -> {
                val firebaseRemoteConfig = RemoteConfigValues.getFirebaseRemoteConfig()
                // delay takes this value in milliseconds; a zero or negative value returns at
                // once, so true is written immediately.
                val c = firebaseRemoteConfig.getLong("delay_result_close_button")
                delay(c)
                stateHolder.value = true
            }

            2 -> {
                val firebaseRemoteConfig2 = RemoteConfigValues.getFirebaseRemoteConfig()
                val c2 = firebaseRemoteConfig2.getLong("delay_result_close_button")
                delay(c2)
                stateHolder.value = true
            }

            3 -> {
                delay(500.toLong())
                stateHolder.value = true
            }

            4 -> {
                delay(500.toLong())
                stateHolder.value = true
            }

            5 -> render@ run {
                // The value must be a String here or the cast throws; an empty string is left as
                // is, and any other is cleared to "" after 2000 ms.
                val str = stateHolder.value as String
                if (str.length > 0) {
                    delay(2000.toLong())
                    stateHolder.value = ""
                }
            }

            6 -> {
                delay(500.toLong())
                stateHolder.value = false
            }

            7 -> {
                delay(500.toLong())
                stateHolder.value = false
            }

            8 -> render@ run {
                // Requires a Boolean; true leaves the state untouched, and false becomes true
                // after 1000 ms. Cases 9 and 11 do the same.
                val bp = stateHolder.value as Boolean
                if (bp) {
                } else {
                    delay(1000.toLong())
                    stateHolder.value = true
                }
            }

            9 -> render@ run {
                val bp = stateHolder.value as Boolean
                if (bp) {
                } else {
                    delay(1000.toLong())
                    stateHolder.value = true
                }
            }

            10 -> {
                val firebaseRemoteConfig3 = RemoteConfigValues.getFirebaseRemoteConfig()
                val c3 = firebaseRemoteConfig3.getLong("delay_result_close_button")
                delay(c3)
                stateHolder.value = true
            }

            11 -> render@ run {
                val bp = stateHolder.value as Boolean
                if (bp) {
                } else {
                    delay(1000.toLong())
                    stateHolder.value = true
                }
            }

            12 -> render@ run {
                val bp = stateHolder.value as Boolean
                // The reverse of case 8: only true is reset, to false, after 2000 ms.
                if (bp) {
                    delay(2000.toLong())
                    stateHolder.value = false
                }
            }

            else -> {
                // Any other caseIndex, including negatives, writes true after 100 ms.
                delay(100.toLong())
                stateHolder.value = true
            }
        }
    }
}
