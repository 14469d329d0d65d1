package app.ui.screens

import O0.call
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import co.garrebex.base.data.Ratio
import kotlinx.coroutines.CoroutineScope

/** The crop screen's body as the frame's content lambda (it gets the frame's padding); see [CropBody]. */
class CropContent(
    private val isPremium: Boolean,
    private val selectedRatio: MutableState<Ratio>,
    private val sourceImage: MutableState<ImageBitmap?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val navController: NavController,
    private val cropArgument: CropArgument,
    private val cropSettings: MutableState<r6.c_2>,
    private val isProcessing: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val cropProperties: r6.c_2
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).call {
            CropBody(
                padding as PaddingValues, isPremium, selectedRatio, sourceImage, scope, context, navController,
                cropArgument, cropSettings.value, isProcessing, showDialog, isLoading.value
            )
        }
        return Unit
    }
}
