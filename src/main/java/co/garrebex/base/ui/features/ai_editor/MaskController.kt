package co.garrebex.base.ui.features.ai_editor

import android.graphics.Bitmap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Links the brush canvas (EditableImage) with the panels and the view model: whether a mask is
 * painted ([hasMask]), where the painted mask can be read ([maskProvider]) and requests to wipe it
 * ([clear], heard through [clearEvents]).
 */
class MaskController {
    private val _hasMask = MutableStateFlow(false)

    /** True while the canvas holds visible strokes. */
    val hasMask: StateFlow<Boolean> = _hasMask.asStateFlow()

    // One pending request is enough: two clears in a row wipe the same canvas.
    private val _clearEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** One event per [clear] call; the canvas wipes its mask layer on each. */
    val clearEvents: SharedFlow<Unit> = _clearEvents.asSharedFlow()

    /** Gives the painted mask, when the canvas has one; set by the canvas. */
    var maskProvider: (() -> Bitmap?)? = null

    /** Called by the canvas when strokes appear or the layer is wiped. */
    fun onMaskChanged(hasMask: Boolean) {
        _hasMask.value = hasMask
    }

    /** Asks the canvas to wipe the mask. */
    fun clear() {
        _clearEvents.tryEmit(Unit)
    }
}
