package model

/** One generated picture of a result screen ([art.generate.GenerateResult]) under the name its content uses. */
typealias ResultImage = art.generate.GenerateResult
