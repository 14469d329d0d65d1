package app.art.repository

import android.util.Size
import app.media.BitmapUtils
import media.FileNameUtils
import model.FaceSwapRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Loads the request's image, resizes it with a 1080x1080 size, writes it to a file and uploads
 * it as a multipart part. Returns the url from the response, or an empty string when the file
 * could not be prepared or the response has no url.
 */
internal class ImageUploadTask (
    private val request: FaceSwapRequest,
    private val uploader: ArtGenerateState
) {

    suspend fun upload(): String {
        val imageType = FileNameUtils.extensionOf(request.mimeType)
        val uriString = request.uri.toString()
        val fileName = FileNameUtils.nameOf(uriString)

        // If load, resize or writeToFile returns null, upload ends with an empty string and makes
        // no network call.
        val servicedImageUri = BitmapUtils.load(uploader.context, request.uri)
            ?.let { BitmapUtils.resize(it, Size(1080, 1080)) }
            ?.let {
                BitmapUtils.writeToFile(
                    bitmap = it,
                    context = uploader.context,
                    fileName = fileName
                )
            }
            ?: return ""
        val fileRequestBody = servicedImageUri.asRequestBody(request.mimeType.toMediaTypeOrNull())
        // The file name is "image." followed by the extension taken from the request's mime type.
        val imagePart = MultipartBody.Part.createFormData(
            "file",
            "image.$imageType",
            fileRequestBody
        )
        val oneImageResponse = uploader.imageApi.uploadFile(imagePart)
        // Missing data or a missing url both give an empty string.
        return oneImageResponse.data?.url ?: ""
    }
}
