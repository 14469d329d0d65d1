package activity

/** androidx.activity's edge-to-edge set-up for API 29 and up (see [EdgeToEdgeImpl]). */
typealias EdgeToEdgeApi29 = EdgeToEdgeImpl
