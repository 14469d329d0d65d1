/*
 * Runs the generation request models through AppJson, and BookmarkType through
 * BookmarkTypeConverter. Wire names and defaults must survive encoding and decoding, a missing
 * required element must raise MissingFieldException naming it, and every stored type must read
 * back. Unknown and null types must become UNKNOWN, and no Ratio may be premium without a remote
 * list.
 */
package co.garrebex.base.data

import app.bookmark.BookmarkType
import co.garrebex.base.data.api.model.art.Input
import co.garrebex.base.data.api.model.art.TaskParam
import co.garrebex.base.data.bookmark.BookmarkTypeConverter
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import serialization.AppJson

/** The generation request and the stored models, through the app's own Json and converters. */
class RequestModelJsonTest {
    private val json = AppJson.json

    @Test
    fun generationRequestKeepsItsWireNamesAndDefaultsThroughARoundTrip() {
        val param = TaskParam(inputSpec = Input(style = "anime", prompt = "a red fox", aspectRatio = Ratio.R_4_3.apiParamValue()))
        val text = json.encodeToString(TaskParam.serializer(), param)

        // Parsed as raw JSON to check the snake_case names on the wire. display_freq and gen_type
        // were never set, so AppJson must also write default values.
        val spec = json.parseToJsonElement(text).jsonObject["input_spec"]!!.jsonObject
        assertEquals("a red fox", spec["prompt"]!!.jsonPrimitive.content)
        assertEquals("10", spec["display_freq"]!!.jsonPrimitive.content)
        assertEquals("NORMAL", spec["gen_type"]!!.jsonPrimitive.content)
        // The decoded request must equal the original field for field.
        assertEquals(param, json.decodeFromString(TaskParam.serializer(), text))
        // absent optional elements take the model's defaults
        val decoded = json.decodeFromString(Input.serializer(), """{"style":"s","prompt":"p","aspect_ratio":"1:1"}""")
        assertEquals(Input("s", "p", 10, "1:1", "NORMAL"), decoded)
    }

    @Test
    fun aRequestWithoutARequiredElementIsRefused() {
        val error = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(Input.serializer(), """{"style":"s","aspect_ratio":"1:1"}""")
        }
        // style and aspect_ratio are present, so prompt is the only field named.
        assertEquals(listOf("prompt"), error.missingFields)
    }

    @Test
    fun storedBookmarkTypesReadBackAndUnknownOnesFallBack() {
        val converter = BookmarkTypeConverter()
        for (type in BookmarkType.entries) {
            assertEquals(type, converter.convertToEntityProperty(converter.convertToDatabaseValue(type)))
        }
        assertEquals(BookmarkType.UNKNOWN, converter.convertToEntityProperty("NO_SUCH_TYPE"))
        // A null type is written as the UNKNOWN name, so null and unknown strings both read back
        // as UNKNOWN.
        assertEquals(BookmarkType.UNKNOWN.name, converter.convertToDatabaseValue(null))
    }

    @Test
    fun noRatioIsLockedWithoutARemoteList() {
        assertFalse(Ratio.entries.any { it.isPremium() })
    }
}
