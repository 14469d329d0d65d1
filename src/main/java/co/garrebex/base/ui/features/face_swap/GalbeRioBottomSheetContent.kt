/*
 * Builds the body of a modal bottom sheet as one column: an optional drag handle, a header box,
 * then a row of option buttons. The header shows either caller-supplied content or a close icon,
 * with a centered title drawn over it. The close icon hides the sheet by launching the suspending
 * `sheetState.hide()` in the caller's coroutine scope. The info and continue callbacks are not run
 * here; they are passed straight to `GalbeRioSheetOption`.
 */
package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import icons.AppIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors
import theme.appTypography

/**
 * The hide path only works while `coroutineScope` is active, so the caller should pass a scope
 * that lives as long as the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun GalbeRioBottomSheetContent(
    showHandle: Boolean,
    content: (@Composable BoxScope.() -> Unit)?,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    showHint: Boolean,
    onInfoClick: () -> Unit,
    onContinue: () -> Unit
) {
    // `navigationBarsPadding` lifts the whole column, including the action row, above the system
    // navigation bar.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When false, the handle is left out and the header becomes the first child, keeping its
        // own 8dp top padding.
        if (showHandle) {
            // Drag handle
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(32.dp)
                    .height(5.dp)
                    .background(Color(0xFFD9D9D9), RoundedCornerShape(100))
            )
        }

        // The icon or content sits at the Box's default top-start position, and the title is
        // centered in the same Box, so wide content can overlap the title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 4.dp)
        ) {
            // Supplied content fully replaces the close icon, so the sheet then has no built-in
            // dismiss control in the header.
            if (content != null) {
                content()
            } else {
                // Remembered so the same source survives recomposition; combined with `indication
                // = null`, taps on the icon show no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The 16dp padding is applied after `clickable`, so it widens the tap target: 24dp
                // icon plus 16dp on each side gives 56dp.
                AppIcon.Icon(
                    AppIcon.Close,
                    Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { coroutineScope.launch { sheetState.hide() } }
                        )
                        .padding(16.dp),
                    24.dp,
                    tint = AppColors.iconTint
                )
            }

            // The title uses the same `continue_text` string as the continue option below.
            Text(
                text = stringResource(R.string.continue_text),
                modifier = Modifier.align(Alignment.Center),
                style = appTypography().title.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        // The options are spaced 16dp apart, and the row keeps 16dp padding on all sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // When `showHint` is false, only the continue option appears in the row.
            if (showHint) {
                GalbeRioSheetOption(
                    AppIcon.Hint,
                    stringResource(id = R.string.furn_quality_tips),
                    onInfoClick
                )
            }

            // The continue option is always present and is the last item in the row.
            GalbeRioSheetOption(
                AppIcon.Continue,
                stringResource(R.string.continue_text),
                onContinue
            )
        }
    }
}
