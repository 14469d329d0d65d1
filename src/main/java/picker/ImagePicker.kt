package picker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Opens the system picker for one image. [onImagePicked] gets the image's Uri, or null when the
 * user backed out. The returned function opens the picker.
 */
@Composable
fun rememberImagePicker(onImagePicked: (Uri?) -> Unit): () -> Unit {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onImagePicked(uri)
    }
    return remember(launcher) { { launcher.launch("image/*") } }
}
