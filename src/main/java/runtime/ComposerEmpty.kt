package runtime

import androidx.compose.runtime.Composer

/** `Composer.Empty`, the marker of a slot with nothing remembered yet. */
object ComposerEmpty {
    @JvmField
    val value: Any = Composer.Empty

    /** [value] under the name the face-swap builder's content reads. */
    @JvmField
    val MARKER: Any? = value
}
