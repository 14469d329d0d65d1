package co.garrebex.base.ui.features.result.face_swap

import app.result.arg.ResultViewArg
import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import co.garrebex.base.ui.features.home.saved.SavedState

// The result screen's models under the names its content reads.

/** The prompt the result was made from. */
val ResultViewArg.artPrompt: ArtPromptDTO get() = artPromptDTO

/** The picture's url. */
val GenerateResult.url: String get() = resultUrl

/** Whether the picture is still being made. */
val GenerateResult.isLoading: Boolean get() = loading

/** The template face of a face tab. */
val FaceMapping.category get() = templateFace

/** The file of the user face mapped onto a face tab, if any. */
val FaceMapping.name: String? get() = userFace

/** The saved pictures' urls. */
val SavedState.savedUrls: List<String> get() = savedFilePaths

/** Whether a save is running. */
val SavedState.isLoading: Boolean get() = isSaving
