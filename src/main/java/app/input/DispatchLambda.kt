/*
 * Packs several behaviours into one Function1, chosen by a case id fixed at construction and fed
 * two captured values; invoking with any id other than 15 throws.
 */
package app.input

import android.content.Context
import android.graphics.Matrix
import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import com.facebook.appevents.o_2
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val _caseId: Int,
    val _capturedFirst: Any?,
    val _capturedSecond: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (_caseId) {
        // Tracks the span covered by successive regex matches, with the end past the latest match.
        // For example, matches 2..4 then 7..8 leave 2 and 9. Each match yields an empty string.
        15 -> {
            val match = p1 as MatchResult
            val firstStart = _capturedFirst as Ref.IntRef
            // A value of -1 means no start has been recorded yet, so only the first match sets it.
            if (firstStart.element == -1) {
                firstStart.element = match.range.first
            }
            (_capturedSecond as Ref.IntRef).element = match.range.last + 1
            ""
        }

        // The other cases are in DispatchLambdaUnbuilt, out of the build (README).
        else -> throw IllegalStateException("DispatchLambda case $_caseId is not in the build")
    }
}
