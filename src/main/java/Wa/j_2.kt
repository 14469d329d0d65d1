package Wa

/** StringBuilder starts that the shrinker outlined from data-class toString methods. */
object j_2 {
    /**
     * [start], [text], [middle], [number], then [end]: the head of a toString whose first two
     * fields are a String and an Int. The caller appends the rest.
     */
    @JvmStatic
    fun r(start: String, number: Int, text: String, middle: String, end: String): StringBuilder =
        StringBuilder().append(start).append(text).append(middle).append(number).append(end)
}
