package app.art.state

/**
 * Which part the generate screen's bottom content shows: [Loading] the download and save bar,
 * [Done] the style list (GenerateScreenContent); the resolution picks switch it back to [Loading].
 */
enum class LoadState {
    Loading,
    Done,
}

/** The holder's type where the screen keeps the state: the same [LoadState] under its other name. */
typealias ContentState = LoadState
