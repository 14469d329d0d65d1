// Stand-in for Firebase Remote Config (an outside service that can't be had here): it serves
// only the default values that the app ships, never fetched ones.
package com.google.firebase.remoteconfig

/** Remote config whose values are the app's defaults; a key with no default reads as "". */
class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()

    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
