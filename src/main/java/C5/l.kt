package C5

import app.remoteconfig.RemoteConfigValues
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote config as `C5.l.g()`: hands on to [RemoteConfigValues]. */
object l {
    @JvmStatic
    fun g(): FirebaseRemoteConfig = RemoteConfigValues.getInstance()
}
