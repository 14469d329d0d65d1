package H0

import androidx.compose.material.ModalBottomSheetValue

/** compose-material's ModalBottomSheetValue under its shrunk name. */
typealias q0_2 = ModalBottomSheetValue
