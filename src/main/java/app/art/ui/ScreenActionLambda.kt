package app.art.ui

import analytics.FeatureTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.helpers.CameraFacing
import app.ui.helpers.CameraState
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.ai_editor.EditorTool
import co.garrebex.base.ui.features.camera.CameraViewModel
import co.garrebex.base.ui.features.home.HomeItem
import co.garrebex.base.ui.features.home.HomeSection
import co.garrebex.base.ui.features.result.feedback.FeedbackReasonList
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateState
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import co.garrebex.base.ui.global.ContentVerificationViewModel
import drawing.CanvasController
import feature.ArtStyleValue
import feature.FeatureType
import items.ArtTypeItem
import jobs.CameraStateJob
import navigation.NavJson
import request.FaceSwapRequest
import art.generate.GenerateResult
import style.StyleOption
import tasks.SheetStateJob

/**
 * kind picks the branch, and target and argument are cast per branch, so a mismatched pair fails
 * at invoke. Kinds 5, 25 and 26 return a value; all others return Unit.
 */
class ScreenActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    /**
     * The parameter order differs from the primary constructor: argument comes first and kind
     * comes last.
     */
    constructor(argument: Any?, navController: q4.x_2, kind: Int) : this(kind, navController, argument)

    /**
     * This constructor always builds kind 27.
     */
    constructor(navigatorState: q4.k_2, popUpTo: q4.i_2, flag: Boolean) : this(27, navigatorState, popUpTo)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val navController = target as q4.x_2
                val discountId = argument as String

                val subscriptionArgs = SubscriptionArgs(discountId, "REMOVE_WATERMARK")
                val format = NavJson.json
                // The JSON is URL-encoded, so characters such as '&', '?' or '/' inside it cannot
                // split the route's query.
                val destination = "subscription_screen?parametersArg=" + Uri.encode(
                    format.b(SubscriptionArgs.serializer(), subscriptionArgs)
                )

                Eg.a_2.a.n("DataPassNavigation")
                A.d_2.d()

                navController.a(destination, null)
            }
            1 -> {
                val onClick = target as Function1<Any?, Unit>
                val feature = argument as ArtStyleValue
                onClick.invoke(feature)
            }
            2 -> {
                val result = target as GenerateResult?
                val onResultSuccess = argument as Function1<GenerateResult, Unit>
                // A null result never reaches the callback.
                if (result != null) onResultSuccess(result)
            }
            3 -> {
                val request = target as FaceSwapRequest
                val onSelectionComplete = argument as O0.a0_2<Any?>
                // The callback is read from the state when invoke runs, so the latest stored
                // function is used. The state must hold a non-null function, or the cast fails.
                onSelectionComplete.value.let { callback ->
                    (callback as Function1<Any?, Unit>).invoke(request)
                }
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
                val coroutineScope = target as Xf.F_2
                val sheetState = argument as H0.P_2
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
            11 -> {
                val onSelection = target as Function1<Uri, Unit>
                val uri = argument as Uri
                onSelection(uri)
            }
            12 -> {
                val feature = target as Function1<Any, Unit>
                val imageStyleArg = argument as GalbeRioStyle
                feature(imageStyleArg)
            }
            13 -> {
                val callback = target as Function1<Any, Unit>
                val tabArg = argument as String
                callback(tabArg)
            }
            14 -> {
                val callback = target as Function1<Any?, Unit>
                val typedFace = argument as UserFace
                callback(typedFace)
            }
            15 -> {
                val callback = target as Function1<Any?, Unit>
                val typedItem = argument as ArtTypeItem
                callback(typedItem)
            }
            16 -> {
                val navController = target as q4.x_2
                val style = argument as FeatureType
                HomeSection.openFeature(style, navController, null)
            }
            17 -> {
                val onClick = target as Function1<Any?, Unit>
                val homeItemArg = argument as HomeItem
                onClick.invoke(homeItemArg)
            }
            18 -> {
                val selectedReasons = target as Y0.q_2<FeedbackReasonList>
                val reason = argument as FeedbackReasonList

                // Selecting a reason a second time removes it, so this toggle never adds a
                // duplicate.
                if (selectedReasons.contains(reason)) {
                    selectedReasons.remove(reason)
                } else {
                    selectedReasons.add(reason)
                }
            }
            19 -> {
                val navController = target as q4.x_2
                val style = argument as SubscriptionArgs
                val format = NavJson.json
                val route = "countdown_offer_screen?parametersArg=" + Uri.encode(
                    format.b(X7.i_2.t(SubscriptionArgs.serializer()), style)
                )
                Eg.a_2.a.n("DataPassNavigation")
                A.d_2.d()
                navController.a(route, null)
            }
            20 -> {
                // A null context throws here, before the try block.
                val context = (target as Context?)!!
                val link = argument as String
                try {
                    val uri = Uri.parse(link)
                    val openURL = Intent("android.intent.action.VIEW", uri)
                    // NEW_TASK is needed because startActivity from a non-Activity context throws
                    // without it.
                    openURL.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(openURL, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            21 -> {
                val callback = target as Function1<Any?, Unit>
                val template = argument as PromptTemplate
                callback(template.prompt)
            }
            22 -> {
                val artTypeItem = argument as ArtTypeItem
                val navController = target as q4.x_2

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
            23 -> {
                val dragListener = target as f1.i_2
                val execute = argument as () -> Any?
                try {
                    f1.i_2.a(dragListener)
                } catch (e: Exception) {
                    try {
                        Eg.a_2.a.n("T2I")
                        A.d_2.f()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
                execute()
            }
            24 -> {
                val viewModel = target as ContentVerificationViewModel
                val onContinueProcessing = argument as () -> Any?
                viewModel.clearRejection()
                onContinueProcessing()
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
                val enumDesc = target as kg.g_2
                val json = argument as ng.c_2

                // Maps every alternative element name to the index of its element.
                val names = LinkedHashMap<String, Int>()
                val configuration = json.a
                og.l.m(enumDesc, json)
                val count = enumDesc.d()
                for (i in 0 until count) {
                    // An element with no alternative-names entry, or with more than one,
                    // contributes no names.
                    val alternativeNames = (enumDesc.f(i) as Iterable<*>).filterIsInstance<ng.v_2>().singleOrNull()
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
                val backStackEntry = argument as q4.i_2
                // Keeps only the entries that come before the given one.
                synchronized(list.a) {
                    val stackFlow = list.b
                    val remaining = ArrayList<q4.i_2>()
                    for (entry in stackFlow.value as Iterable<q4.i_2>) {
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
                val currentEntry = argument as q4.i_2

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
