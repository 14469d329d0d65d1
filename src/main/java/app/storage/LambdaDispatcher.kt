package app.storage

import android.content.Context
import android.content.ContextWrapper
import android.graphics.RectF

/**
 * One function object for many small callbacks; [variant] selects which one runs. Variants 3, 6,
 * 7, 22, 25 and 26 are built; the others and the constructor from an `s6.d_2`, over names that
 * exist nowhere, are in [LambdaDispatcherUnbuilt], out of the build (here they fall to the last
 * branch).
 */
class LambdaDispatcher(
    val variant: Int
) : Function1<Any?, Any?> {

    /**
     * arg0 is cast to the type each variant expects; a mismatched argument throws
     * ClassCastException. Unknown variants return arg0 unchanged.
     */
    override fun invoke(arg0: Any?): Any? {
        when (variant) {
            3 -> {
                return Unit
            }

            6 -> {
                val context = arg0 as Context
                // Unwraps one ContextWrapper level; a Context that is not a wrapper gives null.
                return if (context is ContextWrapper) context.baseContext else null
            }

            7 -> {
                // Same unwrapping as variant 6.
                val context = arg0 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }

            22 -> {
                return (arg0 as RectF).toString()
            }

            25 -> {
                return Unit
            }

            26 -> {
                return Unit
            }

            else -> return arg0
        }
    }
}
