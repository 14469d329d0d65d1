package prompts

/** The surprise-me prompts under the names the view-model factory and its loading step use. */
typealias PromptHistoryRepository = surprise.PromptHistoryRepository

typealias PromptRepository = surprise.PromptHistoryRepository
