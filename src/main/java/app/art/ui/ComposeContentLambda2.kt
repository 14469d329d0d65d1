/*
 * Wraps two composable bodies as a two-argument function, chosen by kind. Kind 0 gives
 * ToolSelector the enabled flag and the captured one-argument callback. Kind 3 gives d_2.b the
 * flag and the captured composable. Each branch casts p1 to Composer and passes it to call with a
 * key from O0.b_2.z.
 */
package app.art.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2
import O0.call

class ComposeContentLambda2(
    val kind: Int,
    val captured: Any?,
    val enabled: Boolean,
) : Function2<Any?, Any?, Unit> {
    /**
     * Fixes kind at 2, with the Uri as the captured value.
     */
    constructor(captured: Uri, enabled: Boolean, unused: Int) : this(2, captured, enabled)
    constructor(enabled: Boolean, captured: Function<*>, unused: Int, kind: Int) : this(kind, captured, enabled)

    /**
     * Only kinds 0 and 3 have branches, and p2 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onTap = captured as Function1<Any?, Unit>
                (p1 as Composer).call(O0.b_2.z(7)) { ToolSelector(enabled, onTap) }
            }
            3 -> {
                (p1 as Composer).call(O0.b_2.z(49)) { d_2.b(enabled, captured as @Composable () -> Unit) }
            }
            // The other kinds are in ComposeContentLambda2Unbuilt.kt, out of the build.
        }
    }
}
