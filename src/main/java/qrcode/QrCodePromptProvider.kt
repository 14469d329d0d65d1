package qrcode

/** The surprise-me prompts under the name their timed load (CoroutineStateMachine case 2) casts to. */
typealias QrCodePromptProvider = surprise.PromptHistoryRepository
