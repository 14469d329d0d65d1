package remote

import java.io.IOException

/**
 * An API call that failed in a way no other server can make up for, so generation stops with it
 * instead of falling back.
 */
class ApiException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
