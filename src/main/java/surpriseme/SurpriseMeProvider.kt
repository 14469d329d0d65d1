package surpriseme

/** The surprise-me prompts under the name the QR-code view model uses. */
typealias SurpriseMeProvider = surprise.PromptHistoryRepository
