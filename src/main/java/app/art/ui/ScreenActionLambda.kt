/*
 * Turns a kind number plus two fixed objects into a no-argument callback. Each invoke casts target
 * and argument to the types its branch needs. It then navigates, passes a value to a callback,
 * toggles a selection, opens a link, or clears focus or a rejection before running a follow-up.
 * Built branches end by returning Unit, and an unlisted kind throws IllegalArgumentException.
 */
package app.art.ui

import androidx.navigation.NavHostController
import androidx.compose.ui.focus.FocusManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.result.feedback.FeedbackReasonList
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.global.ContentVerificationViewModel
import navigation.NavJson
import request.FaceSwapRequest
import art.generate.GenerateResult

/**
 * kind picks the branch, and target and argument are cast per branch, so a mismatched pair fails
 * at invoke. Kinds 5, 25 and 26 return a value; all others return Unit.
 * Kinds 0, 2, 3, 11 to 14, 18 to 21, 23 and 24 are built; the others are in
 * ScreenActionLambdaUnbuilt.kt, out of the build (README).
 */
class ScreenActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    /**
     * Reorders its parameters into (kind, target, argument) and puts the NavHostController in
     * target, where kinds 0 and 19 cast it; any other built kind made this way fails its target
     * cast at invoke.
     */
    constructor(argument: Any?, navController: NavHostController, kind: Int) : this(kind, navController, argument)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val navController = target as NavHostController
                val discountId = argument as String

                val subscriptionArgs = SubscriptionArgs(discountId, "REMOVE_WATERMARK")
                val format = NavJson.json
                // Uri.encode turns the JSON's quotes, braces and colons into percent escapes, so
                // the whole object travels as one parametersArg value.
                val destination = "subscription_screen?parametersArg=" + Uri.encode(
                    format.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs)
                )

                // Both calls run before navigate, so they have already happened even if navigate
                // throws.
                Eg.a_2.a.n("DataPassNavigation")
                A.d_2.d()

                navController.navigate(destination, null)
            }
            2 -> {
                val result = target as GenerateResult?
                val onResultSuccess = argument as Function1<GenerateResult, Unit>
                // A null result skips the callback, so onResultSuccess only sees non-null values.
                if (result != null) onResultSuccess(result)
            }
            3 -> {
                val request = target as FaceSwapRequest
                val onSelectionComplete = argument as O0.a0_2<Any?>
                // The callback is read from the holder's value at invoke time, not at
                // construction, so replacing that value changes who receives the request; a
                // non-function value fails the cast.
                onSelectionComplete.value.let { callback ->
                    (callback as Function1<Any?, Unit>).invoke(request)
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
            18 -> {
                val selectedReasons = target as Y0.q_2<FeedbackReasonList>
                val reason = argument as FeedbackReasonList

                // Toggles membership, and contains is checked first, so this branch never adds a
                // reason twice; two calls with the same reason leave the list as before.
                if (selectedReasons.contains(reason)) {
                    selectedReasons.remove(reason)
                } else {
                    selectedReasons.add(reason)
                }
            }
            19 -> {
                val navController = target as NavHostController
                val style = argument as SubscriptionArgs
                val format = NavJson.json
                val route = "countdown_offer_screen?parametersArg=" + Uri.encode(
                    format.encodeToString(X7.i_2.t(SubscriptionArgs.serializer()), style)
                )
                Eg.a_2.a.n("DataPassNavigation")
                A.d_2.d()
                navController.navigate(route, null)
            }
            20 -> {
                // The !! makes a null context throw before the try, so that failure is not caught
                // below.
                val context = (target as Context?)!!
                val link = argument as String
                // A bad link or a start with no handling activity throws inside this try and is
                // only printed.
                try {
                    val uri = Uri.parse(link)
                    val openURL = Intent("android.intent.action.VIEW", uri)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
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
            23 -> {
                val dragListener = target as FocusManager
                val execute = argument as () -> Any?
                try {
                    dragListener.clearFocus()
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
            // No built caller makes another kind (see the comment above).
            else -> throw IllegalArgumentException("ScreenActionLambda kind $kind is not in the build")
        }
        return Unit
    }
}
