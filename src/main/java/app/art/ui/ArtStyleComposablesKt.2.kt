package app.art.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import co.garrebex.base.data.api.model.art.ArtStyle
import icons.AppIcon
import icons.ClearIcon
import modifiers.fieldModifier
import modifiers.rememberFieldState
import theme.AppColors
import theme.currentPalette

/**
 * Multi-line field built on BasicTextField with the Material decoration. The cursor brush and the
 * decoration read the same TextFieldColors, so one colors value styles both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    label: (@Composable () -> Unit)? = null,
    supporting: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leading: (@Composable () -> Unit)?,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    colors: TextFieldColors,
    shape: RoundedCornerShape,
) {
    // The decoration gets VisualTransformation.None while the field gets the caller's
    // transformation, so label placement follows the raw value.text.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = label,
                leadingIcon = leading,
                supportingText = supporting,
                shape = shape,
                colors = colors,
            )
        },
    )
}

/**
 * Search bar with a placeholder hint and a clear icon. The caller owns the text and the
 * focusRequester, and onClear must reset value itself because the icon only calls it.
 */
@Composable
fun SearchBarWithHint(
    value: TextFieldValue,
    hint: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    enabled: Boolean = true,
    textStyle: TextStyle,
    focusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    onClear: () -> Unit,
) {
    // Follows focus, not text. The clear icon therefore shows on a focused empty field and hides
    // on blur even when text remains.
    var showClear by remember { mutableStateOf(false) }
    // Starts false, so the unfocused state reported when the focus modifier first attaches is not
    // forwarded. Callers only hear real changes.
    var isFocused by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.searchBarBackground, RoundedCornerShape(16.dp))
            .border(1.5.dp, Color.Transparent, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
    ) {
        // Leaves room on the right for the clear icon while it is shown.
        Box(modifier = Modifier.fillMaxWidth().padding(end = if (showClear) 40.dp else 0.dp)) {
            TextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxSize()
                    .then(fieldModifier(rememberFieldState()))
                    .focusRequester(focusRequester)
                    .onFocusChanged { state ->
                        if (isFocused != state.isFocused) {
                            isFocused = state.isFocused
                            onFocusChanged(state.isFocused)
                        }
                        // Runs on every focus event, outside the change check, so the icon always
                        // matches the latest focus state.
                        showClear = state.isFocused
                    },
                enabled = enabled,
                textStyle = textStyle,
                placeholder = { Text(hint) },
                keyboardOptions = keyboardOptions,
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.colors().copy(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = currentPalette().accent.color,
                    textSelectionColors = TextSelectionColors(
                        handleColor = currentPalette().accent.color,
                        backgroundColor = currentPalette().accent.color.copy(alpha = 0.2f),
                    ),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            )
        }
        // The icon is 24dp plus 4dp padding on each side, 32dp in all, which fits inside the 40dp
        // end padding the inner box reserves.
        if (showClear) {
            // With indication null, taps show no ripple. The remembered interaction source is
            // dropped whenever the icon leaves composition.
            AppIcon(
                ClearIcon,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClear() },
                size = 24.dp,
                tint = AppColors.clearIconColor.copy(alpha = 0.5f),
            )
        }
    }
}

@Composable
fun StyleImage(style: ArtStyle) {
    // Not keyed on style, so the flag carries over when a different style is passed at the same
    // call site.
    var imageLoaded by remember { mutableStateOf(false) }
    // Shows the remote photo until the flag is set, then the bundled asset image.
    if (!imageLoaded) {
        ArtImage(
            data = style.photoUrl,
            modifier = Modifier.fillMaxSize(),
            contentDescription = "",
        )
    } else {
        // The path comes from the style name: a name "Sketch" gives "styles_image/Sketch.jpg". The
        // flag follows every loading report, so a false one switches back to the remote photo.
        AssetImage(
            fileName = "styles_image/${style.name}.jpg",
            modifier = Modifier.fillMaxSize(),
            onLoadingChange = { imageLoaded = it },
            contentScale = ContentScale.Crop,
        )
    }
}
