/*
 * Draws a bottom sheet's content as a callable composable: a top area, then the caller's body in a
 * column, with an optional control overlaid on the top-start corner. isLarge picks the top area:
 * false gives a small translucent drag handle, while true gives a 16dp gap plus a close button, or
 * contentOverride in its place when one is supplied. isExpanded caps the width at 95% and lets the
 * body fill the remaining height. The close button hides dismissState by launching on the given
 * scope, because hide is a suspend call.
 */
package app.art.ui

import Uc.AppIcon
import X5.Pill
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.h2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalSheetContent(
    val isExpanded: Boolean,
    val isLarge: Boolean,
    val contentOverride: (@Composable () -> Unit)?,
    val scope: CoroutineScope,
    val dismissState: ModalBottomSheetState,
    val bodyContent: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // When not expanded, the plain Modifier lets the Box wrap its content's width.
        val fillMaxWidth = if (isExpanded) Modifier.fillMaxWidth(0.95f) else Modifier
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = fillMaxWidth,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier,
            ) {
                // drag handle
                if (!isLarge) {
                    VerticalSpacer(8.dp)
                    Box(
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .size(width = 32.dp, height = 5.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                color = Pill.color().copy(alpha = 0.5f)
                            )
                    )
                }
                else {
                    VerticalSpacer(16.dp)
                }
                // body
                if (isExpanded) {
                    // weight comes from the inner Column's scope, not from the columnScope
                    // argument, so the body takes the column's leftover height; when not expanded,
                    // the body is measured at its own size.
                    Box(modifier = Modifier.fillMaxSize().weight(1f)) {
                        bodyContent()
                    }
                }
                else {
                    bodyContent()
                }
            }
            // Declared after the Column, so it is drawn above the column's top-start corner
            // instead of pushing the body down.
            if (isLarge) {
                if (contentOverride == null) {
                    val buttonModifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                    // Keyed on scope and dismissState, so recomposition reuses one click lambda
                    // until either of them changes.
                    val onClose: () -> Unit = remember(scope, dismissState) {
                        { scope.launch { dismissState.hide() } }
                    }
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = h2_2.g(3, onClose, buttonModifier, false),
                    ) {
                        AppIcon.Draw(AppIcon.Close, size = 28.dp, tint = Pill.color())
                    }
                }
                else {
                    contentOverride.invoke()
                }
            }
        }
    }
}
