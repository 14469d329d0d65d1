package app.media

/** A length of time in calendar units, as an ISO 8601 period such as "P1Y2M" reads. */
data class Period(val years: Int, val months: Int, val weeks: Int, val days: Int)
