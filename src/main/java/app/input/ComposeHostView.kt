@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.input

import androidx.compose.ui.platform.AndroidComposeView

/** Compose's `AndroidComposeView` (the view that hosts a composition) under its invented name. */
typealias ComposeHostView = AndroidComposeView
