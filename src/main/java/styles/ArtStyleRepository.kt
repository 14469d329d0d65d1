package styles

/** The ML style provider under the name its download step (BackgroundTaskCoroutine case 14) uses. */
typealias ArtStyleRepository = MlStyleProvider
