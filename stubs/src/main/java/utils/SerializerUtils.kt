package utils

/** Stand-in for the Facebook SDK's instrument utility, which marks an error as reported. */
object SerializerUtils {
    @JvmStatic
    fun inspect(error: Throwable?) {}
}
