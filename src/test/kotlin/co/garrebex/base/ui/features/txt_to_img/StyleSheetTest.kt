/*
 * Composes the style sheet (`ResultContent`) in a bare activity for a free user whose premium
 * style has no free use left. The sheet is placed in a NavHost whose paywall route only shows
 * "Paywall". Styles are tapped by geometry, and the outcome is then read back from the navigation
 * back stack or from the view model's state. The view model comes from the app's provider graph.
 * Each `step` also sleeps briefly in real time, so its background work can finish between layouts.
 */
package co.garrebex.base.ui.features.txt_to_img

import app.art.callbacks.ResultContent
import A1.q0_2
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import co.garrebex.base.FragmentProviders
import co.garrebex.base.ServiceComponentImpl
import co.garrebex.base.SingletonComponent
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import io.objectbox.BoxStore
import java.time.Duration
import kotlinx.coroutines.cancel
import launcher.composeNodes
import launcher.layOutCompose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serialization.AppJson

/**
 * The text-to-image style sheet (`ResultContent`) as TxtToImgScreen builds it for a free user: a
 * premium style with no free use left opens the paywall, a free style becomes the prompt's style.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
class StyleSheetTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val component = SingletonComponent(q0_2(activity.application))
    /**
     * The holder at index 20 is cast to `PromptGenerateViewModel`, and the cast fails if a
     * different holder sits there.
     */
    private val viewModel = FragmentProviders(component, ServiceComponentImpl(component)).holders()[20].get() as PromptGenerateViewModel
    private lateinit var navController: NavHostController

    /**
     * The ids are only used as keys into the free-use map. Watercolor is the only style marked
     * premium.
     */
    private val anime = ArtStyle(id = 901, name = "Anime")
    private val watercolor = ArtStyle(id = 902, name = "Watercolor", isPremium = true)

    @After
    fun tearDown() {
        // Cancels the view model's coroutines before the store is closed, so none of its work
        // keeps running into the next test.
        viewModel.viewModelScope.cancel()
        // The store is shared by the process; the next test opens its own.
        (component.provider18.get() as BoxStore).close()
    }

    private fun showSheet() {
        // The premium style's free use is spent.
        val state = PromptState(listOf(anime, watercolor), ArtPromptDTO(), false, false, null, mapOf(watercolor.id to false))
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "text_to_image_screen") {
                composable("text_to_image_screen") {
                    // The sheet starts expanded, so its styles are laid out and tappable from the
                    // first step.
                    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
                    val scope = rememberCoroutineScope()
                    // `remember` keeps the same state object across recompositions, so what the
                    // sheet changes stays in place.
                    val promptState = remember { mutableStateOf(state) }
                    // As TxtToImgScreen shows it: the sheet's content is the compiled p_2 lambda.
                    val content = W0.e_2.e(670115138, currentComposer, ResultContent(state.prompt, promptState, state.styles, false, scope, sheet, viewModel, navController))
                    G5.m0_2.h(Modifier, sheet, null, false, 0L, 0L, 0L, false, true, null, content, currentComposer, 0, 0)
                }
                composable("subscription_screen?parametersArg={parametersArg}") { Text("Paywall") }
            }
        }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Real time too, for the view model's work on background threads.
        Thread.sleep(20)
        layOutCompose(listOf(activity.window.decorView))
    }

    private fun nodes(): List<SemanticsNode> = composeNodes(listOf(activity.window.decorView))

    private fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 100 steps, each 100 ms of simulated looper time plus 20 ms of real time.
        repeat(100) {
            if (done()) return
            step()
        }
        throw AssertionError("$what never happened; shown: ${texts()}")
    }

    /** Taps the card of the style named [name]: the clickable picture right above its name. */
    private fun tapStyle(name: String) {
        waitFor("\"$name\" shown") { name in texts() }
        val label = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }.boundsInRoot
        // Clickable nodes whose bottom is at or above the label's top (with 1 px of slack) and
        // that span the label's centre. The lowest one is the card right above the name. If there
        // is none, `maxBy` throws.
        val card = nodes()
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { it.boundsInRoot.left <= label.center.x && label.center.x <= it.boundsInRoot.right && it.boundsInRoot.bottom <= label.top + 1f }
            .maxBy { it.boundsInRoot.bottom }
        card.config[SemanticsActions.OnClick].action!!()
        step()
    }

    @Test
    fun aPremiumStyleWithNoFreeUseLeftOpensThePaywall() {
        showSheet()

        tapStyle("Watercolor")

        waitFor("the paywall") { "Paywall" in texts() }
        val argument = navController.currentBackStackEntry?.arguments?.getString("parametersArg")!!
        val paywall = AppJson.json.decodeFromString(SubscriptionArg.serializer(), argument)
        assertEquals("HOME" to "PREMIUM_STYLE", paywall.screenName to paywall.sourceName)
        // The paywall must name the style that opened it, under the `style_name` extra.
        assertEquals("Watercolor", paywall.extra["style_name"])
        // A refused premium style must not be applied to the prompt.
        assertNotEquals(watercolor, viewModel.state.value.prompt.style)
    }

    @Test
    fun aFreeStyleBecomesThePromptStyle() {
        showSheet()

        tapStyle("Anime")

        waitFor("the style applied") { viewModel.state.value.prompt.style == anime }
        // Picking a free style stays on the text-to-image route, with no navigation.
        assertEquals("text_to_image_screen", navController.currentDestination?.route)
    }
}
