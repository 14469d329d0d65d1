package app.ui.theme

/** The app's colours ([theme.AppColors]) under the name the intro pager uses. */
typealias AppColors = theme.AppColors
