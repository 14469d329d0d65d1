package theme

import androidx.compose.ui.graphics.Color

/** Text and icons drawn on [Primary] or its gradients. */
val OnPrimary = Color(0xFFFFFFFF)
