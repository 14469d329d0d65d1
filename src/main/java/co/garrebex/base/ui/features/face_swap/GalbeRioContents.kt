package co.garrebex.base.ui.features.face_swap

import androidx.compose.runtime.Composable

/**
 * The face-swap screens' fixed composable pieces. The option card's body is not in the tree, so it
 * draws nothing inside the card's gradient.
 */
object GalbeRioContents {
    val optionCardContent: @Composable () -> Unit = {}
}
