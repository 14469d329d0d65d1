package font

/** `FontWeight.Bold` under the name image to image's photo settings read (`FontWeightSpec.bold`). */
val androidx.compose.ui.text.font.FontWeight.Companion.bold: androidx.compose.ui.text.font.FontWeight
    get() = androidx.compose.ui.text.font.FontWeight.Bold
