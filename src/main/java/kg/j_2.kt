@file:OptIn(ExperimentalSerializationApi::class)

package kg

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** kotlinx-serialization's StructureKind under its shrunk name: [p] is OBJECT, for Java readers. */
object j_2 {
    @JvmField
    val p: SerialKind = StructureKind.OBJECT
}
