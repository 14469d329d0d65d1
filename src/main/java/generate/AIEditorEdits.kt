package generate

import art.generate.ArtGenerateService
import art.generate.GenerateException
import art.generate.ServerError
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The generation service under the name the AI editor imports. */
typealias GenerateArtService = ArtGenerateService

/**
 * Restores (sharpens and repairs) the image [input] at [scale] times its size through the ML
 * server's AI editor, and writes the result to [output].
 */
suspend fun ArtGenerateService.restore(input: File, scale: Float, output: File, isPremium: Boolean = false) =
    edit(input, output, isPremium, ArtPromptDTO(artType = ArtType.AI_EDITOR, upscalingResize = scale, restoreResize = scale, featureType = "RESTORE"))

/** Upscales the image [input] by [scale] through the ML server's AI editor into [output]. */
suspend fun ArtGenerateService.upscale(input: File, scale: Float, output: File, isPremium: Boolean = false) =
    edit(input, output, isPremium, ArtPromptDTO(artType = ArtType.AI_EDITOR, upscalingResize = scale, featureType = "UPSCALE"))

/**
 * Generates [request] with [input] as its image and downloads the result into [output]. Throws
 * as [ArtGenerateService.generate] does, and a [GenerateException] when the server gave no image.
 */
private suspend fun ArtGenerateService.edit(input: File, output: File, isPremium: Boolean, request: ArtPromptDTO) {
    val result = generate(request.copy(inputImage = input.absolutePath), isPremium, null)
    if (!result.resultUrl.startsWith("http")) {
        throw GenerateException(ServerError("the AI editor gave no image"))
    }
    withContext(Dispatchers.IO) {
        try {
            URL(result.resultUrl).openStream().use { body -> output.outputStream().use { body.copyTo(it) } }
        } catch (e: IOException) {
            // A partly written file would pass for a result.
            output.delete()
            throw e
        }
    }
}
