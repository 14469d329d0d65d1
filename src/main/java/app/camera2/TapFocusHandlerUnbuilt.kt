package app.camera2

import androidx.navigation.NavBackStackEntry
import A1.m0_2
import O0.G_2
import O0.a0_2
import g1.a_2

/**
 * The kind of [TapFocusHandler] that stays out of the build, moved as it is: kind 1 registers
 * navigation-compose's entry observer `r4.i_2` on the entry's lifecycle and returns a disposable
 * `A1.m0_2`, over the shrunk `O0.G_2` and entry members `h.j.a`, which exist nowhere. Same
 * constructors and `when`.
 */
class TapFocusHandlerUnbuilt private constructor(
    private val kind: Int,
    private val target: Any?,
    private val enabled: Boolean,
    private val extra: Any?
) : (Any?) -> Any? {

    /**
     * Kind 1 keeps entry as target and entries as extra. The reverse of how invoke reads them
     * would fail its casts.
     */
    constructor(
        entries: List<*>,
        entry: NavBackStackEntry,
        enabled: Boolean
    ) : this(1, entry, enabled, entries)

    /**
     * Kind 0 keeps the camera offset as target and the tap offset as extra.
     */
    constructor(
        enabled: Boolean,
        cameraOffsetDelegate: a0_2<a_2>,
        tapOffsetDelegate: a0_2<a_2>
    ) : this(0, cameraOffsetDelegate, enabled, tapOffsetDelegate)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> throw IllegalStateException("TapFocusHandler kind 0 is built in TapFocusHandler")
            else -> {
                val entry = target as NavBackStackEntry
                val entries = extra as List<*>
                // The argument is only type-checked. Anything not a G_2 throws ClassCastException.
                value as G_2
                val observer = r4.i_2(entries, entry, enabled)
                // The observer is registered before the returned handle is built around it.
                entry.h.j.a(observer)
                m0_2(9, entry, observer)
            }
        }
    }
}
