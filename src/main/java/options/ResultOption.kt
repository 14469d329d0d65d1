package options

/** The save qualities offered under a result ([saving.ArtStyleValue]), under the name the result content uses. */
typealias ResultOption = saving.ArtStyleValue
