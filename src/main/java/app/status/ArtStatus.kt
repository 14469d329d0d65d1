package app.status

/** The states a shared art item can be in, each shown as a short label. */
enum class ArtStatus {
    ENDED,
    NSFW,
    DELETED,
    ENABLING,
}
