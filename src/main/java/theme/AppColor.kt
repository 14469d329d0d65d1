package theme

import androidx.compose.ui.graphics.Color

/** The app's colours as the settings' icon bodies reach them (`AppColor.instance.iconColor()`). */
class AppColor private constructor() {
    /** The tint of the icons on the app's background ([IconTint]). */
    fun iconColor(): Color = IconTint

    /** The settings cards' background ([AppColors.cardBackground]). */
    fun cardBackground(): Color = AppColors.cardBackground

    companion object {
        @JvmField
        val instance = AppColor()
    }
}
