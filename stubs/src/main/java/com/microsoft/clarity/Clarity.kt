// Stands in for the Microsoft Clarity SDK (com.microsoft.clarity), not the real SDK. Clarity records
// sessions for its own service, which can't be reached here, so it never starts.
package com.microsoft.clarity

import android.content.Context
import com.microsoft.clarity.models.LogLevel

/** What Clarity starts with: the Clarity project and how much it logs. */
data class ClarityConfig(
    val projectId: String,
    val userId: String? = null,
    val logLevel: LogLevel = LogLevel.None,
)

/** The Clarity SDK's entry point. */
object Clarity {
    /** False: no Clarity service is reachable here, so no session is recorded. */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean = false
}
