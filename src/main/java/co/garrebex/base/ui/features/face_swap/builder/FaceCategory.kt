package co.garrebex.base.ui.features.face_swap.builder

/** A template face with the user face mapped to it, as the result screen's face tabs show it. */
typealias FaceCategory = FaceMapping
