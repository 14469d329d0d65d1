package art.ml.serializer

import androidx.lifecycle.a0_2
import co.garrebex.base.data.api.model.art.ml.TaskStatus
import e3.d_2
import initializer.ModelInitializer
import kotlinx.serialization.builtins.serializer
import mg.c_2
import model.RegisteredModel
import ng.B_2
import ng.E_2
import ng.g_2
import ng.u_2
import ng.x_2
import okhttp3.OkHttpClient
import owner.LambdaOwner
import preload.PreloadedObject

/**
 * Several lambda bodies in one class; [listViewModel] selects the one that [invoke] runs.
 */
class DependencyProvider(
	val listViewModel: Int
) : () -> Any? {

	/**
	 * owner is ignored, and this always selects body 3, which returns Unit.
	 */
	constructor(owner: LambdaOwner) : this(3)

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
			4 -> E_2.b
			5 -> x_2.b
			6 -> u_2.b
			7 -> B_2.b
			8 -> g_2.b
			9 -> a0_2()
			10 -> {
				val builder = d_2(0)
				val initializer = ModelInitializer(17)
				builder.a(RegisteredModel::class, initializer)
				builder.b()
			}
			11 -> getOkHttpClient()
			12 -> {
				// Referencing the object loads it before Unit is returned. The value is not used.
				val preloaded = PreloadedObject
				Unit
			}
			else -> null
		}
	}
}
