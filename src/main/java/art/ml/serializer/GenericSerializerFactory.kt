/*
 * Builds an MLArtResponse serializer whose data element uses the given serializer for T.
 */
package art.ml.serializer

import co.garrebex.base.data.api.model.art.ml.MLArtResponse
import kotlinx.serialization.KSerializer

class GenericSerializerFactory {
	fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<MLArtResponse<T>> {
		return MLArtResponseSerializer(typeSerial0)
	}
}
