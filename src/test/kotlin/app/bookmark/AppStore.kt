package app.bookmark

import A1.q0_2
import android.content.Context
import android.content.ContextWrapper
import co.garrebex.base.ServiceFactory
import co.garrebex.base.SingletonComponent
import io.objectbox.BoxStore
import java.io.File

/**
 * Opens the app's ObjectBox store as the app does (ServiceFactory, id 18), for an app whose files
 * dir is [filesDir]: the store lands in filesDir/objectbox/objectbox. Each call opens it anew.
 */
fun openAppStore(filesDir: File): BoxStore =
    ServiceFactory(SingletonComponent(q0_2(FilesDirContext(filesDir))), 18).get() as BoxStore

/**
 * A context that is its own application context and keeps its files in [filesDir]. Public, since
 * ServiceFactory reaches its getters by reflection.
 */
class FilesDirContext(private val filesDir: File) : ContextWrapper(null) {
    override fun getFilesDir(): File = filesDir

    override fun getApplicationContext(): Context = this
}
