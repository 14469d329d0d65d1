// Stand-in for FirebaseApp (Firebase SDK, which can't be had here): it only holds the application
// context that the other Firebase stand-ins read their resources from.
package com.google.firebase

import android.content.Context

/** The default Firebase app of the process: made once by [initializeApp], then shared. */
class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        /** Makes the default app on the first call; later calls return the one already made. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = default
            ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized in this process. " +
                    "Make sure to call FirebaseApp.initializeApp(Context) first."
            )
    }
}
