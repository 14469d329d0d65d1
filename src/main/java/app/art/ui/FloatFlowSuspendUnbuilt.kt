package app.art.ui

// Actions 2, 3 and the default of FloatFlowSuspend.kt, moved as they were: `unpackX`/`unpackY`,
// the `scope` they read, `FlowHelper.createAnimSpec`, `CoroutineHelper.runInScope` and `ScaleTask`
// (OffsetAnimationJob, which stays out) exist nowhere. Out of the build (README).

/**
 * packedFloat holds X's float bits in the high 32 bits and Y's in the low 32 bits.
 */
suspend fun CacheRepository.floatFlowSuspend(action: Int, packedFloat: Long) {
    when (action) {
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
