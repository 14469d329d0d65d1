package theme

import androidx.compose.ui.text.TextStyle

/** The app's text styles, which screens adjust with copy(): running text, headings, small labels. */
class AppTextStyles(
    val body: TextStyle,
    val title: TextStyle,
    val label: TextStyle,
)
