package co.garrebex.base.ui.features.txt_to_img

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import launcher.LaunchedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The prompt builder from the program's start: on text to image, a phrase picked in each of
 * the builder's groups becomes the prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class PromptBuilderJobTest : LaunchedAppTest() {

    @Before
    fun animationsOff() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun thePhrasesPickedInEachGroupBecomeThePrompt() {
        // One phrase of each group of the bundled jsons/prompt_builder_content.json, in its order.
        val picks = listOf(
            "a red fox", "dreamy", "watercolor", "in the manner of ukiyo-e prints", "wide angle", "moonlight", "warm tones",
        )
        launch().use {
            reachHome()
            val aiPrompt = waitForText("AI Prompt").boundsInWindow
            // The Home tool is the control above its label.
            click(nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.bottom <= aiPrompt.top + 1 && it.boundsInWindow.left <= aiPrompt.center.x && it.boundsInWindow.right >= aiPrompt.center.x }
                .maxBy { it.boundsInWindow.bottom })
            tap("Prompt builder")
            val height = activity.window.decorView.height
            assertTrue("the builder sheet is up", waitForText("Done").boundsInWindow.bottom <= height)
            picks.forEachIndexed { group, phrase ->
                // The groups are a lazy column: bring the group in, then pick.
                val groups = nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                groups.config[SemanticsActions.ScrollToIndex].action!!(group)
                repeat(3) { step() }
                tap(phrase)
            }
            tap("Done")
            val field = { nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
            repeat(50) { if (field().isNullOrEmpty()) step() }
            assertEquals(picks.joinToString(", "), field())
            // The built prompt can be generated (an empty one can't).
            var generate = waitForText("Generate")
            while (generate.config.getOrNull(SemanticsActions.OnClick) == null) generate = generate.parent!!
            assertTrue("generate is enabled", SemanticsProperties.Disabled !in generate.config)
        }
    }
}
