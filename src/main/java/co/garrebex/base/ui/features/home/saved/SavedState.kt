package co.garrebex.base.ui.features.home.saved

/**
 * State of the Saved Screen.
 *
 * @property savedFilePaths The saved file path.
 * @property isSaving is the bookmark being saved.
 */
data class SavedState(
    val savedFilePaths: List<String>,
    val isSaving: Boolean
)
