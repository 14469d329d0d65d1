/*
 * Reads and writes HomeNavArg with kotlinx.serialization as a structure of three optional
 * elements: a nullable PromptTemplate through PromptTemplateSerializer, then showSub and
 * isIntroSub as booleans. Decoding starts from null and false, overwrites only the elements the
 * input carries, and hands HomeNavArg a bit mask of the elements it saw. Encoding leaves out a
 * null template or a false flag unless the encoder asks for default values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.garrebex.base.ui.features.home

import co.garrebex.base.data.art_template.PromptTemplate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.PromptTemplateSerializer

object HomeNavArgSerializer : GeneratedSerializer<HomeNavArg> {
  override val descriptor: SerialDescriptor

  init {
    val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.base.ui.features.home.HomeNavArg", this, 3)
    // The order of these calls fixes element indices 0, 1 and 2, which childSerializers,
    // deserialize and serialize all rely on.
    pluginGeneratedSerialDescriptor.addElement("promptTemplate", true)
    pluginGeneratedSerialDescriptor.addElement("showSub", true)
    pluginGeneratedSerialDescriptor.addElement("isIntroSub", true)
    this.descriptor = pluginGeneratedSerialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(PromptTemplateSerializer.nullable, Boolean.serializer(), Boolean.serializer())
  }

  override fun deserialize(decoder: Decoder): HomeNavArg {
    val descriptor = this.descriptor
    val composite = decoder.beginStructure(descriptor)
    var promptTemplate: PromptTemplate? = null
    var showSub = false
    var isIntroSub = false
    var i = 0
    var continueDecoding = true
    while (continueDecoding) {
      // Returns -1 once the input has no more elements, which ends the loop; elements may arrive
      // in any order.
      val elementIndex = composite.decodeElementIndex(descriptor)
      when (elementIndex) {
        -1 -> continueDecoding = false
        0 -> {
          promptTemplate = composite.decodeNullableSerializableElement(descriptor, 0, PromptTemplateSerializer, promptTemplate)
          // Each element sets its own bit. Input carrying only showSub and isIntroSub leaves i at
          // 2 or 4, which is 6, with bit 1 clear for the absent template.
          i = i or 1
        }
        1 -> {
          showSub = composite.decodeBooleanElement(descriptor, 1)
          i = i or 2
        }
        2 -> {
          isIntroSub = composite.decodeBooleanElement(descriptor, 2)
          i = i or 4
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    return HomeNavArg(i, promptTemplate, showSub, isIntroSub)
  }

  override fun serialize(encoder: Encoder, value: HomeNavArg) {
    val descriptor = this.descriptor
    val compositeOutput = encoder.beginStructure(descriptor)
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.promptTemplate != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, PromptTemplateSerializer, value.promptTemplate)
    }
    // For example, a format that skips defaults omits a false showSub, and decoding restores it as
    // false.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.showSub) {
      compositeOutput.encodeBooleanElement(descriptor, 1, value.showSub)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.isIntroSub) {
      compositeOutput.encodeBooleanElement(descriptor, 2, value.isIntroSub)
    }
    compositeOutput.endStructure(descriptor)
  }
}
