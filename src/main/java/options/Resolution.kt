package options

/** The quality a result is saved in (HD, RHD, WHD) under the name the face-swap result takes it by. */
typealias Resolution = saving.ArtStyleValue
