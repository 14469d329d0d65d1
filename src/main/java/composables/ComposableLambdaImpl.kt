package composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose's composable lambda (ComposableLambdaImpl) under the name the app's code keeps it by. */
typealias ComposableLambdaImpl = ComposableLambda

/**
 * A composable lambda over [block] (a composable function object) under group [key], as the
 * Compose compiler makes one (composableLambdaInstance); [tracked] lets it recompose on its own.
 */
fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
