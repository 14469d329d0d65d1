/*
 * Holds one art style's settings as a serializable data class in which every property has a
 * default, so a style can be decoded from any subset of its keys. ArtStyleSerializer builds it
 * through the seen0 constructor, where bit n (0x1 for id up to 0x200 for photoUrl) marks element n
 * as present. Encoding goes through write$Self, which skips any value still equal to its default
 * unless the format asks for defaults. Each default appears three times: in the primary
 * constructor, in the seen0 constructor and in the write$Self comparisons. Changing only one of
 * them makes the decoded and encoded forms disagree.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.ArtStyleSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * The seen0 bits and the write$Self indices both follow this declaration order, with id at 0 and
 * photoUrl at 9, so adding or moving a property means updating both places.
 */
@Serializable(with = ArtStyleSerializer::class)
@Keep
data class ArtStyle(
    val id: Int = 0,
    val isNew: Boolean = false,
    val isPremium: Boolean = false,
    val name: String = "",
    val type: String = "",
    val denoisingStrengthStrong: Double = 0.4,
    val denoisingStrengthNormal: Double = 0.5,
    val denoisingStrengthWeak: Double = 0.6,
    val sdModelCheckpoint: String = "",
    val photoUrl: String = ""
) {
    /**
     * Used by ArtStyleSerializer: bit n of seen0 tells whether element n was read. Every element
     * is optional, so each clear bit takes the primary constructor's default.
     */
    constructor(
        seen0: Int,
        id: Int,
        isNew: Boolean,
        isPremium: Boolean,
        name: String?,
        type: String?,
        denoisingStrengthStrong: Double,
        denoisingStrengthNormal: Double,
        denoisingStrengthWeak: Double,
        sdModelCheckpoint: String?,
        photoUrl: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen0 and 0x1) == 0) 0 else id,
        if ((seen0 and 0x2) == 0) false else isNew,
        if ((seen0 and 0x4) == 0) false else isPremium,
        if ((seen0 and 0x8) == 0) "" else name!!,
        if ((seen0 and 0x10) == 0) "" else type!!,
        if ((seen0 and 0x20) == 0) 0.4 else denoisingStrengthStrong,
        if ((seen0 and 0x40) == 0) 0.5 else denoisingStrengthNormal,
        if ((seen0 and 0x80) == 0) 0.6 else denoisingStrengthWeak,
        if ((seen0 and 0x100) == 0) "" else sdModelCheckpoint!!,
        if ((seen0 and 0x200) == 0) "" else photoUrl!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order. A
         * value equal to its default is written only when the format asks for defaults.
         */
        fun `write$Self`(self: ArtStyle, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An id of 0 is left out, and decoding then gives 0 again from the default, so the
            // round trip still holds.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != 0) {
                output.encodeIntElement(serialDesc, 0, self.id)
            }
            // Booleans default to false, so only true is written here unless the format asks for
            // defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.isNew) {
                output.encodeBooleanElement(serialDesc, 1, self.isNew)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.isPremium) {
                output.encodeBooleanElement(serialDesc, 2, self.isPremium)
            }
            // A name equal to the default is omitted, and on decode a clear bit 0x8 restores that
            // same default.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.name != "") {
                output.encodeStringElement(serialDesc, 3, self.name)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.type != "") {
                output.encodeStringElement(serialDesc, 4, self.type)
            }
            // compareTo, like Double.compare, treats 0.0 and -0.0 as different values
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.denoisingStrengthStrong.compareTo(0.4) != 0) {
                // For example, 0.45 differs from 0.4 and is written, while 0.4 itself is skipped
                // unless the format asks for defaults.
                output.encodeDoubleElement(serialDesc, 5, self.denoisingStrengthStrong)
            }
            // Each double is compared with its own literal default, so changing a default in the
            // constructors needs the matching literal changed here too.
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.denoisingStrengthNormal.compareTo(0.5) != 0) {
                output.encodeDoubleElement(serialDesc, 6, self.denoisingStrengthNormal)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.denoisingStrengthWeak.compareTo(0.6) != 0) {
                output.encodeDoubleElement(serialDesc, 7, self.denoisingStrengthWeak)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.sdModelCheckpoint != "") {
                output.encodeStringElement(serialDesc, 8, self.sdModelCheckpoint)
            }
            // photoUrl is the last element, at index 9, which maps to bit 0x200 on decode.
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.photoUrl != "") {
                output.encodeStringElement(serialDesc, 9, self.photoUrl)
            }
        }
    }
}
