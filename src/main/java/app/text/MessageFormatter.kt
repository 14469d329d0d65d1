package app.text

/** String concatenation as the shrinker left it, under the name the navigation graph uses. */
object MessageFormatter {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
