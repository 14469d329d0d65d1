@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package e8

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx-serialization's SerialDescriptorsKt under its shrunk name, with the member Java calls. */
object r_2 {
    /** `buildSerialDescriptor(serialName, kind, *typeParameters)` with no elements. */
    @JvmStatic
    fun p(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
