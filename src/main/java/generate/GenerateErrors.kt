package generate

import art.generate.ServerError

/** A server answered with HTTP status [code]. */
class HttpStatusError(val code: Int) : ServerError("HTTP $code")

/** The ML task ended without a result, or its input could not be prepared ([message] says which). */
class ErrorState(message: String?) : ServerError(message)

/** The ML task was still queued or running when the allowed polls ran out. */
class ArtGenerateState(message: String?) : ServerError(message)
