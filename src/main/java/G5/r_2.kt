package G5

/** [app.art.ui.BackgroundTaskCoroutine] under its shrunk name, built as `r_2(receiver, null, case)`. */
typealias r_2 = app.art.ui.BackgroundTaskCoroutine
