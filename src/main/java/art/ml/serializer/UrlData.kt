/*
 * Holds one nullable url, defaulting to null, under a fixed serial name.
 */
package art.ml.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("co.garrebex.base.data.api.model.art.ml.UrlData")
data class UrlData(
	val url: String? = null
)
