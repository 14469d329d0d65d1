package app.input

/** Helpers the screens and repositories share under this name. */
object ComposeScaffoldUtils {
    /**
     * [original] and [addition] joined by [separator]; a blank part is left out, so an unset addon
     * leaves the prompt as it is.
     */
    fun join(original: String, separator: String, addition: String): String =
        listOf(original, addition).filter { it.isNotBlank() }.joinToString(separator)
}
