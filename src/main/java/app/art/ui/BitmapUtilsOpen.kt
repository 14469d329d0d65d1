package app.art.ui

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import app.media.BitmapUtils

/** Opens the gallery on the device's pictures, where saved results go. */
fun BitmapUtils.open(context: Context) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
