package tokens

/** The error kind a [art.generate.GenerateResult] carries, under the name that file imports. */
typealias TypeTokens = art.generate.GenerateErrorType
