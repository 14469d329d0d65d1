package app.art.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Finds the activity behind a context (a Compose context is often a wrapper of it). */
object ActivityFinder {
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
