package app.theme

/** The app's colours ([theme.AppColors]) under the package the discount cards import. */
typealias AppColors = theme.AppColors
