package config

import app.remoteconfig.RemoteConfigValues

/** Remote config as `config.RemoteConfig`: the same object as [RemoteConfigValues]. */
typealias RemoteConfig = RemoteConfigValues

/** Remote config as `config.RemoteConfigManager`: the same object as [RemoteConfigValues]. */
typealias RemoteConfigManager = RemoteConfigValues
