package diagnostics

/** The debug log call whose message the shrinker stripped ([A.d_2.d]), as the trending routes call it. */
object LogBridge {
    @JvmStatic
    fun reportDebug() = A.d_2.d()

    /** The log line after a caught exception ([A.d_2.f]), as the screens' tap handlers call it. */
    @JvmStatic
    fun reportError() = A.d_2.f()
}
