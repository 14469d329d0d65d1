package app.art.promptresult

/** [app.ui.compose2.StyleListLambda] (kind 6) under the name the text-to-image style sheet builds it by. */
typealias PromptStyleSelectHandler = app.ui.compose2.StyleListLambda
