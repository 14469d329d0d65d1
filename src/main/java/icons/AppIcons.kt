package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.SelectAll
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's vector icons (Material rounded set), by the names the screens use. */
object AppIcons {
    val Home: ImageVector get() = Icons.Rounded.Home
    val Projects: ImageVector get() = Icons.Rounded.Folder
    val Account: ImageVector get() = Icons.Rounded.AccountCircle
    val SelectAll: ImageVector get() = Icons.Rounded.SelectAll
}
