package app.startup

/** The free-use check of premium styles under its shrunk name (see [UsageQuota]). */
object E_2 {
    /** Whether the style with [styleId] still has a free use left. */
    @JvmStatic
    fun a(styleId: Int?): Boolean = UsageQuota.isWithinLimit(styleId)
}
