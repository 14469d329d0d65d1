/*
 * Draws a Material 3 top app bar for the generation screens with the given title and a back arrow.
 * Clicking the arrow runs the caller's onBack; the bar itself does no navigation.
 */
package co.garrebex.base.ui.features.img_to_img

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R

/** The top bar of the generation screens: a back button and the screen's [title]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenerationTopBar(title: String, onBack: () -> Unit) {
    // TopAppBar is experimental in Material 3, so the function opts in.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The content description comes from a string resource, so screen readers announce
                // the back button.
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
            }
        }
    )
}
