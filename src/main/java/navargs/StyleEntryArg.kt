package navargs

/** The result screens' navigation argument under the name CallbackAction reads it by. */
typealias StyleEntryArg = app.result.arg.ResultViewArg
