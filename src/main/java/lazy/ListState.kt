package lazy

/** Compose's LazyListState under the name image to image's decompiled form takes it by. */
typealias ListState = androidx.compose.foundation.lazy.LazyListState
