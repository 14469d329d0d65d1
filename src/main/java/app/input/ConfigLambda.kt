package app.input

import kotlin.jvm.internal.Lambda

class ConfigLambda(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Kind 0 ignores its argument and returns Unit. Kind 1 always returns false. The other kind
     * (PlatformValues.convert) is in [ConfigLambdaUnbuilt], out of the build.
     */
    override fun invoke(a: Any?): Any? {
        when (kind) {
            0 -> {
            }
            1 -> {
                return false
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val configChangeHandler: ConfigLambda = ConfigLambda(1, 0)

        @JvmField
        val predicateHandler: ConfigLambda = ConfigLambda(1, 1)
    }
}
