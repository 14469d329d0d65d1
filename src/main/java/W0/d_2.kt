package W0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The runtime's ComposableLambda (its implementation class) under its shrunk name. */
typealias d_2 = ComposableLambda

/** `ComposableLambdaImpl(key, tracked, block)`, in the argument order the shrunk code uses. */
fun d_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
