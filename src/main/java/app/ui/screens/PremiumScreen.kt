/*
 * Shows the crop screen for a navigation argument. It reads the premium flag from the view model,
 * keeps per-screen state in remembered holders and starts an image load keyed on the argument. The
 * crop properties are built once and copied into a mutable setting. Every holder is handed to the
 * top bar and content lambdas of ScreenScaffold, which read and write them.
 */
package app.ui.screens

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel

import co.garrebex.base.data.Ratio
import co.garrebex.base.ui.global.AppPremiumViewModel

import app.tasks.SuspendTask


import scaffold.ScreenScaffold


/** Crop screen for [cropArgument]; the top bar and body are [TopBarContent] and [CropContent]. */
@Composable
fun PremiumScreen(
    navController: NavHostController,
    cropArgument: CropArgument,
    model: AppPremiumViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsState recomposes this screen whenever storekitState emits, and only isPremium is
    // kept from each value.
    val isPremium = model.storekitState.collectAsState().value.isPremium
    // These holders survive recomposition, and the load task receives sourceImage and isLoading,
    // so the content sees what the load writes.
    val isProcessing = remember { mutableStateOf(false) }
    val sourceImage = remember { mutableStateOf<ImageBitmap?>(null) }
    val isLoading = remember { mutableStateOf(true) }

    // Restarted whenever the argument's URI changes
    val loadImage = remember(cropArgument, context) {
        SuspendTask(cropArgument, context, sourceImage, isLoading, null, 1)
    }
    LaunchedEffect(cropArgument.uriString, loadImage)

    val selectedRatio = remember { mutableStateOf(Ratio.R_ORIGINAL) }
    // Inside the density scope, 30 is taken as pixels and converted to dp, so with density 3.0 the
    // handle size is 10.0.
    val handleSize = with(LocalDensity.current) { 30.toDp().value }

    // remember has no keys here, so these properties keep the first handleSize for the whole
    // composition, even if the density later changes.
    val cropProperties = remember {
        val outlineType = q6.b_2.Rect
        val outline = q6.c_2()
        val outlineProperty = r6.b_2(outline)
        val minDimension = IntSize(300, 300)
        r6.c_2(
            r6.f_2.Dynamic, handleSize, x1.i_2.b, outlineProperty, q6.a_2.b, 0.99f, true, false, false, true,
            10.0f, true, null, minDimension
        )
    }
    // Starts from cropProperties, and the untouched original is also passed to the content.
    val cropSettings = remember { mutableStateOf(cropProperties) }
    val showDialog = remember { mutableStateOf(false) }

    ScreenScaffold(
        topBar = rememberComposableLambda(-851490001, true, TopBarContent(navController, 1)),
        content = rememberComposableLambda(
            1113085089,
            true,
            CropContent(
                isPremium, selectedRatio, sourceImage, scope, context, navController, cropArgument, cropSettings,
                isProcessing, showDialog, isLoading, cropProperties
            )
        )
    )
}
