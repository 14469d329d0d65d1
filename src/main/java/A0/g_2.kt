package A0

/** [app.coroutine.CoroutineBody] under its shrunk name, built as `g_2(receiver, null, case)`. */
typealias g_2 = app.coroutine.CoroutineBody
