// Stands in for the Qonversion SDK (com.qonversion.android.sdk.Qonversion), not the real SDK. No
// Qonversion server can be reached here: the user is the anonymous one of this install, and user
// properties and purchase syncs are kept on the device only.
package com.qonversion.android.sdk

import android.content.Context
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import java.util.UUID

/** The Qonversion SDK: start it with [initialize], then reach it through [sharedInstance]. */
class Qonversion private constructor(private val config: QonversionConfig) {

    private val properties = LinkedHashMap<String, String>()

    /** How many times the app asked to sync purchases. */
    @Volatile
    var purchaseSyncs: Int = 0
        private set

    // The anonymous Qonversion id of this install, kept in the app's preferences as Qonversion keeps it.
    private val qonversionId: String by lazy {
        val prefs = config.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_USER_ID, null) ?: ("QON_" + UUID.randomUUID().toString().replace("-", "")).also {
            prefs.edit().putString(KEY_USER_ID, it).apply()
        }
    }

    /** Answers at once with the install's anonymous user (no identity, as none was set). */
    fun userInfo(callback: QonversionUserCallback) {
        callback.onSuccess(QUser(qonversionId = qonversionId, identityId = null))
    }

    fun syncPurchases() {
        purchaseSyncs++
    }

    fun setUserProperty(key: QUserPropertyKey, value: String) {
        synchronized(properties) { properties[key.userPropertyCode] = value }
    }

    fun setCustomUserProperty(key: String, value: String) {
        synchronized(properties) { properties[key] = value }
    }

    /** The user properties set so far, by property code. */
    fun userProperties(): Map<String, String> = synchronized(properties) { LinkedHashMap(properties) }

    companion object {
        private const val PREFS = "com.qonversion.android.sdk"
        private const val KEY_USER_ID = "qonversion_user_id"

        @Volatile
        private var instance: Qonversion? = null

        @JvmStatic
        fun initialize(config: QonversionConfig): Qonversion = synchronized(this) {
            instance ?: Qonversion(config).also { instance = it }
        }

        @JvmStatic
        val sharedInstance: Qonversion
            get() = instance
                ?: throw UninitializedPropertyAccessException("Qonversion has not been initialized. Call initialize first.")
    }
}

/** How Qonversion starts: the project key and the launch mode. */
class QonversionConfig private constructor(
    val context: Context,
    val projectKey: String,
    val launchMode: QLaunchMode,
) {
    class Builder(private val context: Context, private val projectKey: String, private val launchMode: QLaunchMode) {
        fun build(): QonversionConfig {
            require(projectKey.isNotBlank()) { "Project key is empty" }
            return QonversionConfig(context.applicationContext ?: context, projectKey, launchMode)
        }
    }
}
