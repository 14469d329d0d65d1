package app.generate

/**
 * The debug line written under the "ArtGenerate" tag when a generation starts, under the name some
 * handlers call it by (elsewhere the same step is `Eg.a_2.a.n("ArtGenerate"); A.d_2.d()`).
 */
object ArtGenerateTracker {
    @JvmStatic
    fun onStart() = debug.DebugLog.debug()
}
