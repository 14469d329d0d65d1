/*
 * Carries the API key that QonversionHandler.initialize reads after casting its params to this
 * type.
 */
package app.analytics

import settings.HandlerParams

data class QonVersionHandlerParams(
    val apiKey: String
) : HandlerParams()
