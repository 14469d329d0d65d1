/*
 * Runs one of several small suspend bodies picked by taskId, with input, arg2 and arg3 held
 * untyped and cast to whatever the chosen body expects. The three screen bodies read a first value
 * from input and push an initial action or prompt update into a view model. The default body
 * instead encodes a string map and stores it through the ApiClient passed to invoke. Each instance
 * serves a single task, so the constructor arguments must match that task's casts.
 */
package app.tasks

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
import app.remoteconfig.RemoteConfigValues
import app.result.arg.ResultViewArg
import app.startup.StartupFlows
import app.startup.StorekitState
import art.generate.GenerateResult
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
import co.garrebex.base.ui.features.template_detail.InitData
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.play_billing.p0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import logging.Logger
import prefs.ApiClient
import storage.LocalStorage
import java.io.IOException
import java.io.InputStream

/**
 * Suspend body shared by several screens; [taskId] selects which one runs.
 */
class MultiTaskLambda(
    var input: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val taskId: Int,
) {
    // Used by the bodies that receive their first value when invoked.
    constructor(arg2: Any?, arg3: Any?, taskId: Int) : this(null, arg2, arg3, taskId)

    /**
     * The receiver is used only by the default branch, where it is cast to ApiClient; ids 2, 5 and
     * 7 ignore it. Any id not listed, for example 10, goes to saveLocalStorage.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (taskId) {
            2 -> updatePromptFromResult()
            5 -> prefillImageToImage()
            7 -> initTemplateDetail()
            // The other task ids are in MultiTaskLambdaUnbuilt, out of the build (README).
            0, 1, 3, 4, 6, 8, 9 -> throw IllegalStateException("MultiTaskLambda task $taskId is not in the build")
            else -> saveLocalStorage(receiver as ApiClient?)
        }
    }

    /**
     * A null input returns early without touching the text field or the view model.
     */
    private fun updatePromptFromResult() {
        val result = this.input as GenerateResult? ?: return
        val promptDTO = result.promptDTO
        val promptTextState = this.arg2 as MutableState<TextFieldValue>
        // The selection is collapsed at the end of the prompt, so for a prompt of length 3 it is
        // TextRange(3, 3) and the cursor sits after the last character.
        val viewModel = this.arg3 as PromptGenerateViewModel?

        promptTextState.value = TextFieldValue(
            promptDTO.prompt,
            TextRange(promptDTO.prompt.length, promptDTO.prompt.length)
        )
        // The text field is already updated when this runs, so a null arg3 fails only after the
        // visible prompt has changed.
        viewModel!!.handleAction(UpdatePrompt(promptDTO, null))
    }

    /**
     * FirstLoad is sent only while the input list is empty; a non-empty list does nothing.
     */
    private fun prefillImageToImage() {
        val imageResult = this.input as List<*>
        if (imageResult.isEmpty()) {
            val viewModel = this.arg2 as Image2ImageViewModel?
            val navArgs = this.arg3 as ImageToImageNavArg?
            val prompt = navArgs!!.prompt ?: ""
            viewModel!!.handleAction(
                FirstLoad(
                    ratio = navArgs.ratio,
                    image = navArgs.image,
                    prompt = prompt,
                    styleName = navArgs.style,
                    inputImageWidth = navArgs.inputImageWidth,
                    inputImageHeight = navArgs.inputImageHeight
                )
            )
        }
    }

    /**
     * Both an empty input list and a non-null template are required before InitData is sent.
     */
    private fun initTemplateDetail() {
        val actions = this.input as List<*>
        if (actions.isEmpty()) {
            val promptTemplate = this.arg2 as PromptTemplate?
            if (promptTemplate != null) {
                (this.arg3 as TemplateDetailViewModel)
                    .handleAction(InitData(promptTemplate))
            }
        }
    }

    /**
     * The map in arg3 is encoded as a JSON object of string pairs and stored under appUidKey.
     */
    private fun saveLocalStorage(store: ApiClient?) {
        try {
            store!!.set(
                LocalStorage.appUidKey,
                (this.arg2 as LocalStorage?)!!.json.encodeToString(
                    MapSerializer(String.serializer(), String.serializer()),
                    this.arg3 as Map<String, String>
                )
            )
        } catch (e: Exception) {
            // Every exception is caught here, including failed casts or null store and storage, so
            // a failed save is logged and reported rather than thrown to the caller.
            Logger.log("LocalStorage")
            CrashReporter.logError()
        }
    }
}
