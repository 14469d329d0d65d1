package co.garrebex.base.ui.features.art_generate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsManager
import art.generate.GenerateResult
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.img_to_img.GenerationTopBar
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.download.SaveBitmapAsPng
import co.garrebex.base.ui.features.result.feedback.ArtFeedback
import co.garrebex.base.ui.features.result.feedback.FeedbackSheet
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.result.feedback.SubmitFeedback
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.request.SuccessResult
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import saving.ArtStyleValue
import serialization.AppJson
import tracking.AnalyticsEvent

/**
 * The generation screen (jobs J10, J17, J20, J21): generates [prompt] (unless it opens on an
 * [initialResult]), then lists the results, newest first. Each finished result can be saved to
 * the gallery, shared, reported or removed; "generate again" adds one more.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtGenerateScreen(
    navController: NavController,
    prompt: ArtPromptDTO,
    initialResult: GenerateResult? = null,
    viewModel: ArtGenerateViewModel = hiltViewModel(),
    premiumViewModel: AppPremiumViewModel = hiltViewModel(),
    downloadViewModel: DownloadViewModel = hiltViewModel(),
    feedbackViewModel: FeedbackViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = viewModel.state.collectAsState().value
    val commonState = viewModel.commonState.collectAsState().value
    val isPremium = premiumViewModel.state.collectAsState().value.isPremium
    // Set when no full-screen ad could be shown before a free generation: the user may go on.
    val adFailed = remember { mutableStateOf(false) }
    val generate: (Boolean) -> Unit = { showAd ->
        viewModel.onAction(
            ArtSubmitGenerate(
                prompt = prompt,
                isUserPremium = isPremium,
                showAd = showAd,
                onAdFailed = { adFailed.value = true },
                onDone = {}
            )
        )
    }
    LaunchedEffect(prompt, initialResult) {
        when {
            initialResult != null -> viewModel.onAction(InitResult(initialResult))
            state.generateResults.isEmpty() -> generate(!isPremium)
        }
    }
    LaunchedEffect(state.isAbandoned) {
        // The server dropped the task: nothing more comes, the user goes back.
        if (state.isAbandoned) navController.popBackStack()
    }
    val feedbackSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val reported = remember { mutableStateOf<GenerateResult?>(null) }

    Scaffold(
        topBar = { GenerationTopBar(stringResource(R.string.art_generate_title)) { navController.popBackStack() } }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                Text(prompt.prompt, style = MaterialTheme.typography.bodyLarge)
            }
            itemsIndexed(state.generateResults) { index, result ->
                ResultCard(
                    result = result,
                    onRetry = { generate(false) },
                    onSave = { save(context, scope, downloadViewModel, result, isPremium) },
                    onShare = { share(context, result) },
                    onReport = {
                        reported.value = result
                        scope.launch { feedbackSheet.show() }
                    },
                    onRemove = { viewModel.onAction(RemoveResult(index)) }
                )
            }
            item {
                Button(
                    onClick = { generate(!isPremium) },
                    enabled = !state.isGenerating && state.generateResults.none { it.loading },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.art_generate_again))
                }
            }
        }
    }
    FeedbackSheet(feedbackSheet, prompt.prompt) { json ->
        val feedback = AppJson.json.decodeFromString(ArtFeedback.serializer(), json)
            .copy(prompt = prompt, result = reported.value?.resultUrl)
        feedbackViewModel.submitFeedback(
            SubmitFeedback(feedback) {
                scope.launch { feedbackSheet.hide() }
                Toast.makeText(context, R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
            }
        )
    }
    if (adFailed.value) {
        AlertDialog(
            onDismissRequest = { adFailed.value = false },
            text = { Text(stringResource(R.string.art_generate_ad_failed)) },
            confirmButton = {
                TextButton(onClick = { adFailed.value = false; generate(false) }) { Text(stringResource(R.string.ad_limit_continue)) }
            },
            dismissButton = {
                TextButton(onClick = { adFailed.value = false; navController.popBackStack() }) { Text(stringResource(R.string.confirm_dialog_dismiss)) }
            }
        )
    }
    commonState.message?.let { message ->
        val visible = remember(message) { mutableStateOf(true) }
        if (visible.value) {
            AlertDialog(
                onDismissRequest = { visible.value = false },
                title = message.title?.let { title -> { Text(title) } },
                text = { Text(message.message ?: stringResource(R.string.common_error_message)) },
                confirmButton = { TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.common_ok)) } }
            )
        }
    }
}

/** One result: a spinner while it is made, the error with "try again", or the picture and its actions. */
@Composable
private fun ResultCard(
    result: GenerateResult,
    onRetry: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onReport: () -> Unit,
    onRemove: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(16.dp)), contentAlignment = Alignment.Center) {
            when {
                result.loading -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.art_generate_generating), Modifier.padding(top = 12.dp))
                }
                result.errorCode != null || result.resultUrl.isEmpty() -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.art_generate_failed))
                    OutlinedButton(onClick = onRetry, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.art_generate_retry)) }
                }
                else -> AsyncImage(
                    model = result.resultUrl,
                    contentDescription = stringResource(R.string.art_generate_result),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        if (!result.loading && result.errorCode == null && result.resultUrl.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onSave) { Text(stringResource(R.string.art_generate_save)) }
                OutlinedButton(onClick = onShare) { Text(stringResource(R.string.art_generate_share)) }
                TextButton(onClick = onReport) { Text(stringResource(R.string.art_generate_report)) }
                TextButton(onClick = onRemove) { Text(stringResource(R.string.art_generate_remove)) }
            }
        }
    }
}

/** Loads [result]'s picture and saves it to the gallery (with the watermark for free users). */
private fun save(context: Context, scope: CoroutineScope, downloadViewModel: DownloadViewModel, result: GenerateResult, isPremium: Boolean) {
    scope.launch {
        val bitmap = loadBitmap(context, result.resultUrl)
        if (bitmap == null) {
            Toast.makeText(context, R.string.art_generate_save_failed, Toast.LENGTH_SHORT).show()
            return@launch
        }
        downloadViewModel.handleSaveEvent(
            SaveBitmapAsPng(
                bitmap = bitmap,
                displayName = "art_${System.currentTimeMillis()}",
                isUserPremium = isPremium,
                saveType = if (isPremium) ArtStyleValue.WHD else ArtStyleValue.HD,
                onDone = { error ->
                    // The save reports from a background thread; the toast goes on the main one.
                    scope.launch(Dispatchers.Main) {
                        val text = if (error.isEmpty()) R.string.art_generate_saved else R.string.art_generate_save_failed
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    }
                }
            )
        )
    }
}

/** The picture at [url] as a software bitmap, or null when it cannot be loaded. */
private suspend fun loadBitmap(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO) {
    val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
    val result = ImageLoader(context).execute(request)
    ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
}

/** Shares the result's link, with a line about the app, through the system share sheet. */
private fun share(context: Context, result: GenerateResult) {
    AnalyticsManager.trackEvent(AnalyticsEvent("result_share", mutableMapOf("screen_name" to "TXT2IMG_RESULT")))
    val text = context.getString(R.string.art_generate_share_text, result.resultUrl, "https://play.google.com/store/apps/details?id=" + context.packageName)
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
