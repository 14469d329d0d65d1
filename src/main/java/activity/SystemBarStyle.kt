package activity

import android.content.res.Resources

/**
 * androidx.activity's automatic system-bar style (SystemBarStyle.auto) under the name MainActivity
 * builds it by: [lightScrim] over a light theme, [darkScrim] over a dark one, the theme told by
 * [detectDarkMode].
 */
fun SystemBarStyle(
    lightScrim: Int,
    darkScrim: Int,
    detectDarkMode: (Resources) -> Boolean,
): androidx.activity.SystemBarStyle = androidx.activity.SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
