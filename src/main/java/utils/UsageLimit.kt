package utils

import app.remoteconfig.RemoteConfigValues
import startup.UsageCounters

/** The free users' allowance of AI editor runs (remote config `ai_editor_usage_limit`). */
object UsageLimit {
    const val KEY = "ai_editor_usage_limit"

    /**
     * Whether a free user has used up the AI editor runs: the count generation keeps
     * ([UsageCounters.aiEditorCount]) has reached the limit. A limit of 0 means no limit.
     */
    fun isReached(): Boolean {
        val limit = RemoteConfigValues.getFirebaseRemoteConfig().getLong(KEY)
        return limit != 0L && UsageCounters.aiEditorCount >= limit
    }
}
