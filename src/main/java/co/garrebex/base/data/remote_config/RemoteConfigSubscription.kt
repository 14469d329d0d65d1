/*
 * Describes one subscription offer from remote configuration, with its product, labels, trial,
 * discount, ordering and display styling. The class can be read both by Gson, using the
 * SerializedName keys, and by kotlinx.serialization, which fills any missing key that has a
 * declared default, such as discount 0 or textColor "#000000".
 */
package co.garrebex.base.data.remote_config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, so Gson's
 * reflection still finds the fields from isHighlighted onward by their property names.
 */
@Keep
@Serializable
data class RemoteConfigSubscription(
    @SerializedName("id")
    val id: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("subName")
    val subName: String?,
    @SerializedName("discount")
    val discount: Int = 0,
    @SerializedName("dayTrial")
    val dayTrial: Int = 0,
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("timeUnit")
    val timeUnit: String? = null,
    @SerializedName("priceName")
    val priceName: String? = null,
    @SerializedName("isLayoutPriority")
    val isLayoutPriority: Boolean? = null,
    @SerializedName("trialText")
    val trialText: String? = null,

    val isHighlighted: Boolean? = null,
    val buttonText: String? = null,
    val promotionText: String? = null,
    val discountPosition: String = "left",
    val backgroundColors: List<String>? = null,
    val textColor: String = "#000000",
    val trialTextColor: String = "#000000",
    val borderColors: List<String>? = null,
    val isCenterLabel: Boolean = false,
    val offerDialogPositiveText: String = "",
    val offerDialogNegativeText: String = ""
)
