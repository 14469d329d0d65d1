package app.registry

/** The app's open-activity registry ([registry.ActivityRegistry]) under the name some handlers import. */
typealias ActivityRegistry = registry.ActivityRegistry
