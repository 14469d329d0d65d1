package app.art.ui

import androidx.compose.ui.geometry.Offset

/** A gesture's start or end step (`SnapshotCompareSuspendLambda` calls it with nothing). */
typealias GestureAction = () -> Unit

/** A tap's step: hears where the tap landed (`SnapshotCompareSuspendLambda`'s double tap). */
typealias TapAction = (Offset) -> Unit
