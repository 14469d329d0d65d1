package app.art.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.status.ArtStatus
import app.theme.AppTheme
import co.garrebex.base.data.api.model.art.ArtStyle
import coil3.request.ImageRequest
import coil3.size.Scale
import com.google.android.gms.internal.measurement.h2_2

object ArtStyleComposablesKt {

    @Composable
    fun StyleCard(
        style: ArtStyle,
        isUnlocked: Boolean,
        isDisabled: Boolean,
        isSelected: Boolean,
        showLabel: Boolean,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.width(100.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val cardShape = RoundedCornerShape(12.dp)
            Box(
                // Clickable square card area
                modifier = h2_2.g(
                    3,
                    { onClick() },
                    Modifier
                        .aspectRatio(1f)
                        .fillMaxWidth()
                        .clip(cardShape),
                    false
                ).then(
                    if (isSelected) {
                        // Border is applied before padding, so the 3dp ring stays at the outer
                        // edge and the content is inset 8dp inside it.
                        Modifier.border(3.dp, AppTheme.colors.success, cardShape).padding(8.dp)
                    } else {
                        Modifier.border(1.dp, AppTheme.colors.inactiveText.copy(alpha = 0.1f), cardShape)
                    }
                )
            ) {
                // A selected card uses tighter inner corners
                val innerShape = if (isSelected) RoundedCornerShape(4.dp) else cardShape
                // Background is drawn with innerShape before clipping, so the tint and the image
                // share the same corners.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.inactiveText.copy(alpha = 0.1f), shape = innerShape)
                        .clip(innerShape)
                ) {
                    // Matched by display name, so this branch depends on the exact "No Style" text
                    // returned by getName.
                    if (style.getName() == "No Style") {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            val noneStyleIconUrl = "images/ic_no_style.svg"

                            AssetImage(
                                path = noneStyleIconUrl,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(16.dp),
                                contentScale = x1.i_2.d
                            )
                        }
                    } else {
                        Box(modifier = Modifier.fillMaxSize()) {
                            StyleImage(style = style)
                        }
                    }

                    if (showLabel) {
                        Text(
                            text = stringResource(R.string.no_style),
                            style = AppTheme.typography.body1.copy(
                                fontWeight = O1.t_2.h,
                                color = h1.p_2.e,
                                fontSize = 12.sp
                            ),
                            modifier = android.support.v4.media.session.a_2.F(
                                Modifier
                                    .align(Alignment.TopStart)
                                    .padding(4.dp),
                                5f,
                                RoundedCornerShape(100.dp),
                                true,
                                24
                            ).padding(2.dp)
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = t0.l.d
            ) {
                // weight(1f) lets the name take only the width left after the spacer and crown,
                // and Clip cuts long names to one line without an ellipsis.
                Text(
                    text = style.getName(),
                    style = AppTheme.typography.body1.copy(
                        fontWeight = O1.t_2.f,
                        fontSize = 14.sp
                    ),
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Clip,
                    textAlign = TextAlign.Center
                )
                SpacerWidth(4f)
                // The crown marks premium styles the user has not unlocked; unlocked or free
                // styles show none.
                if (style.isPremium() && !isUnlocked) {
                    AssetImage(
                        path = "images/ic_king.png",
                        modifier = Modifier.size(14.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun StyledTextField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardActionHandler = LocalSoftwareKeyboardController.current
        // Both border colors are transparent, so the field is outlined only by its surface fill.
        val fieldColors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = AppTheme.colors.backgroundSurface,
            unfocusedContainerColor = AppTheme.colors.backgroundSurface,
            cursorColor = AppTheme.colors.inactiveText,
            selectionColors = TextSelectionColors(
                handleColor = AppTheme.colors.inactiveText,
                backgroundColor = AppTheme.colors.inactiveText.copy(alpha = 0.3f)
            ),
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )

        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            placeholder = { Text(stringResource(R.string.negative_input_placeholder)) },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (value.text.isNotEmpty()) {
                    IconButton(onClick = {
                        onValueChange(TextFieldValue(""))
                        keyboardActionHandler?.hide()
                        focusManager.clearFocus()
                    }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            shape = RoundedCornerShape(100),
            colors = fieldColors,
            singleLine = true,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardActionHandler?.hide()
                focusManager.clearFocus()
            }),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().defaultMinSize(minHeight = 44.dp),
            textStyle = AppTheme.typography.body1.copy(
                fontWeight = O1.t_2.e,
                fontSize = 16.sp
            )
        )
    }

    @Composable
    fun ArtStatus.StatusLabel(
        modifier: Modifier
    ) {
        // Only these four statuses have a label; any other value throws
        // NoWhenBranchMatchedException, so callers must pass one of them.
        val text = when (this) {
            ArtStatus.ENDED -> stringResource(R.string.ended)
            ArtStatus.NSFW -> stringResource(R.string.nsfw)
            ArtStatus.DELETED -> stringResource(R.string.deleted)
            ArtStatus.ENABLING -> stringResource(R.string.enabling)
            else -> throw NoWhenBranchMatchedException()
        }

        Text(
            text = text,
            style = AppTheme.typography.caption.copy(
                fontWeight = O1.t_2.f,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            ),
            modifier = modifier
        )
    }

    @Composable
    fun HoldableButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        onHold: () -> Unit,
        onRelease: () -> Unit
    ){
        // The key is Unit, so the gesture loop is started once and is not restarted when the
        // callbacks change; the lambdas captured on the first composition are the ones invoked.
        Box(modifier = modifier.pointerInput(Unit) {
            awaitPointerEventScope {
                // Loops so that each new press after a release starts a fresh gesture.
                while (true) {
                    // Wait for the first down to start the gesture
                    var down = awaitFirstDown(requireUnconsumed = false)
                    // Consuming the down keeps ancestors from treating the same press as their own
                    // gesture.
                    down.consume()

                    // A release within 200 ms counts as a click, a longer press as a hold
                    val result = withTimeoutOrNull(200L) {
                        val up = waitForUpOrCancellation()
                        up?.consume()
                        true
                    }

                    if (result == true) {
                        onClick()
                    } else {
                        onHold()
                        // onRelease sits in finally so it runs even if the pointer coroutine is
                        // cancelled mid-hold, keeping every onHold paired with one onRelease.
                        try {
                            val upOrCancel = waitForUpOrCancellation()
                            upOrCancel?.consume()
                        } finally {
                            onRelease()
                        }
                    }
                }
            }
        }){
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                AssetImage(
                    path = "images/img_placeholder_error.png",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    @Composable
    fun Spacer(
        size: Float = 16f
    ){
        // Only the height is set, so this adds vertical space of `size` dp, 16dp by default.
        androidx.compose.foundation.layout.Spacer(Modifier.height(size.dp))
    }

    @Composable
    fun buildImageRequest(imageUrl: String): ImageRequest.Builder =
        ImageRequest.Builder(LocalContext.current).apply {
            data(imageUrl)
            // With Scale.FIT the image is decoded to fit inside 1920×1920 with its aspect ratio
            // kept, e.g. a 4000×3000 source decodes at about 1920×1440.
            size(1920)
            scale(Scale.FIT)
        }
}
