package app.camera2

import androidx.navigation.NavBackStackEntry
import O0.a0_2
import g1.a_2

/**
 * Two lambdas sharing one class, picked by [kind]:
 * 0 shifts the tapped offset by the camera offset and stores it when [enabled];
 * 1 registers an observer on the given entry and returns the handle that disposes it (moved as it
 * was to TapFocusHandlerUnbuilt, out of the build).
 */
class TapFocusHandler private constructor(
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
            0 -> {
                val cameraOffsetDelegate = target as a0_2<a_2>
                val tapOffsetDelegate = extra as a0_2<a_2>
                val tapOffset = value as a_2
                // When disabled, the tap offset is left unchanged.
                if (enabled) {
                    tapOffsetDelegate.value = tapOffset + cameraOffsetDelegate.value
                }
                Unit
            }
            else -> throw IllegalStateException("TapFocusHandler kind $kind is not in the build")
        }
    }
}
