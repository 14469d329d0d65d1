package app.art.ui

import android.graphics.Bitmap
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Dispatches on kind; every kind outside 0 to 28 takes the else branch and must receive a KClass.
 * Kinds 5, 7, 9 to 17, 23, 26 and 27 are built; the others are in ActionHandlerUnbuilt.kt, out of
 * the build (README).
 */
class ActionHandler(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> { value as Bitmap; Unit }
        7 -> { value as Bitmap; Unit }
        9 -> (value as Sequence<*>).iterator()
        10 -> value
        11 -> value == null
        12 -> (value as Char) == '-'
        13 -> (value as Char) == '-'
        // Accepts either letter case.
        14 -> (value as Char).let { it == 'T' || it == 't' }
        15 -> (value as Char) == ':'
        16 -> (value as Char) == ':'
        // Accepts only ASCII digits, not other Unicode digits.
        17 -> (value as Char).let { it in '0'..'9' }
        23 -> { value as Bitmap; Unit }
        // True for every state except HalfExpanded.
        26 -> (value as ModalBottomSheetValue).let { it != ModalBottomSheetValue.HalfExpanded }
        27 -> {
            (value as ClassSerialDescriptorBuilder).annotations = emptyList()
            Unit
        }
        // No built caller makes another kind (see the comment above).
        else -> throw IllegalArgumentException("ActionHandler kind $kind is not in the build")
    }
}
