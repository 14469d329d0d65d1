package app.art.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.h2_2

/**
 * Clickable pill: padded, filled and bordered box showing either [text] or [iconContent].
 * Rendered at reduced opacity when [onColor] is false.
 */
@Composable
fun hintRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    shape: Shape = RoundedCornerShape(100),
    containerColor: Color = AppColors.ButtonBackground,
    borderColor: Color = AppColors.ButtonBorder,
    onColor: Boolean = true,
    hasIcon: Boolean = false,
    text: String = "",
    onClick: (() -> Unit)?,
    iconContent: @Composable () -> Unit = {},
) {
    // Keyed on [onClick], so the wrapper lambda is rebuilt only when the callback changes. A null
    // [onClick] turns the click into a no-op.
    val clickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }

    // The caller's [modifier] is chained after the padding, background, alpha, border and clip
    // chain, not before it.
    Box(
        modifier = h2_2.g(
            2,
            clickAction,
            Modifier
                .padding(contentPadding)
                .background(containerColor, shape)
                // Dimmed when disabled
                .graphicsLayer(alpha = if (onColor) 1f else 0.3f)
                .border(1.5.dp, borderColor, shape)
                .clip(shape),
            onColor,
        ).then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Only one branch renders: [text] is ignored when [hasIcon] is true, and [iconContent] is
        // ignored otherwise.
        if (hasIcon) {
            iconContent()
        } else {
            Text(
                text = text,
                style = STLouisStyle.compactTextStyle,
            )
        }
    }
}

/**
 * Rounded search text field. With [hasHint] a row below the field holds a search button
 * calling [onHint]; the clear button calling [onClearHint] is shown while the field is focused.
 */
@Composable
fun searchField(
    value: TextFieldValue,
    hint: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    backgroundShine: Dp,
    trailingPadding: Dp,
    hasHint: Boolean,
    enabled: Boolean = true,
    contentPadding: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle,
    focusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    onFocus: (Boolean) -> Unit = {},
    onHint: (() -> Unit)?,
    onClearHint: () -> Unit,
) {
    // Tracks `isFocused` from the focus listener and controls whether a clear button is shown.
    var focused by remember { mutableStateOf(false) }
    var hasHintSeen by remember { mutableStateOf(false) }

    // Container: background + border, clipped to the rounded shape
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.FieldBackground, RoundedCornerShape(16.dp))
            .border(1.5.dp, Color.Transparent, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .then(modifier)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // The field uses the same 16.dp corner radius as the outer container, so its edges
            // line up with the clipped background.
            val fieldShape = RoundedCornerShape(16.dp)
            // Leave room for the overlaid clear button when there is no button row
            val fieldModifier = Modifier
                .padding(end = if (!hasHint) 16.dp else 0.dp)
                .fillMaxWidth()
                .heightIn(min = backgroundShine, max = trailingPadding)
            // Multi-line fields scroll vertically, single-line fields horizontally
            val scrollModifier = if (maxLines > 1) {
                // Any maxLines of 1 or less, including zero or negative, is treated as single-line
                // here and in `singleLine` below.
                Modifier.verticalScroll(rememberScrollState(), true)
            } else {
                Modifier.horizontalScroll(rememberScrollState())
            }
            // Keyed only on [onFocus]. The `focused` and `hasHintSeen` writes still reach current
            // state because both are remembered state holders. `isFocused` covers only this field,
            // while `hasFocus` also counts focused children.
            val focusListener = remember(onFocus) {
                { state: FocusState ->
                    focused = state.isFocused
                    hasHintSeen = state.hasFocus
                    onFocus(state.isFocused)
                }
            }
            // This one label color drives the cursor; the selection handle and the 20% alpha
            // selection background use the same color.
            val accentColor = STLouisStyle.mediumLabelStyle.color
            // Remembered per [onValueChange] so the TextField receives the same lambda across
            // recompositions while the callback is unchanged.
            val valueChange = remember(onValueChange) {
                { newValue: TextFieldValue -> onValueChange(newValue) }
            }

            // Input field
            TextField(
                value = value,
                onValueChange = valueChange,
                modifier = fieldModifier
                    .then(scrollModifier)
                    .focusRequester(focusRequester)
                    .onFocusChanged(focusListener),
                enabled = enabled,
                textStyle = textStyle,
                label = {
                    Text(hint)
                },
                keyboardOptions = contentPadding,
                singleLine = maxLines <= 1,
                maxLines = maxLines,
                shape = fieldShape,
                colors = TextFieldDefaults.colors().copy(
                    focusedTextColor = Color.Transparent,
                    unfocusedTextColor = Color.Transparent,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = accentColor,
                    textSelectionColors = TextSelectionColors(
                        handleColor = STLouisStyle.mediumLabelStyle.color,
                        backgroundColor = STLouisStyle.mediumLabelStyle.color.copy(alpha = 0.2f),
                    ),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            )
            // Without the button row, the clear button is overlaid at the bottom end of this Box.
            // With [hasHint] it appears in the row below instead, so at most one clear button is
            // ever shown, and only while focused.
            if (!hasHint && focused) {
                ClearButton(onClearHint)
            }
        }
        if (hasHint) {
            // Search button row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // [onHint] may be null; the button then still renders, but its click does nothing.
                hintRow(
                    contentPadding = PaddingValues(8.dp),
                    containerColor = AppColors.SearchButtonBackground,
                    borderColor = Color.Transparent,
                    hasIcon = true,
                    onClick = onHint,
                    iconContent = {
                        Icon(Icons.Default.Search, contentDescription = null)
                    },
                )
                if (focused) {
                    ClearButton(onClearHint)
                }
            }
        }
    }
}
