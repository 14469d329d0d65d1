package app.bookmark

/**
 * What a saved [co.garrebex.base.data.bookmark.Bookmark] holds: a bookmarked result or a history
 * entry, per generation kind. [value] is the string stored in the type column; queries match on
 * [id], which is the same string.
 */
enum class BookmarkType(val value: String) {
    UNKNOWN("UNKNOWN"),
    ART("ART"),
    IMAGE("IMAGE"),
    FACE_SWAP("FACE_SWAP"),
    AI_EDITOR("AI_EDITOR"),
    HISTORY_ART("HISTORY_ART"),
    HISTORY_IMAGE("HISTORY_IMAGE"),
    HISTORY_FACE_SWAP("HISTORY_FACE_SWAP"),
    HISTORY_AI_EDITOR("HISTORY_AI_EDITOR");

    val id: String get() = value
}
