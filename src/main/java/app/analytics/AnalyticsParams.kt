package app.analytics

import settings.HandlerParams

/**
 * What the Adjust tracker needs: the Adjust event token of each app event that Adjust should get
 * (event name to token). Events without a token are not sent to Adjust.
 */
class AdjustCustomConfig(val eventTokens: Map<String, String>) : HandlerParams()

/** [AdjustCustomConfig] under the name AnalyticsManager uses. */
typealias AdjustParams = AdjustCustomConfig

/** The Facebook tracker needs nothing beyond the app's Facebook set-up. */
class FacebookParams : HandlerParams()

/** [QonVersionHandlerParams] under the name AnalyticsManager uses. */
typealias QonversionHandlerParams = QonVersionHandlerParams

/** [ClarityConfigParam] under the name AnalyticsManager uses. */
typealias ClarityConfigParams = ClarityConfigParam
