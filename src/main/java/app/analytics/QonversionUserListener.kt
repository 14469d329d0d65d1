/*
 * Receives the result of the user-info request started in QonversionHandler.initialize. On success
 * it stores the user's identityId on the handler's userId. On error it only logs and reports,
 * leaving userId unchanged.
 */
package app.analytics

import app.camera.CrashReporter
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import logging.Logger

class QonversionUserListener(
    private val handler: QonversionHandler
) : QonversionUserCallback {

    override fun onError(error: QonversionError) {
        Logger.log("QonVersion")
        CrashReporter.recordError()
    }

    override fun onSuccess(user: QUser) {
        handler.userId = user.identityId
        Logger.log("QonVersion")
        CrashReporter.record(handler.userId)
    }
}
