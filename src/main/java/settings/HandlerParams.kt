package settings

/** What one analytics tracker needs to start (an API key, event tokens, ...); each tracker has its own kind. */
abstract class HandlerParams
