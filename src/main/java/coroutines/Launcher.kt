package coroutines

/** kotlinx.coroutines' `launch` helper ([async.CoroutineHelper]) under the name the billing listener uses. */
typealias Launcher = async.CoroutineHelper
