package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.ui.graphics.vector.ImageVector

/** An empty circle: a status that is off. */
val IconInactive: ImageVector get() = Icons.Outlined.RadioButtonUnchecked
