package co.garrebex.base.ui.features

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import art.generate.GenerateErrorType
import art.generate.GenerationRig
import backend.BackendStandIn.Endpoint
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.ai_editor.RestoreAction
import co.garrebex.base.ui.features.ai_editor.UpscaleAction
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.ArtState
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import image.ImageSize
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The generation view models built by the app's graph against the backend stand-in, as a free
 * user meets them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenerationViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var rig: GenerationRig
    private val viewModels = mutableListOf<ViewModel>()

    @Before
    fun setUp() {
        rig = GenerationRig(
            context,
            mapOf(
                "txt2img_styles" to """["Anime","Watercolor"]""",
                "premium_styles_free_use_turn" to 1,
            ),
        )
    }

    @After
    fun tearDown() {
        // As when their screens close, so no collection outlives the test.
        viewModels.forEach { it.viewModelScope.cancel() }
        rig.close()
    }

    @Test
    fun aPromptFillsTheResultState() {
        val viewModel = artGenerateViewModel()
        // Finished at the first poll, which the ML repository makes after 10 s.
        rig.backend.pollsPerStatus = 0

        viewModel.dispatch(submit(ArtPromptDTO(prompt = "a lighthouse at dusk")))

        val state = awaitDone(viewModel)
        val result = state.generateResults.single()
        assertTrue(result.resultUrl, result.resultUrl.startsWith(rig.backend.url))
        assertEquals(null, result.errorCode)
        // The result was saved, and starts the session the next results are saved under.
        assertEquals(result.bookmarkId, state.presetId)
    }

    @Test
    fun aSecondPromptWhileTheFirstRunsKeepsBothResults() {
        val viewModel = artGenerateViewModel()
        rig.backend.pollsPerStatus = 0

        viewModel.dispatch(submit(ArtPromptDTO(prompt = "a lighthouse at dusk")))
        await { viewModel.state.value.generateResults.singleOrNull() }
        viewModel.dispatch(submit(ArtPromptDTO(prompt = "a harbour at dawn")))

        // Whichever ends first, the other's placeholder and the first's result both stay.
        val state = await { viewModel.state.value.takeIf { state -> state.generateResults.none { it.loading } } }
        assertEquals(listOf("a harbour at dawn", "a lighthouse at dusk"), state.generateResults.map { it.promptDTO.prompt })
    }

    @Test
    fun aBannedPromptEndsAbandoned() {
        val viewModel = artGenerateViewModel()

        viewModel.dispatch(submit(ArtPromptDTO(prompt = "a Dragonfire castle")))

        val state = awaitDone(viewModel)
        assertTrue(state.isAbandoned)
        assertEquals(GenerateErrorType.BANNED_CONTENT, state.generateResults.single().errorCode)
        assertEquals(0, rig.backend.callCount(Endpoint.GENERATE))
    }

    @Test
    fun aFreeUserHasOneFreeUseOfAPremiumStyle() = runTest {
        val styles = rig.mlStyleProvider()
        styles.loadMlStyles()
        // No uses so far, except an unused count for Cyberpunk (id 4), which shows when the view
        // model has read the stored counts.
        rig.localStorage.saveStyleUsageCounts(mapOf(4 to 0))
        val service = rig.service()
        val viewModel = viewModel<PromptGenerateViewModel>(20)
        val watercolor = viewModel.state.value.styles.single { it.name == "Watercolor" }
        assertTrue(watercolor.isPremium)
        await { viewModel.state.value.canUsePremiumStyleFree[4] }
        assertNotEquals(false, viewModel.state.value.canUsePremiumStyleFree[watercolor.id])

        service.generate(ArtPromptDTO(prompt = "a harbour", style = watercolor), false, null)

        val left = await { viewModel.state.value.canUsePremiumStyleFree[watercolor.id]?.takeIf { it == false } }
        assertEquals(false, left)
    }

    @Test
    fun aFreeUserNeedsPremiumFor4kEdits() {
        val viewModel = viewModel<AIEditorViewModel>(0)
        val paywalls = mutableListOf<String>()

        viewModel.onAction(UpscaleAction(false, ImageSize.R4K, Size(1024, 1024), context, { paywalls += "upscale" }, {}))
        viewModel.onAction(RestoreAction(false, ImageSize.R4K, Size(1024, 1024), context, { paywalls += "restore" }, {}))
        // HD is free: it goes on (and, with no image opened yet, ends in the error dialog).
        viewModel.onAction(UpscaleAction(false, ImageSize.RHD, Size(1024, 1024), context, { paywalls += "hd" }, {}))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("upscale", "restore"), paywalls)
        assertTrue(viewModel.commonState.value.message!!.isError)
        assertEquals(0, rig.backend.callCount(Endpoint.GENERATE))
    }

    private fun artGenerateViewModel() = viewModel<ArtGenerateViewModel>(4)

    // Built by the graph, as the screens get them.
    private fun <T : ViewModel> viewModel(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return (rig.viewModel(id) as T).also { viewModels += it }
    }

    // Without an ad, as for a user who sees none (showAd false).
    private fun submit(prompt: ArtPromptDTO) = ArtSubmitGenerate(prompt, false, false, {}, {})

    /** The state once the submitted generation has finished, successfully or not. */
    private fun awaitDone(viewModel: ArtGenerateViewModel): ArtState =
        await { viewModel.state.value.takeIf { state -> state.generateResults.any { !it.loading } } }

    /** Runs the main looper until [read] gives a value. */
    private fun <T : Any> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
