package app.art.ui

/**
 * packedFloat holds X's float bits in the high 32 bits and Y's in the low 32 bits.
 */
suspend fun CacheRepository.floatFlowSuspend(action: Int, packedFloat: Long) {
    when (action) {
        0 -> offsetXAnimatable.snapTo(Float.fromBits((packedFloat shr 32).toInt()))
        1 -> offsetYAnimatable.snapTo(Float.fromBits((packedFloat and 0xffffffffL).toInt()))
        2 -> offsetXAnimatable.animateTo(packedFloat.unpackX(), scope, null)
        3 -> offsetYAnimatable.animateTo(packedFloat.unpackY(), scope, null)
        else -> {
            val animSpec = FlowHelper.createAnimSpec(7, null)
            // Any other action toggles the zoom between 1.0 and 2.5.
            val newScale = if (scale == 1f) 2.5f else 1.0f
            CoroutineHelper.runInScope(ScaleTask(newScale, this, packedFloat, animSpec, null))
        }
    }
}
