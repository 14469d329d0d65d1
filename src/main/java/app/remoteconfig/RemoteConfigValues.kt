package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's access to remote config values. */
object RemoteConfigValues {
    const val logTag = "RemoteConfig"

    val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()
}
