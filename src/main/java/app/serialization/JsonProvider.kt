package app.serialization

/** The app's Json holder under the name image to image's style handler encodes its paywall argument with. */
typealias JsonProvider = utils.JsonProvider
