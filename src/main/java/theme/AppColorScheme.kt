package theme

/** [AppColors] under the name the paywall reads it by. */
typealias AppColorScheme = AppColors
