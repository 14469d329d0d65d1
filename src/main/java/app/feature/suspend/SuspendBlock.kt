package app.feature.suspend

import co.garrebex.base.AppThemeViewModel
import co.garrebex.base.ThemeState
import kotlin.coroutines.Continuation
import theme.ThemeMode

/**
 * A suspending step that takes one value, built by the app with the object it works on
 * ([receiver]) and the case [kind] that picks the step. [completion] is the caller's
 * continuation slot of the shrunk lambda; it is not used.
 *
 * | kind | receiver | value | step |
 * |------|----------|-------|------|
 * | 6 | [AppThemeViewModel] | stored theme-mode name, `String?` | publishes the theme ([ThemeMode.fromName]) |
 */
class SuspendBlock(
    private val receiver: Any,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    init {
        // Only the theme step is reached through this constructor; another case is a caller's mistake.
        require(kind == 6) { "No suspending step has case $kind" }
    }

    override suspend fun invoke(value: Any?) {
        val viewModel = receiver as AppThemeViewModel
        viewModel.setState(ThemeState(ThemeMode.fromName(value as String?)))
    }
}
