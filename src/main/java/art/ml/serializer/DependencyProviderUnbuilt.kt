package art.ml.serializer

import androidx.lifecycle.a0_2
import e3.d_2
import initializer.ModelInitializer
import model.RegisteredModel
import ng.B_2
import ng.E_2
import ng.g_2
import ng.u_2
import ng.x_2
import owner.LambdaOwner
import preload.PreloadedObject

/**
 * The bodies of [DependencyProvider] that stay out of the build, moved as they are (all but 0 to 3
 * and 11), with its constructor from a `LambdaOwner`. Same constructors and `when`.
 */
class DependencyProviderUnbuilt(
	val listViewModel: Int
) : () -> Any? {

	/**
	 * owner is ignored, and this always selects body 3, which returns Unit (built in
	 * [DependencyProvider]; here it falls to null).
	 */
	constructor(owner: LambdaOwner) : this(3)

	override fun invoke(): Any? {
		// Codes 1 and 2 build equal results, and codes outside 0..12 return null.
		return when (listViewModel) {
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
			12 -> {
				// Referencing the object loads it before Unit is returned. The value is not used.
				val preloaded = PreloadedObject
				Unit
			}
			else -> null
		}
	}
}
