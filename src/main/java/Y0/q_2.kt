package Y0

/** Compose's `SnapshotStateList` under its shrunk name. */
typealias q_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
