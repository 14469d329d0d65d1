package S9

/**
 * Stand-in for Play services measurement's initialized component (shrunk name `r0_2`, not served
 * here): a component over the [hub] that must be initialized once before its values are read.
 */
abstract class r0_2(val hub: i0_2) {
    private var initialized = false

    /** The component's own start; true when it starts itself later, so [q1] leaves it unmarked. */
    abstract fun o1(): Boolean

    /** Fails unless [q1] has run: a value read before start would be unset. */
    fun p1() {
        check(initialized) { "Not initialized" }
    }

    /** Starts the component once, as the hub does for each of its components. */
    fun q1() {
        check(!initialized) { "Can't initialize twice" }
        if (!o1()) initialized = true
    }
}
