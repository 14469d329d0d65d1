/*
 * Turns an ArtPromptDTO into an ML server generation job and waits for its result URL. generateArt
 * first resolves the input image. A ready uploaded URL or a remote http(s) link is used as is. A
 * local file or content URI is uploaded, either read as it is or, at 1.5 MB or more, recompressed
 * into a temp JPEG. It then builds multipart text parts whose set depends on the art type, starts
 * the job, waits ten seconds and hands the task id to pollTaskResult. pollTaskResult polls
 * recursively until the task finishes, fails or runs out of tries, posting a webhook message at
 * the 24th poll. Remote config supplies the priority, the retry limit and the webhook URL.
 */
package app.art.repository

import retrofit2.HttpException
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns

import androidx.core.net.toFile

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.Server
import co.garrebex.base.data.Similarity
import co.garrebex.base.data.api.model.art.ml.AIEditorMore
import co.garrebex.base.data.api.model.art.ml.ArtMores
import co.garrebex.base.data.api.model.art.ml.GalbeRioMore
import co.garrebex.base.data.api.model.art.ml.TaskStatus

import generate.ArtGenerateState
import generate.ErrorState
import art.generate.GenerateException
import art.generate.GenerateResult
import art.generate.ServerError

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashMap

import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import media.getFileSize
import app.media.loadOrientedBitmap
import app.network.MlArtApi

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import remoteconfig.getFirebaseRemoteConfig
import app.startup.StartupFlows
import webhook.WebhookNotifier

/**
 * Holds no mutable state: context gives the content resolver and cache dir for image handling, api
 * reaches the ML server, and webhookConfig's json and client are used only for the stalled-task
 * report in pollTaskResult.
 */
class MLArtRepository(
    private val context: Context,
    private val api: MlArtApi,
    private val webhookConfig: WebhookNotifier
) {
    /**
     * The returned GenerateResult grows in stages: only the prompt when the upload gives no URL or
     * a face swap lacks an image, then the server's task id, then resultUrl. isPrivate is sent as
     * isUserPremium in whichever mores payload gets built.
     */
    suspend fun generateArt(artPromptDTO: ArtPromptDTO, isPrivate: Boolean): GenerateResult {
        // The same priority goes into each mores payload built below.
        val priority = getFirebaseRemoteConfig().getLong("user_priority").toInt()
        var generateResult = GenerateResult(artPromptDTO, server = Server.ML)
        // The sources are checked in order: a non-empty uploadedInputImage is reused, a null
        // inputImage means no image (empty string), and anything else is resolved below to a URL.
        // An empty string later suppresses the sources part and stops a face swap.
        var uploadedInputImage =
            if (!artPromptDTO.uploadedInputImage.isNullOrEmpty()) artPromptDTO.uploadedInputImage!!
            else if (artPromptDTO.inputImage == null) ""
            else {
                var uri = Uri.parse(artPromptDTO.inputImage)
                // A bare path has no scheme, so it is wrapped as a file URI and then takes the
                // local-upload branch with scheme "file".
                if (uri.scheme.isNullOrEmpty()) {
                    uri = Uri.fromFile(java.io.File(artPromptDTO.inputImage!!))
                }
                // Only http and https count as already reachable by the server; file and content
                // URIs are uploaded.
                if (uri.scheme != "http" && uri.scheme != "https") {
                    //local image, upload it first
                    val size = getFileSize(context, uri)
                    // This is 1.5 × 1024 × 1024 bytes; the size check below picks between sending
                    // the bytes unchanged and recompressing.
                    val maxFileSize: Long = 1572864L // 1.5MB
                    val requestFile: RequestBody
                    val fileName: String
                    // Set only in the recompression branch, so that the finally block after the
                    // upload deletes just the temp JPEG.
                    var tempFile: File? = null

                    if (size < maxFileSize) {
                        // The display name is read only to borrow its extension, because the
                        // uploaded name is always a fresh timestamp.
                        val cursor: Cursor? =
                            context.contentResolver.query(uri, null, null, null, null)
                        var originalFileName = ""
                        cursor?.use {
                            if (it.moveToFirst()) {
                                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (nameIndex != -1) {
                                    originalFileName = it.getString(nameIndex)
                                }
                            }
                        }
                        // Takes the text after the last dot, for example "photo.png" gives "png".
                        // With no display name, the fallback "<millis>.jpg" gives "jpg", and a
                        // name without a dot is used whole.
                        val ext = originalFileName.ifEmpty {
                            "${System.currentTimeMillis()}.jpg"
                        }.split(".").lastOrNull() ?: "jpg"
                        fileName = "${System.currentTimeMillis()}.$ext"
                        // Only content URIs are opened as streams. A file URI leaves inputStream
                        // null and is read straight from disk below, and any other scheme yields
                        // no body.
                        val inputStream = if (uri.scheme == "content") {
                            try {
                                context.contentResolver.openInputStream(uri)
                            } catch (e: Exception) {
                                null
                            }
                        } else null
                        requestFile = run {
                            if (inputStream == null) {
                                when (uri.scheme) {
                                    "file" -> {
                                        val file = uri.toFile()
                                        // The media type is built from the extension, such as
                                        // image/png.
                                        file.asRequestBody("image/$ext".toMediaType())
                                    }

                                    else -> null
                                }
                            } else {
                                //the file is content
                                val type = try {
                                    // The resolver's MIME type labels the body. When it is
                                    // missing, the stream is closed and the null result leads to
                                    // the "can't read input image" exception.
                                    context.contentResolver.getType(uri)?.toMediaTypeOrNull()
                                } catch (e: Exception) {
                                    null
                                }
                                if (type == null) {
                                    inputStream.close()
                                    null
                                } else {
                                    try {
                                        // The body covers the first size bytes of the stream, with
                                        // size from getFileSize. A read failure is logged and
                                        // gives null, and the stream is closed either way.
                                        val size = getFileSize(context, uri).toInt()
                                        val bytes =
                                            inputStream.readBytes().toRequestBody(type, 0, size)
                                        bytes
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    } finally {
                                        inputStream.close()
                                    }
                                }
                            }
                        }
                            ?: throw GenerateException(error = ErrorState(message = "can't read input image"))
                    } else {
                        // The starting quality shrinks with file size, using integer division
                        // before toFloat, and is then held at 70 or more. For example, 2,000,000
                        // bytes gives 157286400 / 2000000 = 78, while 3,000,000 bytes gives 52,
                        // which is raised to 70.
                        val f = (100 * maxFileSize / size).toFloat()
                        val compressQuality = kotlin.math.max(f, 70f).toInt()
                        // loadOrientedBitmap may return null, which is reported as an invalid
                        // image.
                        val bitmap = loadOrientedBitmap(context, uri)
                            ?: throw GenerateException(error = ErrorState(message = "invalid image"))
                        // The temp file lives in the cache dir and is deleted after the upload,
                        // whether the upload returns or throws.
                        val file: File = File.createTempFile(
                            "temp_file_", // Prefix
                            ".jpg", // Suffix
                            context.cacheDir // Directory
                        )
                        var outputStream = ByteArrayOutputStream()

                        // This first pass at the chosen quality serves to measure the size against
                        // the limit.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream)
                        //Reduce to 1.5MB
                        if (outputStream.toByteArray().size > maxFileSize) {
                            // Calculate scale factor
                            val scaleFactor =
                                Math.sqrt(maxFileSize.toDouble() / outputStream.size())
                            // Byte size tracks area, so each side is scaled by the square root of
                            // limit over size. A 3,145,728-byte JPEG gives sqrt(0.5) ≈ 0.707,
                            // turning 4000×3000 into 2828×2121. Each side stays at least 300
                            // pixels.
                            val newWidth = (bitmap.width * scaleFactor).toInt().coerceAtLeast(300)
                            val newHeight = (bitmap.height * scaleFactor).toInt().coerceAtLeast(300)
                            val scaledBitmap =
                                Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                            outputStream.reset()
                            scaledBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                compressQuality,
                                outputStream
                            )
                            var quality = compressQuality
                            // Lowers quality in steps of 5 until the output fits or quality
                            // reaches 50. From 70 that is at most four more passes (65, 60, 55,
                            // 50), so the output may still exceed the limit.
                            while (outputStream.size() > maxFileSize && quality > 50) {
                                quality -= 5
                                outputStream.reset()
                                scaledBitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    quality,
                                    outputStream
                                )
                            }
                            // Only the scaled copy is recycled here.
                            scaledBitmap.recycle()
                        } else {
                            // Re-encodes the unscaled bitmap at the same quality, giving the bytes
                            // that are written to the temp file.
                            outputStream.reset()
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                compressQuality,
                                outputStream
                            )
                        }
                        FileOutputStream(file).use { fos ->
                            fos.write(outputStream.toByteArray())
                        }
                        fileName = file.name
                        tempFile = file
                        // The body is the temp file with no media type, and the part is named
                        // after the temp file.
                        requestFile = file.asRequestBody(null)
                    }
                    // The form field "file" carries the chosen name and body.
                    val m = MultipartBody.Part.createFormData(
                        "file",
                        fileName,
                        requestFile
                    )
                    Eg.a_2.a.n("i")
                    requestFile.contentLength()
                    A.d_2.d()
                    val response = try {
                        // An HTTP error here becomes a ServerError GenerateException, raised after
                        // the temp file is removed.
                        serverCall { api.uploadFile(m) }
                    } finally {
                        tempFile?.delete()
                    }
                    // Without a URL in the answer, the result is returned holding only the prompt,
                    // and no job is started.
                    response.data?.url ?: return generateResult
                } else {
                    artPromptDTO.inputImage!!
                }
            }
        // The returned prompt's inputImage now points at the uploaded copy; passed in again, an
        // http(s) value there is used as is.
        generateResult = generateResult.copy(
            promptDTO = generateResult.promptDTO.copy(
                inputImage = uploadedInputImage
            )
        )
        val prompt = (artPromptDTO.prompt)

        // A LinkedHashMap keeps insertion order, so the parts are iterated in the order they are
        // added.
        val partMap: LinkedHashMap<String, RequestBody> = LinkedHashMap()
        if (uploadedInputImage.isNotEmpty())
            partMap["sources"] =
                uploadedInputImage.toRequestBody("text/plain".toMediaType())
        // A face swap sends only sources and mores: no prompt, model or size.
        if (artPromptDTO.artType == ArtType.FACE_SWAP) {
            if (uploadedInputImage.isEmpty()) return generateResult
            if (artPromptDTO.targetGalbeRioImageUrl.isNullOrEmpty()) return generateResult
            val faceCount = artPromptDTO.faceCount
            if (faceCount != null && faceCount > 0) {
                // Pairs face i of the source with face i of the target, so faceCount 3 gives [0,
                // 1, 2] for both lists. A null or zero count sends no mores part.
                val ids =
                    (0..< faceCount).toList()
                val mores = GalbeRioMore(
                    targetImage = artPromptDTO.targetGalbeRioImageUrl,
                    priority = priority,
                    sourceFacesIndex = ids, targetFacesIndex = ids,
                    isUserPremium = isPrivate
                )
                val moreBody = StartupFlows.flow.encodeToString(GalbeRioMore.serializer(), mores)
                partMap["mores"] =
                    moreBody.toRequestBody("text/plain".toMediaType())
            }
        } else if (artPromptDTO.artType != ArtType.AI_EDITOR) {
            // A null style sends no model or mores, but prompt, width and height are still sent.
            artPromptDTO.style?.let { model ->
                partMap["model"] =
                    (model.name)
                        .toRequestBody("text/plain".toMediaType())
                var mores = ArtMores(
                    sdModelCheckpoint = model.sdModelCheckpoint,
                    isUserPremium = isPrivate,
                    priority = priority
                )
                // Similarity picks which of the style's three denoising strengths is sent.
                mores = when (artPromptDTO.similarity) {
                    Similarity.WEAK -> {
                        mores.copy(denoisingStrength = model.denoisingStrengthWeak)
                    }

                    Similarity.NORMAL -> {
                        mores.copy(denoisingStrength = model.denoisingStrengthNormal)
                    }

                    Similarity.STRONG -> {
                        mores.copy(denoisingStrength = model.denoisingStrengthStrong)
                    }
                }
                val moreBody = StartupFlows.flow.encodeToString(ArtMores.serializer(), mores)

                partMap["mores"] =
                    (moreBody)
                        .toRequestBody("text/plain".toMediaType())
            }
            partMap["prompt"] = prompt.toRequestBody("text/plain".toMediaType())
            // R_ORIGINAL keeps the input image's own dimensions; every other ratio uses its sample
            // width and height.
            partMap["width"] =
                (if (artPromptDTO.ratio == Ratio.R_ORIGINAL) artPromptDTO.inputImageWidth.toString()
                else artPromptDTO.ratio.sampleWidth().toString()).toRequestBody("text/plain".toMediaType())
            partMap["height"] =
                (if (artPromptDTO.ratio == Ratio.R_ORIGINAL) artPromptDTO.inputImageHeight.toString()
                else artPromptDTO.ratio.sampleHeight().toString()).toRequestBody("text/plain".toMediaType())
        } else {
            // The AI editor sends a size only when both dimensions are known and a prompt only
            // when it is non-empty. It always sends a mores payload with the mask and feature
            // settings.
            if (artPromptDTO.width != null && artPromptDTO.height != null) {
                partMap["width"] = (artPromptDTO.width.toString()).toRequestBody("text/plain".toMediaType())
                partMap["height"] = (artPromptDTO.height.toString()).toRequestBody("text/plain".toMediaType())
            }
            //prompt
            if (prompt.length > 0) {
                partMap["prompt"] = prompt.toRequestBody("text/plain".toMediaType())
            }
            val moreBody = StartupFlows.flow.encodeToString(
                AIEditorMore.serializer(),
                AIEditorMore(
                    isUserPremium = isPrivate,
                    priority = priority,
                    upscalingResize = artPromptDTO.upscalingResize,
                    featureType = artPromptDTO.featureType,
                    targetRatio = artPromptDTO.expandTargetRatio,
                    mask = artPromptDTO.paintingBase64
                )
            )
            partMap["mores"] =
                (moreBody)
                    .toRequestBody("text/plain".toMediaType())
        }
        // The response's id identifies the task polled below; a missing id returns the result
        // without an id or URL.
        val response = serverCall { api.generate(partMap) }
        val id = response.data?.id ?: return generateResult
        var result = generateResult.copy(id = id)
        val config = getFirebaseRemoteConfig()
        // max_art_generate_retry caps the total number of polls, counting from 1.
        val count = config.getLong("max_art_generate_retry")
        val generateResultUrl = try {
            // Ten-second wait before the first poll.
            delay(10000)
            pollTaskResult(taskId = id, count = 1, maxCount = count)
        } catch (e: HttpException) {
            e.printStackTrace()
            ""
        }
        return result.copy(
            resultUrl = generateResultUrl
        )
    }

    /**
     * Polls one task, recursing with count + 1 after each wait. It returns the result when
     * finished and "" when the answer has no data or the finished task has no result. It throws
     * when the retries run out or the status is unknown. For example, maxCount 30 with a task
     * stuck IN_PROGRESS gives 30 polls and 29 three-second waits before the ArtGenerateState
     * exception.
     */
    suspend fun pollTaskResult(
        taskId: String,
        count: Int,
        maxCount: Long,
    ): String {
        val taskResponse = api.getTask(taskId = taskId)
        val taskData = taskResponse.data ?: return ""
        if (taskData.status == TaskStatus.FINISHED.status) {
            return taskData.result ?: ""
        } else if (taskData.status == TaskStatus.TO_DO.status || taskData.status == TaskStatus.IN_PROGRESS.status) {
            // A count equal to maxCount throws, so maxCount 1 allows a single poll.
            if (count < maxCount) {
                // Report a task that is still pending after 24 polls to the webhook
                if (count == 24) {
                    // Reached only when maxCount is above 24, and only once per task, since count
                    // passes 24 a single time.
                    val config = getFirebaseRemoteConfig()
                    val url = config.getString("webhook_url")
                    val message =
                        "[AI ART] [Android] [TaskMaxRetryReach] message: can't get task result: ```$taskId```"
                    val body = emptyMap<String, String>().toMutableMap()
                    body["text"] = message
                    // The body is a JSON object with one text field, such as {"text":"[AI ART]
                    // ..."}.
                    val json = webhookConfig.json.encodeToString(
                        MapSerializer(String.serializer(), String.serializer()),
                        body
                    )
                    val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val builder = Request.Builder()
                    builder.url(url)
                    builder.addHeader("Content-type", "application/json")
                    builder.method("POST", requestBody)
                    val request = builder.build()
                    // The webhook response is closed without being read.
                    webhookConfig.client.newCall(request).execute().close()
                    Eg.a_2.a.n("WebhookNotifier")
                    A.d_2.d()
                }
                // Queued tasks wait 5 seconds between polls, running ones 3 seconds.
                delay(if (taskData.status == TaskStatus.TO_DO.status) 5000L else 3000L)
                return pollTaskResult(taskId, count + 1, maxCount)
            } else {
                // Once the retries are exhausted, the message carries the task id.
                throw GenerateException(
                    error = ArtGenerateState(
                        message = "can't get task result: ```$taskId```"
                    )
                )
            }
        } else {
            // Any status other than finished, queued or running ends here, with an ErrorState that
            // has no message.
            throw GenerateException(
                error = ErrorState(message = null)
            )
        }
    }

    /**
     * Runs one call to the ML server. An error answer (which MLAuthInterceptor also gives for a
     * request it could not send) becomes [ServerError], the failure after which the caller tries
     * another style or server.
     */
    private suspend fun <T> serverCall(call: suspend () -> T): T =
        try {
            call()
        } catch (e: HttpException) {
            // For example, a 503 answer becomes "HTTP 503: " followed by the response message.
            throw GenerateException(ServerError("HTTP ${e.code()}: ${e.message()}"))
        }
}
