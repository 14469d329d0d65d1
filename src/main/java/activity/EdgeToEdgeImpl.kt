package activity

import android.view.View
import android.view.Window
import androidx.activity.enableEdgeToEdge

/**
 * androidx.activity's edge-to-edge set-up (its EdgeToEdgeImpl, which MainActivity picks by API
 * level): the window draws behind the system bars in the given styles. androidx.activity keeps
 * its per-API implementations to itself; its public entry, enableEdgeToEdge, makes the same
 * choice by API level and reads the same dark-mode checks, so every level here hands on to it.
 */
open class EdgeToEdgeImpl {

    /**
     * Lays out [window] edge to edge with [statusBarStyle] and [navigationBarStyle].
     * [statusBarIsDark] and [navigationBarIsDark] are the styles' own checks on [view]'s
     * resources, which enableEdgeToEdge makes again.
     */
    open fun setUp(
        statusBarStyle: androidx.activity.SystemBarStyle,
        navigationBarStyle: androidx.activity.SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        // A window's context is the activity that owns it.
        (window.context as androidx.activity.ComponentActivity).enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }

    /**
     * The display-cutout mode of [window]; enableEdgeToEdge in [setUp] already set the one for
     * this API level.
     */
    open fun adjustWindow(window: Window) = Unit
}
