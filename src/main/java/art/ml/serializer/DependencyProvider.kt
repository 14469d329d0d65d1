package art.ml.serializer

import co.garrebex.base.data.api.model.art.ml.TaskStatus
import kotlinx.serialization.builtins.serializer
import mg.c_2
import okhttp3.OkHttpClient

/**
 * Several lambda bodies in one class; [listViewModel] selects the one that [invoke] runs. Bodies
 * 0 to 3 and 11 are built; the others and the constructor from a `LambdaOwner`, over names that
 * exist nowhere, are in [DependencyProviderUnbuilt], out of the build (here they return null).
 */
class DependencyProvider(
	val listViewModel: Int
) : () -> Any? {

	/**
	 * A new client is built on every call with code 11.
	 */
	private fun getOkHttpClient(): OkHttpClient = OkHttpClient()

	override fun invoke(): Any? {
		// Codes 1 and 2 build equal results, and codes outside 0..12 return null.
		return when (listViewModel) {
			0 -> TaskStatus.createSerializer()
			1 -> c_2(String.serializer(), 0)
			2 -> c_2(String.serializer(), 0)
			3 -> Unit
			11 -> getOkHttpClient()
			else -> null
		}
	}
}
