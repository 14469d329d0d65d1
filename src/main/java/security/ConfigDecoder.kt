package security

/**
 * Reads the remote config values that the code marks as encoded (`at_auth_api_key`,
 * `at_auth_re_to`). It decodes nothing: the value is handed on as it is, so a value set in plain
 * form is used as set.
 */
object ConfigDecoder {
    @JvmStatic
    fun decode(value: String): String = value
}
