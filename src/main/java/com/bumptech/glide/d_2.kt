package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Shrunk static helpers of the app (R8 merged them into this class); only the ones the staged
 * code calls are here. [w] reads a bundled asset as text.
 */
object d_2 {
    /** The asset at [path] (e.g. `jsons/galberio_styles.json`) as UTF-8 text. */
    @JvmStatic
    fun w(context: Context, path: String): String =
        context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }

    /** The activity that [context] belongs to, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun l(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
