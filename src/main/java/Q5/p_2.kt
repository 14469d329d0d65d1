package Q5

/** [app.art.callbacks.ResultContent] under its shrunk name (variant 4: the text-to-image style sheet). */
typealias p_2 = app.art.callbacks.ResultContent
