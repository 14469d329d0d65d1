/*
 * Builds the app's Compose dialogs for rating prompts, notes, confirmations and yes/no questions,
 * plus an animated progress bar. Each dialog wraps a Surface with InfRoundedCornerShape and a
 * MinPadding column, and button labels come from string resources unless the caller passes text.
 * ShowRatingDialogIf, RatingRequest and ShowConfirmDialog draw only while a MutableState<Boolean>
 * is true and set it false on a dismiss request. The other dialogs draw whenever they are
 * composed, so the caller must stop composing them from a callback.
 */
package app.feedback.ui

import app.R
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Lays out the icon, title, description and No/OK buttons. No runs onContent, OK runs
 * confirmButton, and an outside tap runs onDismiss. Back presses are ignored, and nothing here
 * hides the dialog, so at least one callback must remove it from composition.
 */
@Composable
fun ShowRatingPrompt(content: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.FullHeart, tint = Color.Unspecified, contentDescription = null,
        modifier = Modifier.size(ButtonSize))
    }, title: String = stringResource(R.string.rating), desc: String = stringResource(R.string.rating_prompt), onDismiss: () -> Unit, confirmButton: () -> Unit, onContent: () -> Unit) {
    Dialog(onDismissRequest = { onDismiss() },
	properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = true)) {
        Surface(shape = InfRoundedCornerShape) {
            Column(Modifier.padding(MinPadding)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    content()
                    SmallDivider()
                    PromptText(title)
                }
                PromptText(text = desc, color = SecondaryTextColor(Color.Unspecified))
                Row {
                    SimpleButton(stringResource(R.string.no), onContent)
                    SimpleButton(stringResource(R.string.ok), confirmButton)
                }
            }
        }
    }
}

/**
 * Uses the same layout and callback wiring as ShowRatingPrompt but shows the too-many-ratings
 * strings by default. The OK button runs dismissButton rather than a confirm action.
 */
@Composable
fun ShowRatingReview(content: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.FullHeart, tint = Color.Unspecified, contentDescription = null,
        modifier = Modifier.size(ButtonSize))
    }, title: String = stringResource(R.string.rating_too_many_title), desc: String = stringResource(R.string.rating_too_many), onDismiss: () -> Unit,
    dismissButton: () -> Unit, onContent: () -> Unit) {
    Dialog(onDismissRequest = { onDismiss() },
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = true)) {
        Surface(shape = InfRoundedCornerShape) {
            Column(Modifier.padding(MinPadding)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    content()
                    SmallDivider()
                    PromptText(title)
                }
                PromptText(text = desc, color = SecondaryTextColor(Color.Unspecified))
                Row {
                    SimpleButton(stringResource(R.string.no), onContent)
                    SimpleButton(stringResource(R.string.ok), dismissButton)
                }
            }
        }
    }
}

/**
 * The default showDialog is a remembered state that starts as true. Without one, the dialog
 * appears on first composition and stays hidden after any exit for the life of that composition.
 * Every exit path sets the flag false before running its callback. Both No and a dismiss request
 * call onDismiss, and only the confirm button calls onContent.
 */
@Composable
fun ShowRatingDialogIf(showDialog: MutableState<Boolean> = remember { mutableStateOf(true) }, content: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.FullHeart, tint = Color.Unspecified, contentDescription = null,
        modifier = Modifier.size(ButtonSize))
    }, title: String, desc: String, confirmButton: String =
    stringResource(R.string.ok), onDismiss: () -> Unit = {}, onContent: () -> Unit = {}) {
    if (showDialog.value) {
        Dialog(onDismissRequest = { showDialog.value = false; onDismiss() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
            Surface(shape = InfRoundedCornerShape) {
                Column(Modifier.padding(MinPadding)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        content()
                        SmallDivider()
                        PromptText(title)
                    }
                    PromptText(text = desc, color = SecondaryTextColor(Color.Unspecified))
                    Row {
                        SimpleButton(stringResource(R.string.no)) { showDialog.value = false; onDismiss() }
                        SimpleButton(confirmButton) { showDialog.value = false; onContent() }
                    }
                }
            }
        }
    }
}

/**
 * Dismiss requests are ignored because the handler is empty, so back presses and outside taps do
 * nothing. The box is full width and five ButtonSize units tall. It stays on screen until the
 * caller stops composing it.
 */
@Composable
fun ShowEmptyDialog() {
	Dialog(onDismissRequest = {}) {
        Box(Modifier.fillMaxWidth().height(ButtonSize*5).background(Transparent, InfRoundedCornerShape)) {}
    }
}

/**
 * Uses default DialogProperties, so both back presses and outside taps reach onDismiss.
 */
@Composable
fun ShowTitledDialog(
	title: String, 
    content: @Composable () -> Unit = {}, 
	onDismiss: () -> Unit
) {
	Dialog(onDismissRequest = { onDismiss() }) {
        Surface(shape = InfRoundedCornerShape) {
            Column(Modifier.padding(MinPadding)) {
                PromptTitle(title)
                content()
            }
        }
    }
}

/**
 * Shows five identical heart buttons and an OK button. A dismiss request clears onShowRating, but
 * onRating and onCancel leave it alone, so those callbacks must clear it to close the dialog.
 */
@Composable
fun RatingRequest(onShowRating: MutableState<Boolean>, onRating: () -> Unit, onCancel: () -> Unit) {
	if (onShowRating.value) {
        // The lambda is remembered without keys, so it keeps the state object passed on first
        // composition even if a different one is passed later.
        Dialog(onDismissRequest = remember { { onShowRating.value = false } }) {
            Surface(shape = InfRoundedCornerShape) {
                Column(Modifier.padding(MinPadding), horizontalAlignment = Alignment.CenterHorizontally) {
                    LazyRow(horizontalArrangement = Arrangement.Center) {
                        items(5) {
                            // Every heart calls the same onRating with no index, so the callback
                            // cannot tell which heart was tapped.
                            IconButton(onClick = onRating) { 
                                Icon(imageVector = AppIcons.EmptyHeart, contentDescription = "Heart", tint = Color.Unspecified, 
                                modifier = Modifier.size(SmallButtonSize))
                            }
                        }
                    }
                    SimpleButton(stringResource(R.string.ok), onCancel)
                }
            }
        }
	}
}

/**
 * Shows a title and a fixed try-again-later message. The dismiss-labelled button runs onContent,
 * an outside tap runs onDismiss, and back presses are ignored.
 */
@Composable
fun ShowRatingNote(title: String = stringResource(R.string.rating_account), onDismiss: () -> Unit, onContent: () -> Unit) {
    Dialog(onDismissRequest = { onDismiss() },
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = true)) {
        Surface(shape = InfRoundedCornerShape) {
            Column(Modifier.padding(MinPadding)) {
                PromptText(title)
                PromptText(stringResource(R.string.please_try_again_after_a_few_hours))
                SimpleButton(stringResource(R.string.dismiss), onContent)
            }
        }
    }
}

/**
 * The default icon is green in dark theme and DarkGreen otherwise. The caller can override
 * properties to change how back presses and outside taps behave. The confirm button runs
 * onContent, which defaults to doing nothing, so the caller supplies it for the button to have an
 * effect.
 */
@Composable
fun ShowDismissibleDialog(content: @Composable () -> Unit = {
        Icon(AppIcons.SuccessCircle, Check, Modifier.size(ButtonSize), tint = if (isSystemInDarkTheme()) Green else DarkGreen)
    }, title: String = stringResource(R.string.app_name), message: String = stringResource(R.string.some_processes_aren_t_getting_installed_from_your_end_need_attention), 
confirmButton: String = stringResource(R.string.ok), properties: DialogProperties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true), onDismiss: () -> Unit, onContent: () -> Unit = {}) {
    Dialog(onDismissRequest = { onDismiss() }, properties = properties) {
        Surface(shape = InfRoundedCornerShape, contentColor = onPrimaryContainerLight) {
            Column(Modifier.padding(MinPadding), horizontalAlignment = Alignment.Start) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    content()
                    SmallDivider()
                    PromptTitle(title)
                }
                PromptText(modifier = Modifier.padding(vertical = MinPadding), text = message, color = SecondaryTextColor(tertiaryContainerLight))
                SimpleButton(confirmButton, onContent)
            }
        }
    }
}

@Composable
fun ProgressBar(modifier: Modifier, percent: Float = 5f) {
	// Both animations share one infinite transition, so they start together and run while this
	// composable is in composition.
	val infiniteTransition = rememberInfiniteTransition()
	// Sweeps the gradient centre from the top-left corner (dx = 0) to the bottom-right corner (dx
	// = 1) every 1500 ms, then jumps back.
	val dx by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = FastOutSlowInEasing), RepeatMode.Restart),
    )
    // Because the delay repeats on every iteration, alpha holds at 1 for 750 ms and then fades to
    // 0 over 1500 ms, a 2250 ms cycle. It therefore drifts out of step with the 1500 ms dx cycle.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1500, delayMillis = 750, easing = FastOutSlowInEasing), RepeatMode.Restart),
    )
    // Stays IntSize.Zero until the first measurement, so the first frame draws with the gradient
    // centre at the origin.
    var size by remember { mutableStateOf(IntSize.Zero) }

	Box(modifier = modifier.onSizeChanged { size = it }) {
		Canvas(modifier = Modifier.fillMaxSize()) {
            // size here is the measured IntSize of the Box, not the DrawScope size
            val colorstopAlt = listOf(GoldenYellow.copy(alpha), GoldenSand.copy(alpha), GoldenYellow.copy(alpha))
            // Places the centre at the same fraction of width and height. For example, a 300×20 px
            // box at dx = 0.5 gives a centre of (150, 10).
            drawRect(brush = Brush.sweepGradient(colors = colorstopAlt, center = Offset(x = size.width * dx, y = size.height * dx)))
        }
	}
}

/**
 * A dismiss request clears ShowDialog and runs onContent. The buttons do not clear ShowDialog: the
 * dismissButton label runs onContent and the confirmButton label runs onDismiss. Each callback
 * must therefore set the flag false itself if the dialog should close.
 */
@Composable
fun ShowConfirmDialog(ShowDialog: MutableState<Boolean>, content: @Composable () -> Unit = {}, title: String = stringResource(R.string.confirm_dialog_title), message: String, dismissButton: String = stringResource(R.string.confirm_dialog_dismiss), confirmButton: String = stringResource(R.string.confirm_dialog_confirm), onContent: () -> Unit, onDismiss: () -> Unit) {
    if (ShowDialog.value) {
        Dialog(onDismissRequest = { ShowDialog.value = false; onContent() },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
            Surface(shape = InfRoundedCornerShape) {
                Column(Modifier.padding(MinPadding)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        content()
                        PromptTitle(title)
                    }
                    PromptText(message)
                    Row {
                        SimpleButton(dismissButton, onContent)
                        SimpleButton(confirmButton, onDismiss)
                    }
                }
            }
        }
    }
}

/**
 * An outside tap runs onContent, the same as the No button. OK runs onDismiss, and back presses
 * are ignored.
 */
@Composable
fun ShowYesNoDialog(title: String = stringResource(R.string.get_project_passport), message: String = stringResource(R.string.do_you_want_project_passport), onContent: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = { onContent() },
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = true)) {
        Surface(shape = InfRoundedCornerShape) {
            Column(Modifier.padding(MinPadding)) {
                PromptText(title)
                PromptText(message)
                Row {
                    SimpleButton(stringResource(R.string.no), onContent)
                    SimpleButton(stringResource(R.string.ok), onDismiss)
                }
            }
        }
    }
}
