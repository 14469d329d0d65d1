/*
 * Application that also serves as the ComponentProvider. Its component is built lazily by
 * LazyComponent and forced once in onCreate through ensureInjected, which also runs
 * Application.onCreate, before AppInitializer starts.
 */
package co.garrebex.base

import android.app.Application
import components.ComponentProvider
import app.camera.ComponentCreator
import inject.LazyComponent
import startup.AppInitializer

class App : Application(), ComponentProvider {
    var isInjected = false
    val definition = LazyComponent(ComponentCreator(this, 24))

    override fun getComponent(): Any {
        return definition.get()
    }

    fun ensureInjected() {
        if (!isInjected) {
            isInjected = true
            // Creates the application component
            definition.get() as AppComponent
        }
        super.onCreate()
    }

    override fun onCreate() {
        ensureInjected()
        AppInitializer.initialize(this)
    }
}
