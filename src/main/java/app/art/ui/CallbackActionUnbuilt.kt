package app.art.ui

import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetState
import co.garrebex.base.R
import app.analytics2.AnalyticsHelper
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import artstyle.ArtStyleValue
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.ai_editor.SelectImageAction
import co.garrebex.base.ui.features.home.saved.RemoveBookmark
import co.garrebex.base.ui.features.home.saved.SaveArtBookmark
import co.garrebex.base.ui.features.home.saved.SavedUIState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.template_detail.MainThreadTask
import co.garrebex.base.ui.features.template_detail.SheetTask
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateUiState
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.WrappedContentInput
import co.garrebex.base.ui.global.ContentVerificationViewModel
import editor.DefaultAction
import gallery.ListViewModel
import art.generate.GenerateResult
import interaction.OrientationHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.ImageInput
import navargs.StyleEntryArg
import prompt.OptionKey
import screen.EditorSheetTask

/**
 * Callback shared by several screens; [kind] selects the behaviour and the captured values.
 *
 * Out of the build: the kinds of CallbackAction other than 4 and 8 (those are built in
 * CallbackAction.kt), moved here as they were. They call classes that exist nowhere (focus and
 * clipboard shims, ListViewModel, OptionKey, the editor and sheet tasks, NavController internals)
 * (README).
 */
class CallbackActionUnbuilt : Function1<Any?, Unit> {
    /**
     * The meaning and runtime type of target, dependency, extra and holder depend on kind. A wrong
     * pairing fails with a ClassCastException on invoke.
     */
    val kind: Int
    val target: Any?
    val dependency: Any?
    val extra: Any?
    val holder: Any?

    constructor(scope: CoroutineScope, callback: Function1<*, *>, viewModel: ListViewModel, state: MutableState<*>) {
        // This constructor always builds kind 9: scope goes to target, callback to dependency,
        // viewModel to extra and state to holder.
        kind = 9
        target = scope
        dependency = callback
        extra = viewModel
        holder = state
    }

    /**
     * The two general constructors take the same values in a different order: holder is third here
     * and must be a MutableState, but second in the other.
     */
    constructor(target: Any?, dependency: Any?, holder: MutableState<*>, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.dependency = dependency
        this.holder = holder
        this.extra = extra
    }

    constructor(target: Any?, holder: Any?, dependency: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.holder = holder
        this.dependency = dependency
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val focusTarget = target as FocusManager
                val selections = holder as MutableState<Any?>
                val option = dependency as OptionKey
                val item = extra as String
                val checked = value as Boolean
                // If FocusManager.a fails, the failure is reported and the selection below is still
                // updated.
                try {
                    FocusManager.a(focusTarget)
                } catch (e: Exception) {
                    Eg.a_2.a.n("PromptBuilderComponent")
                    A.d_2.f()
                }
                // A new map and a new list are built, so the state gets a new value instead of
                // having its current contents changed in place.
                val map = (selections.value as Map<Any?, Any?>).toMutableMap()
                // A missing option starts from an empty list. Example: with {opt: [a]}, checking b
                // gives [a, b], and then unchecking a gives [b]. Checking an item that is already
                // listed adds it again, and unchecking removes only its first occurrence.
                if (checked) {
                    val list = ArrayList<Any?>()
                    list.addAll(map[option] as List<Any?>? ?: emptyList())
                    list.add(item)
                    map[option] = list
                } else {
                    val list = ArrayList<Any?>()
                    list.addAll(map[option] as List<Any?>? ?: emptyList())
                    list.remove(item)
                    map[option] = list
                }
                selections.value = map
            }
            1 -> {
                val context = target as Context
                val model = dependency as ContentVerificationViewModel
                val onDismiss: State<Any?> = holder as MutableState<Any?>
                val resultState = extra as MutableState<Any?>
                // A null Uri only calls the dismiss function held in holder and verifies nothing.
                val uri = value as Uri?
                if (uri == null) {
                    (onDismiss.value as () -> Any?).invoke()
                } else {
                    val type = context.contentResolver.getType(uri)
                    // If the resolver reports no type, the input is labelled image/jpeg.
                    val mimeType = type ?: "image/jpeg"
                    val input = ImageInput(uri, mimeType)
                    model.verifyContent(uri, VerificationCallback(3, input, resultState))
                }
            }
            2 -> {
                val scope = target as CoroutineScope
                val selection = holder as MutableState<Any?>
                val firstSheet = dependency as ModalBottomSheetState
                val secondSheet = extra as ModalBottomSheetState
                OrientationHelper.updateStateAndLaunch(scope, selection, firstSheet, secondSheet, DefaultAction)
            }
            3 -> {
                val model = target as AIEditorViewModel
                val scope = holder as CoroutineScope
                val firstSheet = dependency as ModalBottomSheetState
                val secondSheet = extra as ModalBottomSheetState
                val uri = value as Uri
                model.onAction(SelectImageAction(uri))
                // The image action is sent before the sheet task starts.
                scope.launch(
                    block = EditorSheetTask(firstSheet, secondSheet, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            5 -> {
                val artStyle = target as ArtStyleValue
                val scope = dependency as CoroutineScope
                val selectedStyle = holder as MutableState<Any?>
                val sheet = extra as ModalBottomSheetState
                selectedStyle.value = artStyle
                scope.launch(block = SheetLaunchTask(sheet, null, 25) as suspend CoroutineScope.() -> Unit)
            }
            6 -> {
                val clipboardOwner = target as A1.L0_2
                val messageState = holder as MutableState<Any?>
                val context = dependency as Context
                val visibleState = extra as MutableState<Any?>
                val text = value as String
                var sequence: CharSequence = text
                val annotated = K1.g_2(text)
                val clipboard = (clipboardOwner as A1.k_2).a
                val spanRanges = annotated.c
                // Without span ranges, the raw text is copied and no annotations are built.
                if (!(spanRanges ?: emptyList<Any?>()).isEmpty()) {
                    // Each span style is written into an Annotation so the styling survives the clipboard.
                    val spannable = SpannableString(sequence)
                    val encoder = j9.i_2()
                    encoder.a = Parcel.obtain()
                    val ranges = spanRanges ?: emptyList<Any?>()
                    val size = ranges.size
                    var i = 0
                    while (i < size) {
                        val range = ranges[i] as K1.e_2
                        val style = range.a as K1.C_2
                        val start = range.b
                        val end = range.c
                        (encoder.a as Parcel).recycle()
                        encoder.a = Parcel.obtain()
                        val foreground = style.a
                        val background = style.l_2
                        val letterSpacing = style.h
                        val fontSize = style.b
                        val color = foreground.b()
                        val unspecifiedColor = h1.p_2.j
                        // Each field is written only when it is set, after a tag byte from 1 to
                        // 12, so a reader can tell which fields are present. Both the tags and
                        // their order must stay fixed.
                        if (!h1.p_2.c(color, unspecifiedColor)) {
                            encoder.d(1.toByte())
                            val colorValue = style.a.b()
                            (encoder.a as Parcel).writeLong(colorValue)
                        }
                        val unspecifiedUnit = X1.o_2.c
                        if (!X1.o_2.a(fontSize, unspecifiedUnit)) {
                            encoder.d(2.toByte())
                            encoder.h(fontSize)
                        }
                        val fontWeight = style.c
                        if (fontWeight != null) {
                            encoder.d(3.toByte())
                            (encoder.a as Parcel).writeInt(fontWeight.a)
                        }
                        val fontStyle = style.d
                        if (fontStyle != null) {
                            val styleValue = fontStyle.a
                            encoder.d(4.toByte())
                            // Style value 1 is written as 1, and any other value is written as 0.
                            encoder.d(if (styleValue == 0 || styleValue != 1) 0.toByte() else 1.toByte())
                        }
                        val fontSynthesis = style.e
                        if (fontSynthesis != null) {
                            val synthesisValue = fontSynthesis.a
                            encoder.d(5.toByte())
                            encoder.d(
                                when (synthesisValue) {
                                    0 -> 0
                                    65535 -> 1
                                    1 -> 2
                                    2 -> 3
                                    else -> 0
                                }.toByte()
                            )
                        }
                        val featureSettings = style.g
                        if (featureSettings != null) {
                            encoder.d(6.toByte())
                            (encoder.a as Parcel).writeString(featureSettings)
                        }
                        if (!X1.o_2.a(letterSpacing, unspecifiedUnit)) {
                            encoder.d(7.toByte())
                            encoder.h(letterSpacing)
                        }
                        val baselineShift = style.i
                        if (baselineShift != null) {
                            val multiplier = baselineShift.a
                            encoder.d(8.toByte())
                            encoder.g(multiplier)
                        }
                        val transform = style.j
                        if (transform != null) {
                            encoder.d(9.toByte())
                            encoder.g(transform.a)
                            encoder.g(transform.b)
                        }
                        if (!h1.p_2.c(background, unspecifiedColor)) {
                            encoder.d(10.toByte())
                            (encoder.a as Parcel).writeLong(background)
                        }
                        val decoration = style.m
                        if (decoration != null) {
                            encoder.d(11.toByte())
                            (encoder.a as Parcel).writeInt(decoration.a)
                        }
                        val shadow = style.n
                        if (shadow != null) {
                            encoder.d(12.toByte())
                            (encoder.a as Parcel).writeLong(shadow.a)
                            val offset = shadow.b
                            // The offset packs x in its high 32 bits and y in its low 32 bits as
                            // float bits. For example, Offset(1f, 2f) is 0x3F80000040000000, which
                            // gives 1f and then 2f.
                            encoder.g(Float.fromBits((offset shr 32).toInt()))
                            encoder.g(Float.fromBits((offset and 0xffffffffL).toInt()))
                            encoder.g(shadow.c)
                        }
                        // Flag 0 is Base64.DEFAULT, which wraps its output with line breaks.
                        val encoded = Base64.encodeToString((encoder.a as Parcel).marshall(), 0)
                        // With exclusive bounds, text inserted at either edge of the span does not
                        // take on the style.
                        spannable.setSpan(
                            Annotation("androidx.compose.text.SpanStyle", encoded),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        i++
                    }
                    sequence = spannable
                }
                // The clip holds the SpannableString when spans exist, and the raw String
                // otherwise.
                clipboard.setPrimaryClip(ClipData.newPlainText("plain text", sequence))
                val message = context.getString(R.string.copied_to_clipboard)
                // The message is set before visibility is switched on, so it is ready when it is
                // first shown.
                messageState.value = message
                visibleState.value = true
            }
            7 -> {
                val scope = target as CoroutineScope
                val messageState = holder as MutableState<Any?>
                val context = dependency as Context
                val doneState = extra as MutableState<Any?>
                val uri = value as Uri?
                if (uri != null) {
                    scope.launch(
                        Dispatchers.Main,
                        block = MainThreadTask(messageState, context, doneState, null, 1) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            9 -> {
                val scope = target as CoroutineScope
                val callback = dependency as Function1<*, *>
                val viewModel = extra as ListViewModel
                val state = holder as MutableState<Any?>
                val point = value as g1.a_2
                scope.launch(
                    block = E0.c_2(callback, viewModel, point, state, null, 16, false) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val navigated = target as Ref.BooleanRef
                val controller = holder as t4.e_2
                val destination = dependency as q4.s_2
                val args = extra as Bundle
                val entry = value as NavBackStackEntry
                // The flag is set before navigation, so it stays true even if controller.a throws.
                // An empty list is passed as the last argument.
                navigated.element = true
                controller.a(destination, args, entry, emptyList())
            }
        }
    }
}
