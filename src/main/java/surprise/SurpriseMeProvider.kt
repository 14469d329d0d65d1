package surprise

/** The surprise-me prompts under the name the text-to-image view model uses. */
typealias SurpriseMeProvider = PromptHistoryRepository
