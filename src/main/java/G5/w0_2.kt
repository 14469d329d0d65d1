package G5

/** CallbackAction under its shrunk name (the text-to-image screen's prompt builder result, kind 8). */
typealias w0_2 = app.art.ui.CallbackAction
