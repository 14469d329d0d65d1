/*
 * Turns one MutableState into a one-argument callback. Each call converts or inspects its argument
 * by kind and writes the result into that state. Some kinds log analytics or start generation
 * tracking first. Several kinds differ only in the type they cast to. Kinds 6, 8, 15 and 20 all
 * run the same tag-and-track sequence before setting true.
 */
package app.art.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import analytics.AnalyticsManager
import events.AnalyticsEvent
import co.garrebex.base.ui.features.ai_editor.AspectRatioWithTitle
import app.editor.AIEditorToolType
import app.generate.ArtGenerateTracker
import app.log.AppLog
import app.remoteconfig.SubscriptionPackage
import app.ui.compose.ImageLoadingState
import app.ui.compose.ImagePainterState
import app.ui.compose.ImageSuccessState

/**
 * One class serves many call sites: kind picks the branch, and each branch casts arg to its own
 * expected type, so pairing a kind with the wrong argument throws ClassCastException.
 * Kinds 12 and 16 are in StateSetterCallbackUnbuilt.kt, out of the build (README).
 */
class StateSetterCallback(val stateHolder: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = Unit.also {
        val b = stateHolder
        when (kind) {
            0 -> {
                val state = arg as ImagePainterState
                // Only a success state writes true; other states leave the previous value, so once
                // this branch sets true it stays true.
                if (state is ImageSuccessState) b.value = true
            }
            1 -> b.value = arg as TextFieldValue
            2 -> {
                val state = arg as ImagePainterState
                // Unlike kind 0, this writes on every call, so the value follows the loading state
                // in both directions.
                b.value = (state is ImageLoadingState)
            }
            3 -> b.value = arg as IntSize
            4 -> {
                val coordinates = arg as LayoutCoordinates
                // Keeps only the measured width in pixels as a Float and drops the height.
                b.value = coordinates.size.width.toFloat()
            }
            5 -> b.value = arg as IntSize
            // This kind ignores arg, as do kinds 8, 15, 18, 19 and 20, so any value, including
            // null, is accepted.
            6 -> { AppLog.tag("ArtGenerate"); ArtGenerateTracker.onStart(); b.value = true }
            // Puts a collapsed cursor after the last character: for "cat" the selection is
            // TextRange(3).
            7 -> { val s = arg as String; b.value = TextFieldValue(s, TextRange(s.length)) }
            8 -> { AppLog.tag("ArtGenerate"); ArtGenerateTracker.onStart(); b.value = true }
            // A boxed Int or Double argument fails this cast instead of being converted.
            9 -> b.value = (arg as Float).toFloat()
            10 -> {
                val v = (arg as AIEditorToolType)
                // Branches on ordinal, so reordering AIEditorToolType constants changes which
                // event is sent. Ordinals 1 and 2 both send select_upscale. Any ordinal above 3
                // throws before the state is written.
                when (v.ordinal) {
                    0 -> AnalyticsManager.trackEvent(AnalyticsEvent("select_resize", null))
                    1 -> AnalyticsManager.trackEvent(AnalyticsEvent("select_upscale", null))
                    2 -> AnalyticsManager.trackEvent(AnalyticsEvent("select_upscale", null))
                    3 -> AnalyticsManager.trackEvent(AnalyticsEvent("select_magic_brush", null))
                    else -> throw NoWhenBranchMatchedException()
                }
                b.value = v
            }
            11 -> {
                val selected = (arg as AspectRatioWithTitle)
                val a = selected.title
                val b1 = selected.ratioWidth
                val c = selected.ratioHeight
                // For a 16:9 entry, s is "16:9", and it is sent together with the title under the
                // keys ratio and name.
                val s = "$b1:$c"
                AnalyticsManager.trackEvent(AnalyticsEvent("editor_resize", mapOf("ratio" to s, "name" to a)))
                // A zero height stores Pair(0, 0) instead of the ratio, so a 4:0 entry becomes (0,
                // 0).
                if (c == 0) b.value = Pair(0, 0) else b.value = Pair(b1, c)
            }
            13 -> b.value = (arg as Float).toFloat()
            14 -> b.value = (arg as TextFieldValue)
            15 -> { AppLog.tag("ArtGenerate"); ArtGenerateTracker.onStart(); b.value = true }
            17 -> b.value = (arg as IntSize).toSize()
            18 -> b.value = false
            19 -> b.value = true
            20 -> { AppLog.tag("ArtGenerate"); ArtGenerateTracker.onStart(); b.value = true }
            21 -> b.value = (arg as TextFieldValue)
            22 -> b.value = (arg as TextFieldValue)
            23 -> b.value = (arg as SubscriptionPackage)
            // No built caller makes these kinds (see the comment above).
            12, 16 -> throw IllegalArgumentException("StateSetterCallback kind $kind is not in the build")
            else -> {
                // Any unlisted kind, including negatives, lands here. It stores the node's
                // position in its parent's coordinates, or Offset.Zero when there is no parent.
                val coordinates = arg as LayoutCoordinates
                val parent = coordinates.parentLayoutCoordinates
                b.value = if (parent != null) parent.localPositionOf(coordinates, Offset.Zero) else Offset.Zero
            }
        }
    }
}
