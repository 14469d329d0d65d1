package request

/** The face-swap result screen's argument ([app.result.arg.ResultViewArg]) under the name its content uses. */
typealias FaceSwapRequest = app.result.arg.ResultViewArg
