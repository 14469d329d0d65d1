// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java and its native core, which
// is not served for every machine): a pure-JVM store that keeps each entity's objects in a file under
// the store's directory.
package io.objectbox

import java.io.Closeable
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opens the store in the builder's directory (creating it), checks every registered entity info
 * against the model (each entity and property must be in it under the same name and id) and loads
 * what earlier sessions stored. Writes are serialised; each write is saved before readers see it,
 * then the observers of the changed entities are told. As in ObjectBox, one directory can only be
 * open in one store at a time.
 */
class BoxStore(builder: BoxStoreBuilder) : Closeable {
    private val directory: File
    private val canonicalPath: String
    private val infos: Map<Class<*>, EntityInfo<*>>
    private val tables = HashMap<String, EntityTable>()
    private val boxes = ConcurrentHashMap<Class<*>, Box<*>>()
    private val observers = CopyOnWriteArrayList<Observer>()
    private val lock = Any()

    @Volatile
    private var closed = false

    private class Observer(val entityClass: Class<*>, val onChange: () -> Unit)

    init {
        directory = requireNotNull(builder.directory) { "No store directory was set" }
        if (!directory.exists()) directory.mkdirs()
        if (!directory.isDirectory) throw IllegalStateException("Store path is not a directory: ${directory.absolutePath}")
        canonicalPath = directory.canonicalPath
        val schema = ModelSchema(builder.model)
        infos = builder.entityInfoList.associateBy { it.getEntityClass() }
        for (info in builder.entityInfoList) {
            checkAgainstModel(info, schema)
        }
        synchronized(openDirectories) {
            check(openDirectories.add(canonicalPath)) { "Another BoxStore is still open for this directory: $canonicalPath" }
        }
        try {
            for (info in builder.entityInfoList) {
                tables[info.getEntityName()] = EntityTable.load(info.getEntityName(), fileOf(info.getEntityName()))
            }
        } catch (e: Exception) {
            synchronized(openDirectories) { openDirectories.remove(canonicalPath) }
            throw e
        }
    }

    private fun checkAgainstModel(info: EntityInfo<*>, schema: ModelSchema) {
        val entity = schema.entity(info.getEntityName())
            ?: throw IllegalArgumentException("Entity ${info.getEntityName()} is not in the model")
        for (property in info.getAllProperties()) {
            val modelProperty = entity.properties.firstOrNull { it.name == property.name }
                ?: throw IllegalArgumentException("${entity.name}.${property.name} is not in the model")
            // A mismatch would store values under another property's id.
            require(modelProperty.id == property.id) {
                "${entity.name}.${property.name} has id ${property.id}, the model says ${modelProperty.id}"
            }
            require(property.isId == (modelProperty.flags and FLAG_ID != 0)) {
                "${entity.name}.${property.name}: the model disagrees on whether it is the @Id"
            }
        }
    }

    private fun fileOf(entityName: String) = File(directory, "$entityName.obx")

    @Suppress("UNCHECKED_CAST")
    fun <T> boxFor(entityClass: Class<T>): Box<T> {
        checkOpen()
        return boxes.getOrPut(entityClass) {
            val info = infos[entityClass] ?: throw IllegalArgumentException("${entityClass.name} is not a known entity")
            Box(this, info as EntityInfo<T>)
        } as Box<T>
    }

    fun isClosed(): Boolean = closed

    override fun close() {
        synchronized(lock) {
            if (closed) return
            closed = true
            observers.clear()
        }
        synchronized(openDirectories) { openDirectories.remove(canonicalPath) }
    }

    private fun checkOpen() {
        check(!closed) { "Store is closed" }
    }

    internal fun committedTable(entityName: String): EntityTable =
        tables[entityName] ?: throw IllegalArgumentException("$entityName is not a known entity")

    internal fun <R> read(block: () -> R): R = synchronized(lock) {
        checkOpen()
        block()
    }

    /** Runs [block] in a transaction and commits it; observers are told after the lock is let go. */
    internal fun <R> write(block: (Transaction) -> R): R {
        val changed: Set<String>
        val result = synchronized(lock) {
            checkOpen()
            val tx = Transaction(this)
            val result = try {
                block(tx)
            } finally {
                tx.closeCursors()
            }
            // Saved first: if a file can't be written, the store keeps its old state.
            for ((entityName, table) in tx.changes) table.save(fileOf(entityName))
            tables.putAll(tx.changes)
            changed = tx.changes.keys.toSet()
            result
        }
        for (observer in observers) {
            if (infos[observer.entityClass]?.getEntityName() in changed) observer.onChange()
        }
        return result
    }

    /** Calls [onChange] after each committed write that changed [entityClass]; cancel to stop. */
    internal fun observe(entityClass: Class<*>, onChange: () -> Unit): () -> Unit {
        val observer = Observer(entityClass, onChange)
        observers.add(observer)
        return { observers.remove(observer) }
    }

    private companion object {
        /** ObjectBox's PropertyFlags.ID. */
        const val FLAG_ID = 1

        val openDirectories = HashSet<String>()
    }
}
