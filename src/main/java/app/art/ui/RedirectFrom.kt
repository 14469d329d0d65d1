package app.art.ui

/** Why a screen was opened, as the paywall's source name. */
enum class RedirectFrom(val sourceName: String) {
    WATERMARK("REMOVE_WATERMARK"),
}
