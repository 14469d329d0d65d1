/*
 * Checks that a ProfanityFilter built from the application context flags a prompt that holds a
 * listed word in any letter case. It also checks that a prompt where the match is only part of a
 * longer word passes.
 */
package app.startup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter reads the word list from the app's assets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfanityFilterTest {
    @Test
    fun aListedWordInAPromptIsFlaggedWhateverItsCaseButNotInsideAnotherWord() {
        val filter = ProfanityFilter(ApplicationProvider.getApplicationContext())

        // Damn is capitalised here, so the match must ignore case.
        assertTrue(filter.containsProfanity("a castle at dusk, Damn it"))
        assertFalse(filter.containsProfanity("a classic castle at dusk"))
    }
}
