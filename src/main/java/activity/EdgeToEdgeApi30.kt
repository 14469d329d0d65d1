package activity

/** androidx.activity's edge-to-edge set-up for API 30 and up (see [EdgeToEdgeImpl]). */
typealias EdgeToEdgeApi30 = EdgeToEdgeImpl
