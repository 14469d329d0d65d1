/*
 * ViewModel that exposes its SavedStateHandle for reading and writing saved state.
 */
package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    val handle: SavedStateHandle,
) : ViewModel()
