package H0

/** Material's ModalBottomSheetState under its shrunk name. */
typealias p0_2 = androidx.compose.material.ModalBottomSheetState
