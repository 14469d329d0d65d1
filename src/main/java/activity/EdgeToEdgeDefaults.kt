package activity

import android.graphics.Color

/**
 * androidx.activity's default scrims of the navigation bar in edge-to-edge mode (it keeps its own
 * copies internal): translucent white over a light theme, translucent dark grey over a dark one.
 */
object EdgeToEdgeDefaults {
    @JvmField
    val lightScrim: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val darkScrim: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
