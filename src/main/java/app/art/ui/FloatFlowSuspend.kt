package app.art.ui

// Its CacheRepository is the built ZoomState. Actions 2, 3 and the default are in
// FloatFlowSuspendUnbuilt, out of the build.
/**
 * packedFloat holds X's float bits in the high 32 bits and Y's in the low 32 bits.
 */
suspend fun ZoomState.floatFlowSuspend(action: Int, packedFloat: Long) {
    when (action) {
        0 -> offsetXAnimatable.snapTo(Float.fromBits((packedFloat shr 32).toInt()))
        1 -> offsetYAnimatable.snapTo(Float.fromBits((packedFloat and 0xffffffffL).toInt()))
        else -> throw IllegalStateException("floatFlowSuspend action $action is not in the build")
    }
}
