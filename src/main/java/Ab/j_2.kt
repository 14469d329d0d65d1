package Ab

import io.objectbox.BoxStoreBuilder
import io.objectbox.EntityInfo
import java.io.File

/**
 * ObjectBox's store builder under its renamed fields, as ServiceFactory fills it in: [c] is the
 * store directory, [d] the entity infos, [e] the base directory and [f] the Android context.
 */
class j_2(model: ByteArray) : BoxStoreBuilder(model) {
    var c: File?
        get() = directory
        set(value) {
            directory = value
        }

    val d: MutableList<EntityInfo<*>> get() = entityInfoList

    var e: File?
        get() = baseDirectory
        set(value) {
            baseDirectory = value
        }

    var f: Any?
        get() = context
        set(value) {
            context = value
        }
}
