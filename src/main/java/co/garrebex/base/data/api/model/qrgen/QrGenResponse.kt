/*
 * Decoded response holding png, qrid and svg strings; each defaults to empty, so missing keys
 * decode without error.
 */
package co.garrebex.base.data.api.model.qrgen

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QrGenResponse(
    @SerialName("png")
    val png: String = "",
    @SerialName("qrid")
    val qrid: String = "",
    @SerialName("svg")
    val svg: String = ""
)
