package capture

/**
 * The shrinker's outlined string building that CameraX's toString methods call: appends a flag
 * and the closing text to a started builder.
 */
object MessageFormatter {
    @JvmStatic
    fun finish(builder: StringBuilder, value: Boolean, tail: String): String =
        builder.append(value).append(tail).toString()
}
