package A0

/** [app.coroutine.PromptSuspendLambda] under its shrunk name, built as `h_2(receiver, captures..., null, kind)`. */
typealias h_2 = app.coroutine.PromptSuspendLambda
