package intrinsics

/** The coroutine intrinsics' suspension marker in the form the decompiled suspend lambdas name it. */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
