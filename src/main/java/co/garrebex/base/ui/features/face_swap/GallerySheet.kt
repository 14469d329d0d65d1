/*
 * Shows a photo-picking bottom sheet whose grid content comes from the view model's collected
 * state, while the permission grant and the chosen folder are kept as local Compose state. Opening
 * the sheet starts a permission request or, once reading photos is allowed, a LoadImage event, and
 * the view model fills the state's images and albums. Tapping a folder chip sends a SelectImage
 * event so the view model fills albumImages, and the grid then switches from all photos to that
 * list. Taps on photos and on the camera tile go straight to the caller's callbacks, and nothing
 * here changes the selection itself.
 */
package co.garrebex.base.ui.features.face_swap

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.ui.features.img_to_img.gallery.ImageLocalViewModel
import co.garrebex.base.ui.features.img_to_img.gallery.LoadImage
import co.garrebex.base.ui.features.img_to_img.gallery.SelectImage
import coil.compose.AsyncImage
import theme.AppColors
import theme.Primary
import theme.appTypography

/**
 * A bottom sheet (shown through [sheetState]) with the device's photos in a grid, newest first,
 * loaded by [viewModel] once the user allows reading them. Tapping a photo gives its uri and folder
 * to [onImageSelected]; [selectedImage] is outlined. With [showHeader] a title bar with a close
 * button ([onClose]) tops the grid, with [showCamera] a first tile runs [onCameraClick], and back
 * while the sheet is open runs [onDismiss]. [navController] is the host's: the sheet itself
 * navigates nowhere, its callers do through the callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GallerySheet(
    modifier: Modifier,
    showHeader: Boolean,
    onDismiss: () -> Unit,
    navController: NavController,
    sheetState: ModalBottomSheetState,
    showCamera: Boolean,
    onCameraClick: () -> Unit,
    selectedImage: Uri?,
    onClose: () -> Unit,
    onImageSelected: (Uri, String) -> Unit,
    viewModel: ImageLocalViewModel = hiltViewModel(),
) {
    // The context serves both the permission check and the LoadImage event below.
    val context = LocalContext.current
    // Collected with the lifecycle, so new images or albums from the view model recompose the
    // sheet only while the host is at least started.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // Photos are read through READ_MEDIA_IMAGES from Android 13 on, before that through storage.
    val permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    // The permission status is read once, when this is first composed; after that, only the
    // permission launcher's result changes it.
    var granted by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
    }
    // Storing the result in granted restarts the LaunchedEffect below, because granted is one of
    // its keys.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted = it }
    // Asked when the sheet opens; the photos load once reading them is allowed.
    LaunchedEffect(sheetState.isVisible, granted) {
        // The effect reruns whenever visibility or the grant changes. For example, if the sheet
        // opens with no grant, a request is launched; if the user allows it, granted becomes true,
        // the effect runs again and LoadImage is sent. A denial leaves the keys unchanged, so
        // nothing asks again until the sheet reopens or the button below is tapped. Each reopening
        // with a grant sends LoadImage again.
        if (sheetState.isVisible) {
            if (granted) viewModel.onEvent(LoadImage(context)) else permissionLauncher.launch(permission)
        }
    }
    // Back is only taken over while the sheet is visible; when the sheet is hidden, it reaches the
    // host as usual.
    BackHandler(enabled = sheetState.isVisible) { onDismiss() }

    // The layout behind the sheet is the empty full-size box at the end, so only the sheet shows
    // anything.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = AppColors.background,
        sheetContentColor = AppColors.textPrimary,
        sheetContent = {
            Column(modifier) {
                // The header's close button calls onClose, which is separate from the onDismiss
                // that back triggers.
                if (showHeader) {
                    Row(
                        Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(stringResource(R.string.gallery_title), style = appTypography().title)
                        IconButton(onClick = onClose) {
                            Icon(Icons.Filled.Close, contentDescription = null, tint = AppColors.textPrimary)
                        }
                    }
                }
                // Without a grant, the grid is replaced by an explanation and a button that
                // launches the same permission request.
                if (!granted) {
                    Column(
                        Modifier.fillMaxWidth().padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(stringResource(R.string.gallery_permission_message), style = appTypography().body)
                        TextButton(onClick = { permissionLauncher.launch(permission) }) {
                            Text(stringResource(R.string.gallery_permission_button), color = Primary)
                        }
                    }
                } else {
                    // Null stands for the All chip and the full photo list; the value lives only
                    // inside this granted branch.
                    var album by remember { mutableStateOf<String?>(null) }
                    // Chips appear only when there are two or more folders; with one folder or
                    // none, album stays null and every photo is shown.
                    if (state.albums.size > 1) {
                        // Choosing All only resets album and sends no event. Choosing a folder
                        // with no photos sends nothing either, so albumImages keeps whatever the
                        // view model last put there.
                        AlbumChips(state.albums.keys.toList(), album) { chosen ->
                            album = chosen
                            // The view model shows the folder of the photo it is given.
                            chosen?.let { state.albums[it]?.firstOrNull() }?.let { viewModel.onEvent(SelectImage(it)) }
                        }
                    }
                    // The source is picked here: state.images for All, and otherwise the view
                    // model's albumImages for the chosen folder.
                    val images = if (album == null) state.images else state.albumImages
                    // The grid always has three columns; each cell is a square through
                    // aspectRatio(1f).
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The camera tile takes the first cell, so photos start from the second.
                        // For example, with showCamera and five photos there are six cells, which
                        // make two full rows of three.
                        if (showCamera) {
                            item {
                                Box(
                                    Modifier
                                        .aspectRatio(1f)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(AppColors.surface)
                                        .clickable(onClick = onCameraClick),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(stringResource(R.string.image_source_camera), style = appTypography().label)
                                }
                            }
                        }
                        // A photo is outlined when its uri equals selectedImage; a null
                        // selectedImage outlines none. A tap passes the photo's uri and its album
                        // name on unchanged.
                        items(images) { image ->
                            val outline = if (image.uri == selectedImage) Primary else Color.Transparent
                            // The uri is loaded asynchronously and cropped to fill the square,
                            // clipped and bordered with the same 4dp rounding.
                            AsyncImage(
                                model = image.uri,
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .aspectRatio(1f)
                                        .clip(RoundedCornerShape(4.dp))
                                        .border(2.dp, outline, RoundedCornerShape(4.dp))
                                        .background(AppColors.surface)
                                        .clickable { onImageSelected(image.uri, image.album) },
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    // The empty message appears below the grid only when there are no photos and
                    // no camera tile; with the tile shown, an empty list leaves just that one
                    // cell.
                    if (images.isEmpty() && !showCamera) {
                        Text(
                            stringResource(R.string.gallery_empty),
                            modifier = Modifier.fillMaxWidth().padding(24.dp),
                            style = appTypography().body,
                        )
                    }
                }
            }
        },
    ) {
        // This fills the space behind the sheet and draws nothing.
        Box(Modifier.fillMaxSize())
    }
}

// The photo folders as chips; the first, "All", shows every photo again.
@Composable
private fun AlbumChips(
    albums: List<String>,
    selected: String?,
    onSelect: (String?) -> Unit,
) {
    // The All label is resolved once and used for both the null chip and any folder with an empty
    // name.
    val all = stringResource(R.string.gallery_all_photos)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null is put in front of the folder names to stand for All; for example, folders Camera
        // and Download give the chips All, Camera, Download.
        items(listOf<String?>(null) + albums) { album ->
            val isSelected = album == selected
            // A folder with an empty name is also labelled All, but tapping it selects that
            // folder, not null.
            Text(
                text = album?.ifEmpty { all } ?: all,
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(100))
                        .background(if (isSelected) Primary.copy(alpha = 0.22f) else AppColors.surface)
                        .clickable { onSelect(album) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                style = appTypography().label,
            )
        }
    }
}
