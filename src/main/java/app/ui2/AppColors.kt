package app.ui2

/** The app's colours ([theme.AppColors]) under the name the other paywall version reads. */
typealias AppColors = theme.AppColors

/** The same colours under the name that paywall's dimmed button text reads (`DefaultColors.text`). */
typealias DefaultColors = theme.AppColors
