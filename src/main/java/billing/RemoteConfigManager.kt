package billing

import app.remoteconfig.RemoteConfigValues

/** Remote config as `billing.RemoteConfigManager`: the same object as [RemoteConfigValues]. */
typealias RemoteConfigManager = RemoteConfigValues
