package S9

/**
 * Stand-in for Play services measurement's service hub (shrunk name `i0_2`, not served here): the
 * object every measurement component is built over. It holds nothing the app's code reads.
 */
class i0_2
