/*
 * Finds the next delimiter in a character sequence, starting at a given index. It returns the
 * match's index and length as a Pair, or null when nothing matches. For kind 1 the captured value
 * is a CharArray of single-character delimiters, and for kind 2 it is a List of strings. With
 * several strings, the scan tries one index at a time and takes the first listed string that
 * matches there. So when two delimiters start at the same index, list order decides between them.
 * Every other kind returns Unit.
 */
package app.art.ui

class ComposeScreenLambda2(
    val captured: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(captured: Any?, unused: Int, kind: Int) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> {
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val currentIndex = p2 as Int
                // Each match is one character long, so the length is always 1: delimiters ',' and
                // ';' in "a;b" from 0 give Pair(1, 1).
                val index = sequence.indexOfAny(delimiters, currentIndex, false)
                if (index < 0) null else Pair(index, 1)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val strings = captured as List<String>
                val sequence = p1 as CharSequence
                var currentIndex = p2 as Int
                var result: Pair<Int, Int>? = null
                var found: Pair<Int, String>? = null
                // An empty list goes to the scan below, where firstOrNull never finds a string, so
                // found stays null.
                if (strings.size == 1) {
                    val string = strings.single()
                    val index = sequence.indexOf(string, currentIndex, false)
                    found = if (index >= 0) Pair(index, string) else null
                } else {
                    // A negative start is clamped to 0. The range ends at sequence.length itself,
                    // an index where only an empty string can match.
                    currentIndex = if (currentIndex < 0) 0 else currentIndex
                    val indices: IntProgression = IntRange(currentIndex, sequence.length)
                    val step = indices.step
                    val last = indices.last
                    // With step 1, this is false only when the start is past sequence.length, e.g.
                    // start 5 on a 3-character sequence, which skips the scan and returns null.
                    val inRange = step > 0 && currentIndex <= last || step < 0 && last <= currentIndex
                    if (sequence is String) {
                        if (inRange) {
                            while (true) {
                                val matching = strings.firstOrNull {
                                    // This is false when the string would run past the end of the
                                    // sequence, so a delimiter longer than the remaining text
                                    // never matches.
                                    it.regionMatches(0, sequence, currentIndex, it.length, false)
                                }
                                if (matching != null) {
                                    found = Pair(currentIndex, matching)
                                    break
                                }
                                if (currentIndex == last) {
                                    break
                                }
                                currentIndex += step
                            }
                        }
                    } else if (inRange) {
                        while (true) {
                            val matching = strings.firstOrNull {
                                it.regionMatches(0, sequence, currentIndex, it.length, false)
                            }
                            if (matching != null) {
                                found = Pair(currentIndex, matching)
                                break
                            }
                            if (currentIndex == last) {
                                break
                            }
                            currentIndex += step
                        }
                    }
                }
                if (found != null) {
                    // Replaces the matched string with its length: "ab" found at 4 becomes Pair(4,
                    // 2).
                    result = Pair(found.first, found.second.length)
                }
                result
            }
            // Kinds 0 and 3 to 9 and the last branch are in ComposeScreenLambda2Unbuilt.kt, out of the
            // build.
            else -> Unit
        }
    }
}
