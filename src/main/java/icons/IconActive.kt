package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** A filled check circle: a status that is on. */
val IconActive: ImageVector get() = Icons.Filled.CheckCircle
