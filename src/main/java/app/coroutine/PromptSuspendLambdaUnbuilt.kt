package app.coroutine

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import android.net.Uri
import android.util.Size
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.ai_editor.AiEditorState
import co.garrebex.base.ui.features.ai_editor.EditorAction
import co.garrebex.base.ui.features.ai_editor.EditorTool
import co.garrebex.base.ui.features.img_to_img.ImageToImageNavArg
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import com.google.android.gms.internal.measurement.D1_2
import java.io.File
import kotlin.math.abs

/**
 * The kinds of [PromptSuspendLambda] that stay out of the build, moved as they are: kind 0 (Compose
 * bring-into-view internals), 1 (an image-to-image start over a missing selection class), 2 (the
 * other AI editor's resize check) and 4 (NavHost pager internals). Same constructors and `when`.
 */
class PromptSuspendLambdaUnbuilt : te.i_2, Be.n_2 {
    val kind: Int
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?
    var receiver: Any? = null

    constructor(
        owner: A0.j_2,
        layout: z1.e0_2,
        coordinates: A1.v_2,
        listener: A0.i_2,
        continuation: re.d_2?,
    ) : super(2, continuation) {
        // receiver stays null here until create sets it to the passed value.
        kind = 0
        firstCapture = owner
        secondCapture = layout
        thirdCapture = coordinates
        fourthCapture = listener
    }

    constructor(
        value: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: re.d_2?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        receiver = value
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    override fun create(value: Any?, continuation: re.d_2): re.d_2 {
        when (kind) {
            0 -> {
                val lambda = PromptSuspendLambdaUnbuilt(
                    firstCapture as A0.j_2,
                    secondCapture as z1.e0_2,
                    thirdCapture as A1.v_2,
                    fourthCapture as A0.i_2,
                    continuation
                )
                // Kind 0 takes the passed value as its receiver. Kinds 1 to 4 copy the existing
                // receiver and ignore value.
                lambda.receiver = value
                return lambda
            }

            1 -> return PromptSuspendLambdaUnbuilt(receiver, firstCapture, secondCapture, thirdCapture, fourthCapture, continuation, 1)
            2 -> return PromptSuspendLambdaUnbuilt(receiver, firstCapture, secondCapture, thirdCapture, fourthCapture, continuation, 2)
            3 -> return PromptSuspendLambdaUnbuilt(receiver, firstCapture, secondCapture, thirdCapture, fourthCapture, continuation, 3)
            else -> return PromptSuspendLambdaUnbuilt(receiver, firstCapture, secondCapture, thirdCapture, fourthCapture, continuation, 4)
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val scope = value as CoroutineScope
        val completion = continuation as re.d_2
        return when (kind) {
            // Kind 0 returns what its body returns; the other kinds always return Unit.
            0 -> (create(scope, completion) as PromptSuspendLambdaUnbuilt).invokeSuspend(Unit)
            1 -> {
                (create(scope, completion) as PromptSuspendLambdaUnbuilt).invokeSuspend(Unit)
                Unit
            }

            2 -> {
                (create(scope, completion) as PromptSuspendLambdaUnbuilt).invokeSuspend(Unit)
                Unit
            }

            3 -> {
                (create(scope, completion) as PromptSuspendLambdaUnbuilt).invokeSuspend(Unit)
                Unit
            }

            else -> {
                (create(scope, completion) as PromptSuspendLambdaUnbuilt).invokeSuspend(Unit)
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                D1_2.t(result)
                val scope = receiver as CoroutineScope
                val owner = firstCapture as A0.j_2
                // Starts two coroutines on the same scope: one with the layout and coordinates,
                // one with the listener. Only the second call's result is returned.
                Xf.H_2.B(scope, null, A0.f_2(owner, secondCapture as z1.e0_2, thirdCapture as A1.v_2, null, 0), 3)
                return Xf.H_2.B(scope, null, CoroutineBody(owner, fourthCapture as A0.i_2, null, 0), 3)
            }

            1 -> {
                val size = fourthCapture as Size
                D1_2.t(result)
                val navController = receiver as NavHostController
                val ratio = (firstCapture as O0.a0_2).getValue() as Ratio
                val absolutePath = (secondCapture as File).absolutePath
                val selection = thirdCapture as M5.d_2
                val template = selection.d
                // Template fields take priority. With no template, or a null field, the
                // selection's own style and prompt are used.
                val style = template?.style ?: selection.b
                val prompt = template?.prompt ?: selection.c
                val width = size.width
                val height = size.height
                val navArg = ImageToImageNavArg(ratio, absolutePath, style, prompt, width, height)
                val json = w5.l.a
                // The JSON is URI-encoded so it travels as a single query value in the route.
                val route = w.r_2.e(
                    "image_to_image_screen?parametersArg=",
                    Uri.encode(json.b(ImageToImageNavArg.serializer(), navArg))
                )
                Eg.a_2.a.n("DataPassNavigation")
                A.d_2.d()
                navController.a(route, null)
                return Unit
            }

            2 -> {
                val selectedIndex = (secondCapture as AiEditorState).selectedIndex
                val tools = firstCapture as List<EditorTool>
                val sizeState: O0.S0_2 = thirdCapture as O0.a0_2
                D1_2.t(result)
                val changedState = fourthCapture as O0.a0_2
                // The height must be nonzero before dividing. Example: a 1080×1920 size gives
                // 0.5625. A ratio of 0.5625 leaves changed false, while 1.0 differs by 0.4375 and
                // passes the 0.01 tolerance.
                val ratio = receiver as Float?
                val changed: Boolean
                // Changed when the picked ratio differs from the current size and the size isn't the one the resize tool already holds
                if (ratio != null && tools.isNotEmpty() &&
                    ((sizeState.getValue() as ne.l).b as Number).toInt() != 0 &&
                    abs(
                        ((sizeState.getValue() as ne.l).a as Number).toFloat() * 1.0f /
                            ((sizeState.getValue() as ne.l).b as Number).toFloat() - ratio
                    ) > 0.01f
                ) {
                    // selectedIndex must lie within tools, since isNotEmpty only rules out an
                    // empty list. Here changed is false only if a Resize action already matches
                    // both width and height.
                    if (tools[selectedIndex].action is EditorAction.Resize) {
                        val width = ((sizeState.getValue() as ne.l).a as Number).toInt()
                        if (width == (tools[selectedIndex].action as EditorAction.Resize).width) {
                            val height = ((sizeState.getValue() as ne.l).b as Number).toInt()
                            changed = height != (tools[selectedIndex].action as EditorAction.Resize).height
                        } else {
                            changed = true
                        }
                    } else {
                        changed = true
                    }
                } else {
                    changed = false
                }
                changedState.setValue(changed)
                return Unit
            }

            else -> {
                val navController = firstCapture as NavHostController
                D1_2.t(result)
                val pagerState = receiver as m0.n0_2
                val current = pagerState.a.S0()
                val selected = pagerState.d
                // Acts only when the pager's current page equals the selected value, and the nav
                // b.g() is null or equals it too.
                if (current == selected.getValue() &&
                    (navController.b.g() == null || selected.getValue() == navController.b.g())
                ) {
                    val entries = (thirdCapture as O0.S0_2).getValue() as List<NavBackStackEntry>
                    val navigatorState: q4.E_2 = fourthCapture as ComposeNavigator
                    for (entry in entries) {
                        navigatorState.b().c(entry)
                    }
                    // Drops every stored offset whose route is not the selected one
                    val offsets = secondCapture as j0.z_2
                    val metadata = offsets.a
                    // Each Long in metadata packs eight one-byte slot tags, and a tag below 128
                    // marks an occupied slot. The final word is never scanned as its own group.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group is skipped only when every tag has its top bit set and the
                            // next bit clear.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for each group before lastGroup and 7 for lastGroup,
                                // after which the loop ends. Example: lastGroup 2 gives 8, 8, 7.
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = offsets.b[index]
                                        if (key != (selected.getValue() as NavBackStackEntry).f) {
                                            // Each removal lowers the count e, writes tag 254 and
                                            // nulls the key, so later scans skip the slot.
                                            offsets.e--
                                            val meta = offsets.a
                                            val capacity = offsets.d
                                            val metaIndex = index shr 3
                                            val bitShift = (index and 7) shl 3
                                            val updated = (meta[metaIndex] and (255L shl bitShift).inv()) or
                                                (254L shl bitShift)
                                            meta[metaIndex] = updated
                                            // Also rewrites the mirrored tag word. With capacity
                                            // 15, index 3 also updates the word holding byte 19,
                                            // while index 10 maps back onto its own word.
                                            meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
                                            offsets.b[index] = null
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    return Unit
                                }
                            }
                            if (group == lastGroup) {
                                return Unit
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
        }
    }
}
