package font

/** Compose's `FontWeight` (a weight from 1 to 1000) under the readable name the decompiled bodies use. */
typealias FontWeightSpec = androidx.compose.ui.text.font.FontWeight
