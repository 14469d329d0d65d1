/*
 * Predicate that is true for a destination whose id is not a key in owner's states.
 */
package app.navigation2

import navigation.NavDestination

class UnmappedDestinationFilter(
    val owner: NavControllerState,
) : (NavDestination) -> Boolean {

    override fun invoke(destination: NavDestination): Boolean =
        destination.id !in owner.states.keys
}
