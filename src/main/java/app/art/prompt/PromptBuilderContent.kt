package app.art.prompt

/** The prompt builder's phrase groups under the name the sheet's titles use. */
typealias PromptBuilderContent = promptbuilder.PromptBuilderContent
