package core

/**
 * The state of a screen whose view model keeps no state of its own (the settings screen reads
 * everything from other view models). All instances are equal.
 */
class InitialState {
    override fun equals(other: Any?): Boolean = other is InitialState

    override fun hashCode(): Int = 0

    override fun toString(): String = "InitialState"
}
