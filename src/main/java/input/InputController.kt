package input

/** The modal sheet's state ([H0.p0_2]) under the name the style-sheet step closes it by. */
typealias InputController = H0.p0_2
