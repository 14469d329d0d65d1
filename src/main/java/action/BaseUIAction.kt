package action

/**
 * A UI action shared across screens, sent with `BaseViewModel.onAction` to the view model's
 * `handle` hook.
 */
abstract class BaseUIAction
