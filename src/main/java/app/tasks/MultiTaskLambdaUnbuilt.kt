package app.tasks

// The tasks of MultiTaskLambda that can't compile here (README), as the first commit wrote them;
// this file is not in the build. The built class keeps tasks 2, 5, 7 and the last.

import analytics.AnalyticsManager
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.DisplayMetrics
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.camera.CrashReporter
import app.navigation.EmptyResult
import app.remoteconfig.RemoteConfigValues
import app.result.arg.ResultViewArg
import app.startup.StartupFlows
import app.startup.StorekitState
import art.generate.GenerateResult
import callbacks.BufferPool
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.img_to_img.FirstLoad
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImageToImageNavArg
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionPlan
import co.garrebex.base.ui.features.template_detail.InitDataAction
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.play_billing.p0_2
import imaging.ErrorLog
import imaging.ImageScaler
import input.InputScope
import kotlin.jvm.internal.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import logging.Logger
import media.ImageCatalog
import prefs.ApiClient
import routing.ScreenEntry
import routing.ScreenNavigator
import screens.ScreenHost
import storage.LocalStorage
import styles.ArtStyleState
import tracking.TrackedEntries
import units.PackedValues
import zoom.DeltaScale
import zoom.UpdateScrollState
import java.io.IOException
import java.io.InputStream

/**
 * Suspend body shared by several screens; [taskId] selects which one runs.
 */
class MultiTaskLambdaUnbuilt(
    var input: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val taskId: Int,
) {
    // Used by the bodies that receive their first value when invoked.
    constructor(arg2: Any?, arg3: Any?, taskId: Int) : this(null, arg2, arg3, taskId)

    /**
     * Any taskId outside 0 to 9 falls to the else branch and runs saveLocalStorage, so a new body
     * needs its own branch. The receiver is cast differently per branch, so it must match the
     * task.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (taskId) {
            0 -> runEditorHistory(receiver as CoroutineScope)
            1 -> decodeImages()
            3 -> navigateToGeneration()
            4 -> logHistoryOrBookmark()
            6 -> routeAfterSubscription()
            8 -> removeStaleItems()
            9 -> updateScrollState(receiver as CoroutineScope)
            else -> throw IllegalStateException("MultiTaskLambda builds task $taskId")
        }
    }

    /**
     * Launches two coroutines on the scope with modes 1 and 2. Only the second Job is returned, so
     * cancelling it leaves the first running unless the scope itself is cancelled.
     */
    private fun runEditorHistory(scope: CoroutineScope): Job {
        scope.launch(
            block = InputTask(this.arg2 as InputScope, this.arg3 as EditorHistoryItem, 1)
        )
        return scope.launch(
            block = InputTask(this.arg2 as InputScope, this.arg3 as EditorHistoryItem, 2)
        )
    }

    private fun decodeImages() {
        val images = (this.input as ImageCatalog).images()
        for (item in images.values) {
            val dataUrl = item!!.url
            // Only items without a bitmap are decoded, so a second pass leaves earlier results
            // alone. The payload marker must come after the start of the URL.
            if (item.bitmap == null && dataUrl.startsWith(
                    "data:"
                ) && dataUrl.indexOf("base64,") > 0
            ) {
                // data url, we have to decode it now.
                try {
                    // Everything after the first comma is the payload. For example,
                    // "data:image/png;base64,QUJD" yields "QUJD".
                    val commaIndex = dataUrl.indexOf(',')
                    val imageBytes = Base64.decode(
                        dataUrl.substring(commaIndex + 1),
                        0
                    )
                    val options = BitmapFactory.Options()
                    options.inScaled = true
                    // Marks the decoded bitmap as DENSITY_DEFAULT (160 dpi).
                    options.inDensity = DisplayMetrics.DENSITY_DEFAULT
                    item.bitmap =
                        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
                } catch (e: IllegalArgumentException) {
                    // Malformed base64 is logged and the item keeps a null bitmap.
                    ErrorLog.report("data URL did not have correct base64 format.", e)
                }
            }

            // This runs for every item still without a bitmap, including data URLs whose decode
            // failed, whenever a directory is given.
            val context = this.arg2 as Context
            val directory = this.arg3 as String?
            if (item.bitmap == null && directory != null) {
                val inputStream: InputStream
                try {
                    inputStream = context.assets.open(directory + dataUrl)
                } catch (e: IOException) {
                    ErrorLog.report("Unable to open asset.", e)
                    // Skips to the next item without decoding; the item keeps a null bitmap.
                    continue
                }
                try {
                    val options = BitmapFactory.Options()
                    options.inScaled = true
                    options.inDensity = DisplayMetrics.DENSITY_DEFAULT
                    val screenshot = BitmapFactory.decodeStream(
                        inputStream,
                        null,
                        options
                    )
                    // Scale the screenshot to the appropriate size.
                    item.bitmap =
                        ImageScaler.fit(screenshot, item.width, item.height)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.report("Unable to decode image.", e)
                } finally {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        ErrorLog.report("Unable to close asset.", e)
                    }
                }
            }
        }
    }

    private fun navigateToGeneration() {
        val promptArg = this.arg3 as ArtPromptDTO
        val navController = this.arg2 as ScreenNavigator?
        val authToken = this.input as String

        // With an empty token nothing is logged and no navigation happens.
        if (authToken.isNotEmpty()) {
            Logger.log("ArtGenerate")
            CrashReporter.log()
            // Goes back before the result route is opened.
            navController!!.navigateBack()
            val route = when (promptArg.artType) {
                ArtType.TXT_IMG -> "art_screen?parametersArg="
                ArtType.IMG_IMG -> "image_to_image_result_screen?parametersArg="
                ArtType.FACE_SWAP -> "face_swap_result_screen?parametersArg="
                // AI_EDITOR shares the face swap result route. Because the when is an expression
                // over the enum, adding an ArtType will not compile until it gets a branch here.
                ArtType.AI_EDITOR -> "face_swap_result_screen?parametersArg="
            }
            val navArg = ResultViewArg(
                promptDTO = promptArg,
                loginToken = authToken,
                isFromHistory = false
            )
            val encodedArg = StartupFlows.json.encodeToString(
                ResultViewArg.serializer(),
                navArg
            )

            // The JSON is URI-encoded so its quotes, braces and '&' stay inside the single
            // parametersArg query value.
            val navigateRoute = route + Uri.encode(encodedArg)
            Logger.log("DataPassNavigation")
            CrashReporter.log()
            navController.navigate(navigateRoute, null)
        }
    }

    private fun logHistoryOrBookmark() {
        val index = this.input as ArtStyleState

        // A count of 0 selects the history list (arg2) and 1 selects the bookmark list (arg3). Any
        // other count tracks nothing.
        if (index.count() == 0) {
            if ((this.arg2 as List<*>?)!!.isNotEmpty()) {
                AnalyticsManager.trackScreen("HISTORY", "HISTORY")
            } else {
                AnalyticsManager.trackScreen("HISTORY_EMPTY", "HISTORY_EMPTY")
            }
        } else if (index.count() == 1) {
            if ((this.arg3 as List<*>?)!!.isNotEmpty()) {
                AnalyticsManager.trackScreen("BOOKMARK", "BOOKMARK")
            } else {
                AnalyticsManager.trackScreen("BOOKMARK_EMPTY", "BOOKMARK_EMPTY")
            }
        }
    }

    private fun routeAfterSubscription() {
        val result = EmptyResult
        val navController = this.arg2 as ScreenNavigator?
        Logger.log(
            "ABC"
        )
        val state = this.arg3 as MutableState<StorekitState>
        val value = state.value.isPremium
        val args = this.input as SubscriptionArgs?
        CrashReporter.log()
        // Non-premium users get no navigation at all.
        if (state.value.isPremium) {
            // If args is null the safe call yields false, and the else-if then also fails, so only
            // D1_2.r runs.
            if (args?.plan == SubscriptionPlan.INTRO_SUBS) {
                D1_2.r(navController, result)

                // The remote flag decides whether the language screen or home opens next.
                if (RemoteConfigValues.firebaseRemoteConfig()
                        .getBoolean("show_language_intro")
                ) {
                    val introArg = LanguageArg(isFromSplash = false)
                    val encodedArg = StartupFlows.json.encodeToString(
                        LanguageArg.serializer(),
                        introArg
                    )
                    val route = "language_screen?parametersArg=" + Uri.encode(
                        encodedArg
                    )

                    Logger.log("DataPassNavigation")
                    CrashReporter.log()
                    navController!!.navigate(route, null)
                } else {
                    val introArg = HomeNavArg(
                        isShowRating = true,
                        ratingCount = 3
                    )

                    val encodedArg = StartupFlows.json.encodeToString(
                        HomeNavArg.serializer(),
                        introArg
                    )

                    val route =
                        "home_screen?parametersArg=" + Uri.encode(encodedArg)
                    Logger.log("DataPassNavigation")
                    CrashReporter.log()
                    navController!!.navigate(route, null)
                }
            } else if (args != null && args.isRemoveAds) {
                D1_2.r(navController, result)
                // Opens home without a parametersArg.
                navController!!.navigate("home_screen", null)
            } else {
                D1_2.r(navController, result)
            }
        }
    }

    private fun removeStaleItems() {
        val set = (this.input as MutableState<Set<ScreenEntry>>).value
        val navigator = this.arg2 as ScreenHost
        val visibleEntries = this.arg3 as TrackedEntries
        for (next in set) {
            // An entry is removed only if it is neither in the current transitions list nor in the
            // visible entries.
            if (!(navigator.state().transitions.flow.value as List<*>).contains(next) && !visibleEntries.contains(
                    next
                )
            ) {
                navigator.state().remove(next)
            }
        }
    }

    private fun updateScrollState(scope: CoroutineScope): Job {
        val scaleAndTranslationState = this.arg2 as DeltaScale
        val originScale = scaleAndTranslationState.scaleState
        val pan = originScale.toOffset(c_2.b(Float.MAX_VALUE, Float.MAX_VALUE))
        val packed = p0_2.a(PackedValues.first(pan), PackedValues.second(pan))
        val job = v_2()

        // Both coroutines get the same packed value, job and pool and differ only in mode. As
        // above, only the mode 1 Job is returned.
        scope.launch(
            block = UpdateScrollState(scaleAndTranslationState, packed, job, this.arg3 as BufferPool, 0)
        )
        return scope.launch(
            block = UpdateScrollState(scaleAndTranslationState, packed, job, this.arg3 as BufferPool, 1)
        )
    }

}
