package input

import androidx.compose.material.ModalBottomSheetState

/** The modal sheet's state ([ModalBottomSheetState]) under the name the style-sheet step closes it by. */
typealias InputController = ModalBottomSheetState
