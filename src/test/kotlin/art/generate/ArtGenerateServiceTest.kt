/*
 * Runs ArtGenerateService against BackendStandIn, taking the service from a GenerationRig that is
 * built fresh before each test and closed after it. The cases are a plain text prompt, prompts
 * with banned words, a generate endpoint that always fails, and an AT token the backend refuses.
 * Results are judged by the server that answered, the call count on each endpoint, the history
 * bookmark that was written, and whether the downloaded bytes decode as an image.
 */
package art.generate

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.bookmark.BookmarkType
import backend.BackendStandIn.Endpoint
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Server
import co.garrebex.base.data.bookmark.Bookmark
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Generation through ArtGenerateService against the backend stand-in, the service as the app's
 * singleton graph builds it (ServiceFactory; its hosts BackendUrls points at the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArtGenerateServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var rig: GenerationRig
    /**
     * Read through rig on each use, because rig is replaced for every test.
     */
    private val backend get() = rig.backend
    private val store get() = rig.store

    @Before
    fun setUp() {
        rig = GenerationRig(context)
    }

    @After
    fun tearDown() {
        rig.close()
    }

    @Test
    fun aTextPromptGivesAnImageOnTheMlServer() = runTest {
        val result = service().generate(ArtPromptDTO(prompt = "a lighthouse at dusk"), true, null)

        assertEquals(Server.ML, result.server)
        assertTrue(result.resultUrl, result.resultUrl.startsWith(backend.url))
        // ImageIO.read returns null for bytes it cannot decode, so this fails unless the result
        // URL serves a real image.
        assertNotNull(ImageIO.read(ByteArrayInputStream(download(result.resultUrl))))
        // the result is written to history
        val history = store.boxFor(Bookmark::class.java).get(result.bookmarkId!!)!!
        assertEquals(BookmarkType.HISTORY_ART, history.type)
        assertEquals(result.resultUrl, history.result)
    }

    @Test
    fun aWordFromTheProfanityListOrRemoteConfigIsBanned() = runTest {
        val service = service()
        // The first prompt holds a word from the profanity list; the second holds the
        // abandon_keywords entry that GenerationRig sets in lower case, here capitalised.
        for (prompt in listOf("a bastard on a horse", "a Dragonfire castle")) {
            try {
                service.generate(ArtPromptDTO(prompt = prompt), true, null)
                // fail throws AssertionError, which the catch below does not take, so any prompt
                // that does generate ends the test.
                fail("generated: $prompt")
            } catch (e: GenerateException) {
                assertEquals(GenerateErrorType.BANNED_CONTENT, e.errorType)
            }
        }
        // Neither prompt produced a generate request, so the ban is applied before the backend is
        // called.
        assertEquals(0, backend.callCount(Endpoint.GENERATE))
    }

    @Test
    fun aFailingMlServerFallsBackToTheAtServer() = runTest {
        backend.failAlways(Endpoint.GENERATE, 500)

        val result = service().generate(ArtPromptDTO(prompt = "a fox in the snow"), true, null)

        assertEquals(Server.AT, result.server)
        // The first try and the one with a free style both reached the ML server.
        assertEquals(2, backend.callCount(Endpoint.GENERATE))
        assertNotNull(ImageIO.read(ByteArrayInputStream(download(result.resultUrl))))
    }

    @Test
    fun aRejectedAtTokenIsRefreshedOnceAndTheRequestRepeated() = runTest {
        backend.failAlways(Endpoint.GENERATE, 500)
        // With this set, the backend refuses any token it did not issue itself.
        backend.requireIssuedToken = true
        // Unexpired, so generation starts with it, but not one the server issued.
        rig.localStorage.saveToken(unexpiredToken())

        val result = service().generate(ArtPromptDTO(prompt = "a fox in the snow"), true, null)

        // One token refresh, and the inference request sent twice: once with the saved token and
        // once after the refresh.
        assertEquals(1, backend.callCount(Endpoint.TOKEN))
        assertEquals(2, backend.callCount(Endpoint.INFER))
        assertNotNull(ImageIO.read(ByteArrayInputStream(download(result.resultUrl))))
    }

    private fun service() = rig.service()

    /**
     * Builds three dot-joined parts in URL-safe Base64 with no padding or line breaks, and the
     * payload expires one hour from now. For example, at 5 000 000 ms the exp is 5000 + 3600 =
     * 8600 seconds.
     */
    private fun unexpiredToken(): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        fun part(text: String) = Base64.encodeToString(text.toByteArray(), flags)
        val exp = System.currentTimeMillis() / 1000 + 3600
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part("""{"sub":"someone","exp":$exp}""") + "." + part("sig")
    }

    private fun download(url: String) = rig.download(url)
}
