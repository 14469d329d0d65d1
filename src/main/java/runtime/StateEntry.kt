package runtime

import androidx.compose.runtime.State

/**
 * One observed state with the record read from it: what app.input.StateLambda's kind 1 hands its
 * callback as the state's current value and its record's value.
 */
class StateEntry(val state: State<*>, val record: Any?)
