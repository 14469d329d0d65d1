package app.art.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImagePainter
import com.google.android.gms.internal.measurement.h2_2
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.theme.ScrimColor
import app.theme.appTypography
import app.widgets.ProgressBar

val DefaultEmptyContent: @Composable () -> Unit = {}
val DefaultLeadingIcon: @Composable () -> Unit = {}
val DefaultTrailingIcon: @Composable () -> Unit = {}
val DefaultTitleContent: @Composable () -> Unit = {}
val DefaultButtonContent: @Composable () -> Unit = {}
val DefaultDragHandle: @Composable () -> Unit = {}
val DefaultFabContent: @Composable () -> Unit = {}

@Composable
fun LoadingImage(
    state: AsyncImagePainter,
    modifier: Modifier,
    contentDescription: String = "image",
    contentScale: ContentScale = ContentScale.Crop
) {
    // The spinner shows only while the painter is in the Loading state, and it hides again when
    // the image succeeds or fails.
    val showLoading = state.state is AsyncImagePainter.State.Loading
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The image is always drawn over a 10% placeholder tint, so the area stays visible before
        // the image loads or if it fails.
        Image(
            painter = state,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.placeholder.copy(0.1f)),
            contentScale = contentScale
        )
        if (showLoading) {
            // This is drawn after the image because Box stacks its children in order, so the
            // spinner appears on top.
            ProgressBar(Modifier.Companion.fillMaxSize(), 3)
        }
    }
}

@Composable
fun BottomNavItem(
    navController: NavController,
    label: String = "",
    onClick: () -> Unit = { navController.popBackStack() },
    selected: Boolean = false,
    enabled: Boolean = false,
    padding: PaddingValues = PaddingValues(0.dp),
    leadingIcon: @Composable (() -> Unit) = DefaultLeadingIcon,
    trailingIcon: @Composable (() -> Unit) = DefaultTrailingIcon,
    title: @Composable (() -> Unit) = DefaultTitleContent
) {
    Box(
        t0.c_2.m(Modifier.Companion.padding(padding)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = t0.l.f,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When not selected, an action button stands in for the leading icon. Its default
            // onClick pops the back stack.
            if (selected) {
                leadingIcon()
            } else {
                // DefaultButtonContent draws nothing, so only the button's own modifiers give it
                // size and a tap area.
                ActionButton(onPressed = { onClick() }, content = DefaultButtonContent)
            }
            trailingIcon()
        }
        Row(
            Modifier.Companion.padding(top = 8.dp).fillMaxWidth(),
            horizontalArrangement = t0.l.d,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When enabled, the caller's title slot replaces the plain label text.
            if (enabled) title()
            else Text(
                label,
                style = appTypography().title.copy(fontSize = 18.sp, fontWeight = O1.t_2.g)
            )
        }
    }
}

@Composable
fun ActionButton(
    onPressed: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // The horizontal padding is applied after the clickable, clipped modifier, so it adds space
    // outside the tap area.
    Box(
        modifier = h2_2.g(
            2,
            { onPressed() },
            androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.layout.c_2.d(Modifier, 50.dp),
                48.dp
            ).clip(CircleShape),
            enabled
        ).padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    onPressed: () -> Unit
) {
    Button(
        onClick = { onPressed() },
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.buttonBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .then(modifier),
        enabled = false,
        colors = ButtonDefaults.buttonColors(
            containerColor = h1.p_2.i,
            contentColor = h1.p_2.j,
            disabledContainerColor = h1.p_2.j,
            disabledContentColor = h1.p_2.j
        )
    ) {
        Text("")
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    gesturesEnabled: Boolean = true,
    contentColor: Color = AppColors.sheetBackground,
    containerColor: Color = AppColors.sheetBackground,
    scrimColor: Color = ScrimColor.copy(alpha = 0.8f),
    showHandle: Boolean = true,
    hasSpacing: Boolean = false,
    dragHandle: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scope is tied to this composition because hide() suspends and the click handler cannot
    // call it directly.
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetContent = {
            if (showHandle) {
                // Tapping the handle area hides the sheet
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { scope.launch { sheetState.hide() } },
                    contentAlignment = Alignment.Center
                ) {
                    // With a null dragHandle the box has no content, so it takes no height.
                    dragHandle?.invoke()
                }
            }
            Column(
                modifier = if (hasSpacing) Modifier.padding(16.dp) else Modifier
            ) {
                content()
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = gesturesEnabled,
        sheetShape = shape,
        sheetBackgroundColor = containerColor,
        sheetContentColor = contentColor,
        scrimColor = scrimColor,
        content = DefaultDragHandle
    )
}
