package app.ui.compose3

import O0.call
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderState
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel

/** The prompt builder sheet ([UiHelpers.PromptBuilderSheet]) under its shrunk name, as the text-to-image screen calls it. */
object V_2 {
    /** The sheet in [sheetState]; [onDone] gets the built prompt. Null view models are the defaulted ones. */
    @JvmStatic
    fun h(sheetState: ModalBottomSheetState, onDone: Function1<Any?, Any?>, model: PromptBuilderViewModel?, premiumModel: AppPremiumViewModel?, composer: Composer, changed: Int) {
        composer.call {
            UiHelpers.PromptBuilderSheet(sheetState, { onDone(it) }, model ?: hiltViewModel(), premiumModel ?: hiltViewModel())
        }
    }
}

/** The phrase groups (group name -> phrases), under the name the prompt builder sheet reads. */
val PromptBuilderState.promptOptions: Map<String, List<String>> get() = promptsGroups
