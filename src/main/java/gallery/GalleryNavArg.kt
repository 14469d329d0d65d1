package gallery

/** The gallery's argument (app.premium.screen.GalleryArg) under the name the intro uses. */
typealias GalleryNavArg = app.premium.screen.GalleryArg
