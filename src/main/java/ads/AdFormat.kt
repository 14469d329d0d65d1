package ads

/** [model.AdFormat] under the package the banner and native ad wrappers import it from. */
typealias AdFormat = model.AdFormat
