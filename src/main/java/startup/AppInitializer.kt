package startup

/** The app's start-up work under the name App reaches it by (`AppInitializer.initialize`). */
typealias AppInitializer = app.startup.AppInitializer
