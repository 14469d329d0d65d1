package co.garrebex.base.ui.features.ai_editor

import androidx.compose.runtime.MutableState
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import co.garrebex.base.ui.features.face_swap.builder.faceId

/**
 * Sets [state] from a two-argument callback; [kind] picks how. Kind 2 (the face-swap builder's
 * template faces, called with the index and the face) stores the chosen face's id; the build
 * makes no other kind.
 */
class StateSetter(private val state: MutableState<*>, private val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?, item: Any?) {
        when (kind) {
            2 -> (state as MutableState<Any?>).value = (item as FaceMapping).faceId
            else -> throw IllegalArgumentException("StateSetter kind $kind is not in the build")
        }
    }
}
