package download

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Downloads from a server on this machine's loopback address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkFileDownloaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val served = """[{"id":"1","name":"Watercolor"}]""".toByteArray()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which the test reads back through
        // server.address.port. A backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/styles/sample.json") { exchange ->
            exchange.sendResponseHeaders(200, served.size.toLong())
            exchange.responseBody.use { it.write(served) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aServedFileIsWrittenUnderItsNameInTheFileWritersFolder() {
        val fileWriter = FileWriter(context)
        val downloader = NetworkFileDownloader(context, OkHttpClient(), fileWriter)

        val url = "http://127.0.0.1:${server.address.port}/styles/sample.json"
        val file = downloader.download(url, fileName = "sample", extension = ".json")

        // The expected name is fileName followed by extension as given: "sample" plus ".json"
        // gives sample.json under the FileWriter's directory.
        assertEquals(File(fileWriter.directory, "sample.json"), file)
        assertArrayEquals(served, file.readBytes())
    }
}
