package theme

import androidx.compose.ui.graphics.Color

/** The colour of success and "do" hints. */
val SuccessColor: Color = Color(0xFF3DD68C)
