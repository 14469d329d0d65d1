@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package imageload

import coil.request.DefaultRequestOptions
import coil.util.DEFAULT_REQUEST_OPTIONS

/** Coil's shared default request options (internal to Coil) under the name Java callers use. */
object ImageDefaults {
    @JvmField
    val DEFAULT: DefaultRequestOptions = DEFAULT_REQUEST_OPTIONS
}
