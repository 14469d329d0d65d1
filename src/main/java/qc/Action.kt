package qc

/** A save request of the result screen's download bar (DownloadViewModel.handleSaveEvent). */
interface Action {
    /** Called when the save has ended: with "" on success, otherwise the error's message. */
    val onDone: (String) -> Unit
}
