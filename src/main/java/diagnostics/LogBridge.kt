package diagnostics

/** The debug log call whose message the shrinker stripped ([A.d_2.d]), as the trending routes call it. */
object LogBridge {
    @JvmStatic
    fun reportDebug() = A.d_2.d()
}
