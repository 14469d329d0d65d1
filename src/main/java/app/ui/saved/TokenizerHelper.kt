package app.ui.saved

/** Turns text into the fixed-length token rows of the on-device text model. */
object TokenizerHelper {
    /** Tokens per text. */
    const val LENGTH = 128

    /** Size of the character vocabulary: codes 1..255 are characters, 0 pads and stands for others. */
    const val VOCABULARY = 256

    /**
     * The first [LENGTH] characters of [text] as token ids (their character codes; a character
     * outside the vocabulary is 0), padded with 0 up to [LENGTH].
     */
    fun encode(text: String): IntArray {
        val tokens = IntArray(LENGTH)
        for (i in 0 until minOf(text.length, LENGTH)) {
            val code = text[i].code
            tokens[i] = if (code < VOCABULARY) code else 0
        }
        return tokens
    }

    /** Number of values of a tensor of [shape]: the product of its dimensions. */
    fun size(shape: IntArray): Int = shape.fold(1) { total, dimension -> total * dimension }
}
