package androidx.compose.ui.input.pointer

/**
 * Compose UI's pointer-input block as an interface (Compose 1.8; the 1.7.6 served here lacks it):
 * the decompiled bodies build their tap handlers as classes of this type.
 */
fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
