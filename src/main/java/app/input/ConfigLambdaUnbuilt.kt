package app.input

import kotlin.jvm.internal.Lambda

/**
 * The kind of [ConfigLambda] that stays out of the build, moved as it is: a `PlatformValues.convert`
 * that exists nowhere. Same constructor and `when`.
 */
class ConfigLambdaUnbuilt(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Any kind but 0 and 1 returns PlatformValues.convert(a).
     */
    override fun invoke(a: Any?): Any? {
        when (kind) {
            else -> return PlatformValues.convert(a)
        }
    }

    companion object {
        @JvmField
        val delegatingHandler: ConfigLambdaUnbuilt = ConfigLambdaUnbuilt(1, 2)
    }
}
