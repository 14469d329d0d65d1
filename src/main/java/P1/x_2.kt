package P1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** compose-ui's TextFieldValue under its shrunk name. */
typealias x_2 = TextFieldValue

/**
 * The TextFieldValue constructor in its shrunk form: [defaults] bit 1 leaves [selection] at its
 * default (the caret at the start), bit 2 the composition empty.
 */
fun x_2(text: String, selection: Long, defaults: Int): TextFieldValue =
    TextFieldValue(text, if ((defaults and 2) != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()))

/**
 * `TextFieldValue.copy(text = text)` in its shrunk static form: the Java lambdas call it, since
 * Java can't reach the mangled copy.
 */
fun b(value: TextFieldValue, text: String): TextFieldValue = value.copy(text = text)
