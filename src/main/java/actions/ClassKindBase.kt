package actions

/**
 * An input of the Discover section's view model (DiscoveryViewModel.dispatchAction). [kind] is the
 * number the shrunk build gave the input's family; the Discover inputs all carry 9.
 */
abstract class ClassKindBase(val kind: Int)
