package app.input

/** A [Runnable] that runs [block]; [kind] is the merged lambda's case (0 runs the block). */
class FunctionRunnable(kind: Int, private val block: Function0<*>) : Runnable {
    override fun run() {
        block()
    }
}
