package activity

/** androidx.activity's edge-to-edge set-up for API 28 and up (see [EdgeToEdgeImpl]). */
typealias EdgeToEdgeApi28 = EdgeToEdgeImpl
