/*
 * Decides whether a metadata version can be read against a required version. LATEST_STABLE, or
 * NEXT for versions that are not strict, acts as a floor on that requirement.
 */
package metadata

import versioning.VersionNumber

class MetadataVersion(
    versionArray: IntArray,
    @JvmField val strict: Boolean,
) : VersionNumber(*versionArray) {
    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        var limit: MetadataVersion = LATEST_STABLE
        if (major == 2 && minor == 0 && limit.major == 1 && limit.minor == 8) {
            return true
        }
        if (!strict) {
            limit = NEXT
        }
        var requirement = metadataVersionFromLanguageVersion
        // The requirement is raised to the limit when the limit is newer.
        if (limit.major > requirement.major || (limit.major >= requirement.major && limit.minor > requirement.minor)) {
            requirement = limit
        }
        // Versions 1.0.x and any 0.x are rejected whatever the requirement is.
        if ((major == 1 && minor == 0) || major == 0) {
            return false
        }
        // Passes when this version is not above the raised requirement. For example, a non-strict
        // 1.9.0 checked against 1.8 gets limit 2.0.0, so the requirement becomes 2.0 and the check
        // passes. A strict 2.1.0 gets limit 1.9, so the requirement becomes 1.9 and the check
        // fails.
        return !(major > requirement.major || (major >= requirement.major && minor > requirement.minor))
    }

    companion object {
        @JvmField
        val LATEST_STABLE: MetadataVersion = MetadataVersion(intArrayOf(1, 9, 0), false)

        @JvmField
        val NEXT: MetadataVersion

        init {
            val minor = LATEST_STABLE.minor
            val major = LATEST_STABLE.major
            // NEXT is 2.0.0 because LATEST_STABLE is 1.9; for any other latest version only the
            // minor part would be bumped.
            NEXT =
                if (major == 1 && minor == 9) {
                    MetadataVersion(intArrayOf(2, 0, 0), false)
                } else {
                    MetadataVersion(intArrayOf(major, minor + 1, 0), false)
                }
            // An empty version is built here but not kept.
            MetadataVersion(IntArray(0), false)
        }
    }
}
