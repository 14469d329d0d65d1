package A1

import android.content.Context

/**
 * The app module (Hilt's application-context module, shrunk): holds the application context that
 * the singleton component builds its bindings with.
 */
class q0_2(val context: Context)
