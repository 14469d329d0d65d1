package styles

/*
 * The text-to-image view model names the style providers in the plural; they are the same classes.
 */

/** The server's style list, [ArtStyleProvider]. */
typealias ArtStylesProvider = ArtStyleProvider

/** The ML styles, [MlStyleProvider]. */
typealias MlStylesProvider = MlStyleProvider
