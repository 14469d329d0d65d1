package app.media

import android.content.res.Resources
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

fun formatCurrency(amount: Double, currencyCode: String): String {
    val locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()
    val currency = Currency.getInstance(currencyCode)
    val formatter = NumberFormat.getCurrencyInstance(locale)
    formatter.currency = currency
    // Whole amounts print without decimals, and others round to 2 places.
    formatter.maximumFractionDigits = 2
    formatter.minimumFractionDigits = 0
    return formatter.format(amount)
}

fun multiplyParsed(multiplicand: Int, multiplier: String?): Int {
    return multiplier?.let {
        // A null multiplier gives 0. Non-numeric text throws NumberFormatException.
        val parsed = multiplier.toInt();
        try {
            Math.multiplyExact(parsed, multiplicand);
        } catch (ex: ArithmeticException) {
            throw java.lang.Exception("Text cannot be parsed to a Period");
        }
    } ?: 0
}

/**
 * Matches periods like "-P1Y2M3W4D", case-insensitively, with groups 1–5 holding the sign, years,
 * months, weeks and days.
 */
val patterns: Pattern = Pattern.compile(
    "([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?",
    Pattern.CASE_INSENSITIVE
)

/** [patterns] under the name store prices use. */
val periodPattern: Pattern get() = patterns

/** This amount in [currencyCode], as [formatCurrency] writes it. */
// A JVM name of its own, as the receiver makes its signature that of the two-argument function.
@JvmName("formatCurrencyOf")
fun Double.formatCurrency(currencyCode: String): String = formatCurrency(this, currencyCode)

/** [multiplyParsed] with this number as the multiplicand. */
@JvmName("multiplyParsedBy")
fun Int.multiplyParsed(multiplier: String?): Int = multiplyParsed(this, multiplier)
