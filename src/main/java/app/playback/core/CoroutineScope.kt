package app.playback.core

import androidx.compose.foundation.gestures.ScrollScope

/** Foundation's `ScrollScope` (the receiver of a `scroll { }` block) under its invented name. */
typealias CoroutineScope = ScrollScope
