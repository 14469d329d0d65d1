package app.art.ui

import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.material.DrawerState
import analytics.FeatureTracker
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.helpers.CameraFacing
import app.ui.helpers.CameraState
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.ai_editor.EditorTool
import co.garrebex.base.ui.features.camera.CameraViewModel
import co.garrebex.base.ui.features.home.HomeItem
import co.garrebex.base.ui.features.home.HomeSection
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateState
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import drawing.CanvasController
import feature.ArtStyleValue
import feature.FeatureType
import items.ArtTypeItem
import jobs.CameraStateJob
import style.StyleOption
import tasks.SheetStateJob

/**
 * kind picks the branch, and target and argument are cast per branch, so a mismatched pair fails
 * at invoke. Kinds 5, 25 and 26 return a value; all others return Unit.
 *
 * Out of the build: the kinds of ScreenActionLambda other than 0, 2, 3, 11 to 14, 18 to 21, 23 and
 * 24 (those are built in ScreenActionLambda.kt), moved here as they were. They take classes that
 * exist nowhere (`HomeSection.openFeature`, `FeatureTracker`, `CameraFacing`, `CameraStateJob`,
 * `SheetStateJob`, `ArtTypeItem`, `CanvasController`, ...) and library internals (README).
 */
class ScreenActionLambdaUnbuilt(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    /**
     * The parameter order differs from the primary constructor: argument comes first and kind
     * comes last.
     */
    constructor(argument: Any?, navController: NavHostController, kind: Int) : this(kind, navController, argument)

    /**
     * This constructor always builds kind 27.
     */
    constructor(navigatorState: q4.k_2, popUpTo: NavBackStackEntry, flag: Boolean) : this(27, navigatorState, popUpTo)

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val onClick = target as Function1<Any?, Unit>
                val feature = argument as ArtStyleValue
                onClick.invoke(feature)
            }
            4 -> {
                val onClick = target as Function1<Any?, Unit>
                val style = argument as StyleOption
                onClick.invoke(style)
            }
            5 -> {
                val regex = target as Uf.k_2
                val input = argument as CharSequence
                val matcher = regex.a.matcher(input)
                return com.facebook.appevents.o_2.d(matcher, 0, input)
            }
            6 -> {
                val promptText = target as O0.a0_2<Any?>
                val viewModel = argument as PromptGenerateViewModel

                // Both the local text state and the view model's prompt are cleared, so the two
                // don't disagree.
                promptText.value = P1.x_2("", 0L, 6)
                val currentPrompt = (viewModel.uiState.value as PromptGenerateState).artPrompt
                // copy keeps every other field of artPrompt and empties only the prompt text.
                val clearedPrompt = currentPrompt.copy(prompt = "")
                viewModel.handleAction(UpdatePrompt(clearedPrompt, 0))
            }
            7 -> {
                val coroutineScope = target as CoroutineScope
                val sheetState = argument as DrawerState
                Xf.H_2.B(
                    coroutineScope,
                    null,
                    SheetStateJob(sheetState, null, 9),
                    3
                )
            }
            8 -> {
                val onClick = target as Function1<Any?, Unit>
                val callbackArg = argument as EditorTool
                onClick.invoke(callbackArg)
            }
            9 -> {
                val viewModel = target as CameraViewModel
                val currentState = argument as CameraState
                Xf.H_2.B(viewModel.viewModelScope, null, CameraStateJob(viewModel, currentState, null, 12), 3)
            }
            10 -> {
                val cameraState = target as CameraState
                val cameraFacing = argument as O0.a0_2<Any?>
                // Taps before the camera is ready leave the facing unchanged.
                if (cameraState.isReady.value as Boolean) {
                    // Toggles between the front and the back camera.
                    cameraFacing.value = when (cameraFacing.value as CameraFacing) {
                        CameraFacing.Front -> CameraFacing.Back
                        CameraFacing.Back -> CameraFacing.Front
                    }
                }
            }
            15 -> {
                val callback = target as Function1<Any?, Unit>
                val typedItem = argument as ArtTypeItem
                callback(typedItem)
            }
            16 -> {
                val navController = target as NavHostController
                val style = argument as FeatureType
                HomeSection.openFeature(style, navController, null)
            }
            17 -> {
                val onClick = target as Function1<Any?, Unit>
                val homeItemArg = argument as HomeItem
                onClick.invoke(homeItemArg)
            }
            22 -> {
                val artTypeItem = argument as ArtTypeItem
                val navController = target as NavHostController

                // Each known type is tracked before it is opened. An unlisted type does nothing:
                // no tracking and no navigation.
                when (artTypeItem.type) {
                    ArtType.TXT_IMG.type -> {
                        FeatureTracker.track(FeatureType.AI_PROMPT)
                        HomeSection.openFeature(FeatureType.AI_PROMPT, navController, artTypeItem)
                    }
                    ArtType.IMG_IMG.type -> {
                        FeatureTracker.track(FeatureType.AI_PHOTO)
                        HomeSection.openFeature(FeatureType.AI_PHOTO, navController, artTypeItem)
                    }
                    ArtType.FACE_SWAP.type -> {
                        FeatureTracker.track(FeatureType.FACES_SWAP)
                        HomeSection.openFeature(FeatureType.FACES_SWAP, navController, artTypeItem)
                    }
                    "AI_ENHANCE" -> {
                        FeatureTracker.track(FeatureType.AI_ENHANCE)
                        HomeSection.openFeature(FeatureType.AI_ENHANCE, navController, artTypeItem)
                    }
                    "MAGIC_BRUSH" -> {
                        FeatureTracker.track(FeatureType.MAGIC_BRUSH)
                        HomeSection.openFeature(FeatureType.MAGIC_BRUSH, navController, artTypeItem)
                    }
                }
            }
            25 -> {
                val enumFactory = target as ig.a_2
                val enumName = argument as String

                // The descriptor cached in enumFactory.c is used when present. Otherwise one is
                // built with one element per enum constant, in declaration order.
                var descriptor: mg.b0_2? = enumFactory.c as mg.w_2?
                if (descriptor == null) {
                    val values = enumFactory.b as Array<Enum<*>>
                    val created = mg.w_2(enumName, values.size)
                    for (element in values) {
                        created.j(element.name, false)
                    }
                    descriptor = created
                }
                return descriptor
            }
            26 -> {
                val enumDesc = target as SerialDescriptor
                val json = argument as Json

                // Maps every alternative element name to the index of its element.
                val names = LinkedHashMap<String, Int>()
                val configuration = json.a
                og.l.m(enumDesc, json)
                val count = enumDesc.d()
                for (i in 0 until count) {
                    // An element with no alternative-names entry, or with more than one,
                    // contributes no names.
                    val alternativeNames = (enumDesc.f(i) as Iterable<*>).filterIsInstance<JsonNames>().singleOrNull()
                    val suggestedNames = alternativeNames?.names
                    if (suggestedNames != null) {
                        for (name in suggestedNames) {
                            val typeName = if (enumDesc.getKind() == kg.i_2.n) "enum value" else "property"
                            // A name shared by two elements throws and names both. For example,
                            // elements 0 and 2 both listing "x" fail when element 2 is reached.
                            if (names.containsKey(name)) {
                                throw ig.j_2(
                                    "The suggested name '$name' for $typeName ${enumDesc.e(i)} is already one of the names for $typeName " +
                                            "${enumDesc.e(names.getValue(name))} in $enumDesc"
                                )
                            }
                            names[name] = i
                        }
                    }
                }
                // An empty result returns emptyMap() instead of the allocated map.
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            27 -> {
                val list = target as q4.k_2
                val backStackEntry = argument as NavBackStackEntry
                // Keeps only the entries that come before the given one.
                synchronized(list.a) {
                    val stackFlow = list.b
                    val remaining = ArrayList<NavBackStackEntry>()
                    for (entry in stackFlow.value as Iterable<NavBackStackEntry>) {
                        if (entry == backStackEntry) {
                            break
                        }
                        remaining.add(entry)
                    }
                    stackFlow.k(null, remaining)
                }
            }
            28 -> {
                val registry = target as r4.m_2
                val currentEntry = argument as NavBackStackEntry

                registry.e(currentEntry, false)
            }
            else -> {
                val target = target as CanvasController
                val currentStateCallback = argument as () -> Any?
                val updatedState = target.renderBitmap()
                target.bitmapState.value = updatedState
                currentStateCallback()
            }
        }
        return Unit
    }
}
