/*
 * Serializable request carrying apikey and data plus styling strings, several mapped to snake_case
 * keys such as marker_in_color. Every field has a default: colors #000000, marker, markerIn and
 * pattern "default", other strings empty. Callers therefore override only what differs.
 */
package co.garrebex.base.data.api.model.qrgen

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateRequest(
    @SerialName("apikey")
    val apikey: String = "",
    @SerialName("data")
    val data: String = "",
    @SerialName("frontcolor")
     val frontcolor: String = "#000000",
    @SerialName("marker")
     val marker: String = "default",
    @SerialName("marker_in")
     val markerIn: String = "default",
    @SerialName("marker_in_color")
     val markerInColor: String = "#000000",
    @SerialName("marker_out_color")
     val markerOutColor: String = "#000000",
    @SerialName("option_logo")
     val optionlogo: String = "",
    @SerialName("pattern")
     val pattern: String = "default",
    @SerialName("transparent")
     val transparent: String = ""
)
