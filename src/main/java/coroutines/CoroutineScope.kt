package coroutines

/** kotlinx.coroutines' CoroutineScope under the name the face-swap builder's content uses. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
