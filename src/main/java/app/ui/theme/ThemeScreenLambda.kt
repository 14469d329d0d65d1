/*
 * Holds composable bodies that ThemeScreenLambda picks by caseIndex: the theme mode card, app
 * content under a back-press dispatcher, a remove-ads purchase page, and a gesture modifier chain.
 * Each case recovers its three captured values and the call argument through unchecked casts. A
 * caller must therefore pass values in exactly the order and types that case expects, or a
 * ClassCastException is thrown during composition. Cases 0 to 2 emit UI and yield Unit, while the
 * last case returns a Modifier, which is why invoke is typed Any.
 */
package app.ui.theme

import androidx.compose.material.DrawerState
import co.garrebex.base.R
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import backhandler.LocalBackPressedDispatcher
import co.garrebex.base.AppThemeViewModel
import co.garrebex.base.MainActivity
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel
import gesture.LimitMode
import kotlinx.coroutines.CoroutineScope
import products.ProductList
import style.AppTheme
import style.ThemeMode
import style.appTypography
import transform.TransformState

// Composable bodies shared by several screens, chosen by caseIndex.
internal class ThemeScreenLambda(
    private val caseIndex: Int,
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
) {
    /**
     * p1 is the per-call argument: padding for cases 0 to 2 and a base Modifier for the last case.
     * Any caseIndex other than 0, 1 or 2 falls into the gesture case.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> run {
                // Generic element types are erased, so this cast checks only that the value is a
                // List; a wrong element type would fail later, where an element is used.
                val modes = capturedA as List<ThemeMode>
                val selectedTheme = capturedB as ThemeMode
                val viewModel = capturedC as AppThemeViewModel
                val innerPadding = p1 as PaddingValues
                Box(
                    t0.c_2.m(
                        Modifier
                            .padding(innerPadding)
                            .fillMaxSize()
                    ),
                ) {
                    Column(
                        Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp)
                            .background(AppTheme.carbon_space, RoundedCornerShape(16.dp))
                            .border(1.5.dp, AppTheme.outline.copy(alpha = 0.56f), RoundedCornerShape(16.dp))
                            .clip(RoundedCornerShape(16.dp)),
                    ) {
                        // map is used only for its side effect of emitting rows; the resulting
                        // list is discarded. For [Light, Dark, System], indexOf gives 0, 1 and 2
                        // against size minus one, which is 2, so only System is not highlighted.
                        // Duplicate modes would all share the first index.
                        modes.map { mode ->
                            themeModeSelector(
                                themeMode = mode,
                                selected = selectedTheme == mode,
                                highlighted = modes.indexOf(mode) != modes.size - 1,
                                onSelected = {
                                    viewModel.setMode(mode)
                                },
                            )
                        }
                    }
                }
            }

            1 -> run {
                // The value must be a MainActivity, because its onBackPressedDispatcher is read
                // below.
                val context = capturedA as MainActivity
                val onToggleDrawer = capturedB as DrawerState
                val scope = capturedC as CoroutineScope
                val padding = p1 as PaddingValues
                // Composables inside AppContent that read LocalBackPressedDispatcher receive the
                // activity's dispatcher.
                CompositionLocalProvider(
                    LocalBackPressedDispatcher provides context.onBackPressedDispatcher,
                ) {
                    AppContent(onToggleDrawer, scope)
                }
            }

            2 -> run {
                val products = capturedA as List<*>
                val viewModel = capturedB as RemoveAdsViewModel
                val context = capturedC as Activity
                val innerPadding = p1 as PaddingValues
                Column(
                    Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.remove_ads_title),
                        style = appTypography().title.copy(fontSize = 28.sp, fontWeight = FontWeight.ExtraBold),
                    )
                    Text(
                        text = stringResource(R.string.remove_ads_message),
                        style = appTypography().body.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
                    )
                    // Each selection from ProductList calls purchase with the activity and the
                    // item that ProductList hands back.
                    ProductList(products) { viewModel.purchase(context, it) }
                }
            }

            else -> run {
                val state = capturedA as TransformState
                val keys = capturedB as Array<Any?>
                val onGesture = capturedC as (Any?) -> Unit
                val modifier = p1 as Modifier
                // Keyed on state, prepare runs once for each state instance. It runs again if a
                // different state object arrives, and it is cancelled when this leaves
                // composition.
                LaunchedEffect(state) { state.prepare() }
                // One composition-bound scope is shared by the drag, transform and tap detectors.
                val gestureScope = rememberCoroutineScope()
                // The limit mode is kept in remembered state, so it survives recomposition and the
                // drag detector sees one shared value. It starts at LimitMode.Min.
                val limitMode = remember { mutableStateOf(LimitMode.Min) }
                // Each detector is keyed on the spread keys, so changing any key restarts all
                // three detectors.
                val transformInput = Modifier.pointerInput(*keys) { detectTransform(state, gestureScope) }
                val dragInput = Modifier.pointerInput(*keys) { detectDrag(gestureScope, onGesture, state, limitMode) }
                val tapInput = Modifier.pointerInput(*keys) { detectTaps(gestureScope, state) }
                // applyTo receives the GraphicsLayerScope each time the layer block runs.
                val layer = Modifier.graphicsLayer { state.applyTo(this) }
                // The caller's modifier comes first, so its size and placement apply outside the
                // gesture chain. clipToBounds sits ahead of the graphics layer, so transformed
                // content is cut at this node's bounds.
                modifier.then(
                    Modifier.clipToBounds()
                        .then(dragInput)
                        .then(transformInput)
                        .then(tapInput)
                        .then(layer)
                )
            }
        }
    }
}
