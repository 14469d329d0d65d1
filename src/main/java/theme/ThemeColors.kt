package theme

/** The theme's main colours; the same palette as [AppColors]. */
object ThemeColors {
    val primary get() = AppColors.primary
    val accent get() = AppColors.accent
    val background get() = AppColors.background

    /** A selected (enabled) label's icon and text. */
    val Enabled get() = AppColors.textPrimary
}
