package remoteconfig

import app.remoteconfig.RemoteConfigValues
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote config as `remoteconfig.RemoteConfig`: the same object as [RemoteConfigValues]. */
typealias RemoteConfig = RemoteConfigValues

/** Remote config as `remoteconfig.RemoteConfigs`: the same object as [RemoteConfigValues]. */
typealias RemoteConfigs = RemoteConfigValues

/** Remote config as `remoteconfig.RemoteConfigAccess`: the same object as [RemoteConfigValues]. */
typealias RemoteConfigAccess = RemoteConfigValues

/** Remote config as `remoteconfig.AppRemoteConfig`: the same object as [RemoteConfigValues]. */
typealias AppRemoteConfig = RemoteConfigValues

/** The app's FirebaseRemoteConfig, as [RemoteConfigValues.getFirebaseRemoteConfig] gives it. */
fun getFirebaseRemoteConfig(): FirebaseRemoteConfig = RemoteConfigValues.getFirebaseRemoteConfig()
