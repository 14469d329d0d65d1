package ee

/**
 * ObjectBox's entity builder (`ModelBuilder.EntityBuilder`) under its renamed members, as
 * ServiceFactory uses it: [h]/[i] are the entity's id and uid, [j]/[k] the last property id and uid,
 * [a] checks the entity is still open, [f] starts a property and [e] writes the entity into
 * [model]'s list.
 */
class c_2(private val model: D3.d_2, private val builder: fe.a_2, private val name: String) {
    var h: Int? = null
    var i: Long? = null
    var j: Int? = null
    var k: Long? = null

    private val propertyOffsets = ArrayList<Int>()
    private var property: PropertyBuilder? = null
    private var finished = false

    fun a() {
        check(!finished) { "Already finished" }
    }

    /** property(name, type): [type] is ObjectBox's PropertyType (1 bool, 6 long, 9 string). */
    fun f(type: Int, name: String): PropertyBuilder {
        a()
        finishProperty()
        return PropertyBuilder(builder, name, type).also { property = it }
    }

    private fun finishProperty() {
        property?.let { propertyOffsets.add(it.finish()) }
        property = null
    }

    /** entityDone(): writes the ModelEntity table (0 id, 1 name, 2 properties, 3 last property id). */
    fun e(): D3.d_2 {
        a()
        finishProperty()
        finished = true
        val nameOffset = builder.e(name)
        val propertiesOffset = model.a(propertyOffsets)
        builder.l(7)
        builder.b(1, nameOffset)
        builder.b(2, propertiesOffset)
        val id = h
        val uid = i
        if (id != null && uid != null) builder.d(0, v9.e_2.s(builder, id, uid))
        val lastId = j
        val lastUid = k
        if (lastId != null && lastUid != null) builder.d(3, v9.e_2.s(builder, lastId, lastUid))
        model.c.add(builder.f())
        return model
    }

    /**
     * ObjectBox's `ModelBuilder.PropertyBuilder`: [f] sets the id and uid, [a] checks it is still
     * open, [j] holds the flags (1 id, 2 non-primitive type).
     */
    class PropertyBuilder internal constructor(private val builder: fe.a_2, name: String, private val type: Int) {
        private val nameOffset = builder.e(name)
        private var id = 0
        private var uid = 0L
        private var finished = false
        var j: Int = 0

        fun f(id: Int, uid: Long): PropertyBuilder {
            a()
            this.id = id
            this.uid = uid
            return this
        }

        fun a() {
            check(!finished) { "Already finished" }
        }

        /** Writes the ModelProperty table (0 id, 1 name, 2 type, 3 flags). */
        internal fun finish(): Int {
            a()
            finished = true
            builder.l(10)
            builder.b(1, nameOffset)
            if (id != 0) builder.d(0, v9.e_2.s(builder, id, uid))
            builder.addShort(2, type.toShort(), 0)
            builder.a(3, j)
            return builder.f()
        }
    }
}
