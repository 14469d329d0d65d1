// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): what a BoxStore is opened with.
package io.objectbox

import java.io.File

/**
 * The model (FlatBuffers bytes from the model builder), the entity infos to register, and where the
 * store lives: [directory], or else "objectbox" under [baseDirectory]. [context] is the Android
 * context the app hands over; this store only keeps it.
 */
open class BoxStoreBuilder(model: ByteArray) {
    internal val model: ByteArray = model.copyOf()
    var directory: File? = null
    var baseDirectory: File? = null
    var context: Any? = null
    val entityInfoList: MutableList<EntityInfo<*>> = ArrayList()
}
