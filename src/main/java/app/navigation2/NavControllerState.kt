package app.navigation2

/**
 * The navigation controller's saved back stacks, keyed by destination id: what
 * [UnmappedDestinationFilter] reads to skip destinations that already have a saved stack.
 */
class NavControllerState(
    val states: MutableMap<Int, String?> = mutableMapOf(),
)
