/*
 * Holds the Clarity project id that the type-0 AnalyticsHandler reads. Equality depends only on
 * projectId, and a fixed false debug flag is folded into both the hash and the text form, so equal
 * ids always hash equally.
 */
package app.analytics

import settings.HandlerParams

class ClarityConfigParam(
    val projectId: String
) : HandlerParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ClarityConfigParam && projectId == other.projectId) return true
        return false
    }

    // Debug mode is always off
    override fun hashCode(): Int = projectId.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "ClarityConfigParam(projectId=$projectId, isDebug=false)"
}
