package app.ui.state

/** The scroll state of image to image's form, under the name its style handler takes it by. */
typealias ScreenState = androidx.compose.foundation.ScrollState
