package co.garrebex.base.ui.features.face_swap

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInBilling
import kotlin.math.abs
import launcher.LaunchedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J12 from the program's start: the face-swap templates by category and the builder, whose
 * faces the detector finds in the pictures (real pixels, which the detector's stand-in reads).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSwapJobsTest : LaunchedAppTest() {

    @Test
    fun j12FaceSwapShowsTheTemplatesByCategoryAndATemplateOpensTheBuilderWithItsFaces() {
        premiumUser()
        launch().use {
            openFaceSwap()
            // remote config face_swap_style_order: Hot [1,4], New [5,2], Classic [3,6]; New is marked new.
            waitForText("Classic")
            assertEquals(listOf("Templates", "My images", "Hot", "See all", "New", "See all", "New", "New", "Classic"), texts().take(9))
            // New's first template, Friends, shows two people.
            click(templates()[2], "Friends")
            waitForText("Choose faces")
            repeat(100) { if (templateFaces().size < 2) step() }
            assertEquals(2, templateFaces().size)
        }
    }

    /** A user who bought a plan of the shipped catalogue. */
    private fun premiumUser() {
        StandInBilling.grantPurchase("premium_yearly")
    }

    /**
     * A premium user's start up to Home (the intro and language on the first start of the process;
     * the app keeps them done for the later ones), then Home's FaceSwap.
     */
    private fun openFaceSwap() {
        repeat(300) { if (withText("Turn your ideas into") == null && withText("FaceSwap") == null) step() }
        if (withText("Turn your ideas into") != null) {
            repeat(4) { tap("Next") }
            tap("Continue")
        }
        // Home's tool is its icon above the label.
        val at = waitForText("FaceSwap").boundsInWindow
        val icon = clickable().filter { it.boundsInWindow.bottom <= at.top + 1 }
            .minBy { abs(it.boundsInWindow.center.x - at.center.x) + (at.top - it.boundsInWindow.bottom) }
        click(icon, "FaceSwap")
    }

    private fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun SemanticsNode.described(text: String) = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    /** The template's faces in the builder, left to right. */
    private fun templateFaces() = clickable().filter { it.described("template face") }.sortedBy { it.boundsInWindow.left }

    /** The template cells on screen, row by row (a category a row), left to right. */
    private fun templates() = clickable().filter {
        it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInWindow.top > waitForText("Hot").boundsInWindow.bottom
    }.sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))

    /** The remote-config defaults the app ships (res/xml/remote_config_defaults.xml). */
}
