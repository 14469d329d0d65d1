package components

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import O0.call
import O0.content
import co.garrebex.base.ui.features.face_swap.builder.AddFaceUri
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The face-swap result screen's small actions and helpers (s8/a_2.kt's GalbeRioResultScreen,
// moved to AbstractEncoder), written from what the screen hands them.

/**
 * Closes what [state] holds open: the toast's message ([kind] 24) becomes empty, the delete
 * dialog's index (26) -1, a dialog's flag (25, 27, 28) false.
 */
class ResetStateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            24 -> ""
            26 -> -1
            else -> false
        }
    }
}

/** A photo picked from the gallery ([kind] 11): its faces are added to the result's faces. */
class ResultCallback(private val viewModel: GalbeRioResultViewModel, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) viewModel.handleAction(AddFaceUri(uri) {})
    }
}

/** A photo taken with the camera and allowed by its check ([kind] 20): as [ResultCallback]. */
class CameraResultAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val viewModel: GalbeRioResultViewModel,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) viewModel.handleAction(AddFaceUri(uri) {})
    }
}

/** Keyed on whether the download sheet is open ([kind] 9): a half-open sheet opens fully. */
@OptIn(ExperimentalMaterialApi::class)
class SheetEffect(
    private val sheetState: ModalBottomSheetState,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sheetState.currentValue == ModalBottomSheetValue.HalfExpanded) sheetState.show()
    }
}

/**
 * Compose helpers as the face-swap result and the Discover section call them, with the composer
 * passed by hand.
 */
object ComposeUtils {
    /** Empty vertical space [height] dp tall ([app.art.ui.VerticalSpacer]). */
    @JvmStatic
    fun VerticalSpace(height: Float, composer: Composer, changed: Int, defaults: Int) =
        app.art.ui.VerticalSpacer(height, composer, changed, defaults)

    /**
     * Coil's request for [url] in the current context (built by the caller), at the picture's own
     * size: the painter loads it at once, drawn or not, and a save gets the whole picture.
     */
    @JvmStatic
    fun imageRequest(url: String, composer: Composer): ImageRequest.Builder =
        composer.call { ImageRequest.Builder(LocalContext.current).data(url).size(Size.ORIGINAL) }

    /**
     * A modal bottom sheet over the screen with [sheetContent] (a compiled ColumnScope lambda);
     * the shrunk call's other arguments are the sheet's defaults.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun BottomSheetLayout(
        modifier: Modifier?,
        sheetState: ModalBottomSheetState,
        shape: Any?,
        gesturesEnabled: Boolean,
        elevation: Long,
        backgroundColor: Long,
        contentColor: Long,
        a: Boolean,
        b: Boolean,
        scrimColor: Any?,
        sheetContent: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call {
            ModalBottomSheetLayout(
                sheetContent = { currentComposer.content(sheetContent, this as ColumnScope) },
                modifier = modifier ?: Modifier,
                sheetState = sheetState,
            ) {}
        }
    }
}
