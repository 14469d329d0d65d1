package font

/** Compose's FontWeight under the name the face-swap builder's decompiled content uses. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
