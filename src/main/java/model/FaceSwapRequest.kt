package model

import android.net.Uri

/** A picked image for face swap: where it is ([uri], and its file [path] when known) and its type. */
data class FaceSwapRequest(
    val uri: Uri,
    val mimeType: String,
    val path: String? = null,
)
