package O0

/** The type of the empty-slot marker (Composer.Empty) under its shrunk name. */
typealias U_2 = Any
