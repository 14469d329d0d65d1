package viewmodel

/**
 * What a screen scaffold shows over its content: a loading indicator and at most one message.
 * Kept by [BaseViewModel.commonState].
 */
data class CommonState(
    val isLoading: Boolean = false,
    val message: UiMessage? = null,
)

/**
 * A message for the user. A null [message] on an error means the screen's generic error text.
 */
data class UiMessage(
    val message: String?,
    val title: String?,
    val isError: Boolean,
)
