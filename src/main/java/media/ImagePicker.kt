package media

import android.net.Uri
import androidx.compose.runtime.Composable

/**
 * Opens the system picker for one image; [onImagePicked] is called only when an image was picked.
 * The returned function opens the picker.
 */
@Composable
fun rememberImagePicker(onImagePicked: (Uri) -> Unit): () -> Unit =
    picker.rememberImagePicker { uri -> if (uri != null) onImagePicked(uri) }
