package app.input

import androidx.compose.runtime.Composer

/** Helpers the screens and repositories share under this name. */
object ComposeScaffoldUtils {
    /**
     * [original] and [addition] joined by [separator]; a blank part is left out, so an unset addon
     * leaves the prompt as it is.
     */
    fun join(original: String, separator: String, addition: String): String =
        listOf(original, addition).filter { it.isNotBlank() }.joinToString(separator)

    /** Ends the nodes emitted by hand, innermost first: one `endNode()` for each [isNode]. */
    @JvmStatic
    fun closeNodes(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) {
            if (node) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
