package resources

/** String resources under the name image to image's photo settings use. */
typealias Strings = StringResources
