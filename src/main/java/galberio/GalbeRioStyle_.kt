package galberio

import app.galberio.GalbeRioStyleDescriptor
import co.garrebex.base.data.galberio.GalbeRioStyle
import io.objectbox.Property

/** The GalbeRioStyle properties that the style screen queries, from [GalbeRioStyleDescriptor]. */
@Suppress("UNCHECKED_CAST")
object GalbeRioStyle_ {
    @JvmField
    val id: Property<GalbeRioStyle> = GalbeRioStyleDescriptor.idProperty as Property<GalbeRioStyle>

    /** createdAt, the time the style was stored. */
    @JvmField
    val timestamp: Property<GalbeRioStyle> = GalbeRioStyleDescriptor.createdAtProperty as Property<GalbeRioStyle>
}
