package app.art.ui

import androidx.compose.runtime.MutableState
import analytics.AnalyticsManager
import events.AnalyticsEvent
import co.garrebex.base.ui.features.ai_editor.ToolType
import app.vector.DragState

/**
 * One class serves many call sites: kind picks the branch, and each branch casts arg to its own
 * expected type, so pairing a kind with the wrong argument throws ClassCastException.
 *
 * Out of the build: StateSetterCallback's kinds 12 and 16, moved here as they were (the other kinds
 * are built in StateSetterCallback.kt). The magic brush's `ai_editor.ToolType` and
 * `app.vector.DragState` exist nowhere (README).
 */
class StateSetterCallbackUnbuilt(val stateHolder: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = Unit.also {
        val b = stateHolder
        when (kind) {
            12 -> {
                val a: ToolType = (arg as ToolType)
                // Kotlin's lowercase() is locale-invariant, so the tracked type does not vary with
                // device language.
                val s = a.name.lowercase()
                AnalyticsManager.trackEvent(AnalyticsEvent("editor_magic_brush", mapOf("type" to s)))
                b.value = a
            }
            16 -> b.value = (arg as DragState)
        }
    }
}
