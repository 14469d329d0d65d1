package repository

/** The face-swap template provider under the name its timed loading step uses. */
typealias FaceSwapRepository = app.galberio.GalbeRioStyleProvider
