package app.art.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.art.model.OptionGroup

/**
 * The option chips of one group (`(scope, composer, changed)` as compiled): one selectable chip
 * per option of [selector]'s group in [items], marked when [holder]'s selection holds it. R8 had
 * merged it into [OnboardingPagerLambda] (its variant 0) beside the intro pager body; it stands
 * here on its own, to build with the prompt builder's chips (renderSelectableChip).
 */
class OptionChipsLambda(
    @JvmField val items: Any?,
    @JvmField val selector: Any?,
    @JvmField val holder: Any?,
    @JvmField val callback: Any?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val optionsByGroup = items as Map<*, *>
        val group = selector as OptionGroup
        val selection = holder as MutableState<*>
        val focusManager = callback as FocusManager
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val options = optionsByGroup[group] as List<*>?
            if (options == null) {
                composer.startReplaceGroup(-698180059)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-698180058)
                options.mapIndexed { _, item ->
                    val option = item as String
                    // selection.value maps each group to its selected options. A missing
                    // entry means nothing is selected in that group.
                    val selectedOptions = (selection.value as Map<*, *>)[group] as List<*>?
                    val selected = selectedOptions != null && selectedOptions.contains(option)
                    // The toggle callback is rebuilt when the focus manager, the group or
                    // the option text changes. Otherwise the remembered one is passed
                    // again.
                    val invalid = composer.changedInstance(focusManager) or
                        composer.changed(group.ordinal) or composer.changed(option)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        val action = OptionToggleAction(focusManager, selection, group, option, 0)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    renderSelectableChip(option, selected, onClick as (String) -> Unit, composer, 0)
                    Unit
                }
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
