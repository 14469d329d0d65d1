package f

/** Activity Compose `ManagedActivityResultLauncher` under its shrunk name. */
typealias h_2<I, O> = androidx.activity.compose.ManagedActivityResultLauncher<I, O>
