package continuations

/** A coroutine continuation under the name the decompiled suspend lambdas pass by hand. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>
