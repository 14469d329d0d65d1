package app.detail

/** The detail destination's argument, which its body reads as a VideoResultViewArg. */
typealias DetailNavArg = app.videoresult.VideoResultViewArg
