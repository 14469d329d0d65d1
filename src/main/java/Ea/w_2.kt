package Ea

/**
 * The exception a `when` over an enum throws when no branch matches (kotlin's
 * NoWhenBranchMatchedException, which R8 merged under this name with its two-int constructor).
 */
class w_2(@Suppress("UNUSED_PARAMETER") a: Int, @Suppress("UNUSED_PARAMETER") b: Int) : RuntimeException()
