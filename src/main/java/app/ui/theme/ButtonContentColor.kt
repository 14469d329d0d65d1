package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Text and icons on the app's primary (gradient) buttons. */
val ButtonContentColor: Color = Color.White
