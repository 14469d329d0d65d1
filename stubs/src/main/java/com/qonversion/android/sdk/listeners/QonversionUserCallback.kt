// Stands in for the Qonversion SDK interface com.qonversion.android.sdk.listeners.QonversionUserCallback, not the real SDK.
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError

/** Receives the current Qonversion user, or why it could not be had. */
interface QonversionUserCallback {
    fun onSuccess(user: QUser)

    fun onError(error: QonversionError)
}
