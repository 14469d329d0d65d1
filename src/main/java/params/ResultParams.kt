package params

/** The result screens' route argument under the name the face-swap result takes it by. */
typealias ResultParams = app.result.arg.ResultViewArg
