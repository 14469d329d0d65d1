package promptbuilder

import androidx.lifecycle.LifecycleOwner

/**
 * An R8-merged lambda class; only kind 14 is called: the default of lifecycle-runtime-compose's
 * LocalLifecycleOwner, which fails because no owner was provided.
 */
class StateLambdaFactory(val kind: Int) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner =
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
}
