package event

/**
 * An input of the Saved screen's view model (SavedViewModel.onAction): keep a result, bookmark it,
 * remove a bookmark.
 */
abstract class UpdateResult
