package co.garrebex.base.ui.features.face_swap.builder

import app.ui.imagetoimage.Action
import android.net.Uri
import co.garrebex.base.data.ArtPromptDTO

/**
 * image is a file or content Uri; onDone receives null when the face is rejected.
 */
data class AddFaceUri(
    val image: Uri,
    val onDone: (ArtPromptDTO?) -> Unit
) : ArtSubmitGenerate(), Action
