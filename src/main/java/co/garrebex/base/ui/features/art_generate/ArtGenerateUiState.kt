package co.garrebex.base.ui.features.art_generate

import art.generate.GenerateResult

/** The generation's state under the name the face-swap result reads it by. */
typealias ArtGenerateUiState = ArtState

/** The generated pictures, in the order they were made. */
val ArtState.items: List<GenerateResult> get() = generateResults
