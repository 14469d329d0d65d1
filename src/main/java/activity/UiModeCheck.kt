package activity

import android.content.res.Configuration
import android.content.res.Resources

/** androidx.activity's default dark-mode check for the system bars, under MainActivity's name. */
object UiModeCheck {
    /** True when [Resources]' configuration is in night mode. */
    @JvmField
    val instance: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
