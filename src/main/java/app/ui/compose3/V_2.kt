package app.ui.compose3

import O0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.base.R
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import components.AppModalBottomSheet

/** The prompt builder sheet under its shrunk name, as the text-to-image screen calls it. */
object V_2 {
    /**
     * [PromptBuilderSheet] in [sheetState]; [onResult] gets the built prompt. The two nulls are the
     * defaulted modifier and view model.
     */
    @JvmStatic
    fun h(sheetState: ModalBottomSheetState, onResult: Function1<Any?, Any?>, modifier: Modifier?, viewModel: PromptBuilderViewModel?, composer: Composer, changed: Int) {
        composer.call {
            PromptBuilderSheet(sheetState, onResult = { onResult(it) }, viewModel = viewModel ?: hiltViewModel())
        }
    }
}

/**
 * Builds a prompt from phrase groups: one phrase can be picked in each group; the picks, in group
 * order and joined by commas, become the prompt.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PromptBuilderSheet(sheetState: ModalBottomSheetState, onResult: (String) -> Unit, viewModel: PromptBuilderViewModel) {
    val groups = viewModel.state.collectAsState().value.promptsGroups
    val picks = remember { mutableStateMapOf<String, String>() }
    AppModalBottomSheet(sheetState = sheetState, isFullScreen = false) {
        Column(Modifier.fillMaxWidth().heightIn(max = 560.dp).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.prompt_builder_title), style = MaterialTheme.typography.titleMedium)
            groups.forEach { (group, phrases) ->
                Text(group, style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(top = 12.dp, bottom = 4.dp))
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    phrases.forEach { phrase ->
                        FilterChip(
                            selected = picks[group] == phrase,
                            onClick = { if (picks[group] == phrase) picks.remove(group) else picks[group] = phrase },
                            label = { Text(phrase) }
                        )
                    }
                }
            }
            Button(
                onClick = { onResult(groups.keys.mapNotNull { picks[it] }.joinToString(", ")) },
                enabled = picks.isNotEmpty(),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                Text(stringResource(R.string.prompt_builder_apply))
            }
        }
    }
}
