package app.ui.compose

/**
 * The mode of [StateLambda] that stays out of the build, moved as it is: a holder `ld.e_2` that
 * exists nowhere. Same constructors and `when`.
 */
class StateLambdaUnbuilt(val flag: Boolean, val first: Any?, val second: Any?, val mode: Int) : Function0<Any?> {
    /**
     * Fixes mode 2 and stores the state in second, which is where the else branch of invoke reads
     * it from.
     */
    constructor(first: Any?, current: O0.a0_2<*>, flag: Boolean) : this(flag, first, current, 2)

    override fun invoke(): Any? {
        when (mode) {
            else -> {
                val current = second as O0.a0_2<Any?>
                val holder = ld.e_2(current.value, first)
                holder.b = flag
                // The holder's value is written back to the state before the holder itself is
                // returned.
                current.value = holder.value
                return holder
            }
        }
    }
}
