/*
 * Picks its action by the kind fixed at construction. Kind 0 sets every listed decoding and
 * encoding option on a JsonConfigBuilder. Kinds 26 and 27 log the same message and flush the crash
 * reporter. Kinds 22, 25 and 28 do nothing, and every other kind throws IllegalStateException.
 */
package app.ui

import app.camera.CrashReporter
import app.functional.UnaryFunction
import app.json.JsonConfigBuilder
import app.logging.Logger

class DispatchLambda(val kind: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A p1 of any other type fails this cast with ClassCastException before any option
                // is set.
                p1 as JsonConfigBuilder
                p1.ignoreUnknownKeys = true
                p1.isLenient = true
                p1.coerceInputValues = true
                p1.encodeDefaults = true
                p1.allowStructuredMapKeys = true
                Unit
            }
            22 -> Unit
            25 -> Unit
            26 -> {
                Logger.instance.log("TTTT")
                CrashReporter.flush()
                Unit
            }
            27 -> {
                Logger.instance.log("TTTT")
                CrashReporter.flush()
                Unit
            }
            28 -> Unit
            // Kinds 1 to 21, 23, 24 and the semantics kind (any other) are in DispatchLambdaUnbuilt,
            // out of the build.
            else -> throw IllegalStateException("DispatchLambda $kind is not in the build")
        }
    }
}
