/*
 * Names the two product kinds; each carries a type string that is also its serialized name.
 */
package co.garrebex.mlstorekit

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class StoreProductType(val type: String) {
    @SerialName("subs")
    SUBSCRIPTION("subs"),

    @SerialName("inapp")
    ONETIME("inapp")
}
