package g5

import viewmodel.CommonState

/** The screens' loading and message overlay state (see [CommonState]) under its shrunk name. */
typealias c_2 = CommonState
