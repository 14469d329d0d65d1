// Stands in for the app's backends, none of which can be reached here: the ML art server (upload,
// generate, task polling, styles), the AT inference server (infer), the token service
// (securetoken-style refresh), the moderation service (image scan, text check), the WB styles
// endpoint, the template list and the file host. One HTTP server on 127.0.0.1 (ephemeral port)
// answers them all, each answer worked out from the request. Point the app at it with the
// `backend.url` system property (app.network.BackendUrls), which keeps each base URL's path, so the
// paths below are the ones the app's Retrofit interfaces (app.network.*) call.
package backend

import com.garrebex.mlapisecurity.MLAPISecurity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MultipartReader
import okio.Buffer

/**
 * The app's backends in one local HTTP server. Endpoints (method, path, what it answers):
 *
 * - `POST /v1/token?key=K` token refresh: JSON or form body `grant_type=refresh_token`,
 *   `refresh_token`; answers a new signed JWT as `access_token` and `id_token`.
 * - `GET /api/styles` (WB) and `GET /v1/styles` (ML): the style list ([styleNames]).
 * - `GET /v1/templates`: one prompt template per style.
 * - `POST /v1/files/upload` (multipart): stores the file, answers its URL under `/files/`.
 * - `POST /v1/art/generate` (multipart `prompt`, `model`, `sources`, `mores`, `width`, `height`):
 *   creates a task. `GET /v1/art/tasks/{id}`: TO_DO for [pollsPerStatus] polls, then INPROGRESS
 *   as long, then FINISHED with the URL of the generated image (FAILED when [failTasks]). With
 *   `sources` naming an upload (image to image), the image is that photo at the requested size,
 *   tinted by the colour of its prompt and style. [generateRequests] keeps each request's fields.
 * - `POST /v2/models/.../infer` (multipart `prompt`, `style`, `images_num`): image file URLs.
 * - `POST /v1/moderation/image` (`{"image": base64}`): nsfw when the image is all red.
 * - `POST /v1/moderation/text` (JSON string): allowed unless a word is in [blockedWords].
 * - `GET /files/{name}`, `GET /images/{name}.png`: uploads and generated PNGs; an image is a
 *   solid colour from a hash of its prompt and style, at the requested size (a FACE_SWAP feed's
 *   with a skin-toned oval, its face, which a face swap's `target_image` may name too).
 * - `GET /v0/b/{bucket}/o/{object}` (the storage bucket of the app's data files, whose URLs remote
 *   config holds): `public/new_feeds.json` the Home and Trending feeds ([feedTypes] by style),
 *   `public/prompt_templates.json` the prompt templates.
 * - `GET /face_swap/galberio_styles.json`: the face-swap templates ([faceSwapTemplates]), ids from
 *   1, pictures under `/face_swap/`. `GET /face_swap/{slug}.jpg` (or `{slug}_thumb.jpg`): that
 *   template's picture, skin-toned ovals (its faces) on a background from a hash of the name.
 *   A face-swap generate (`mores` with `target_image`) finishes with the target picture whose faces
 *   `target_faces_index` names are covered by the parts of the `sources` strip that
 *   `source_faces_index` names; [generateRequests] keeps it with the others.
 *
 * ML and moderation calls must carry the `secretKey`/`tokenAccess` headers of MLAuthInterceptor
 * ([requireSignature]). Failures for tests: [failAlways], [failNext], [failTasks],
 * [requireIssuedToken], [requiredApiKey].
 */
class BackendStandIn {
    /** The endpoints, for the failure switches and [callCount]. */
    enum class Endpoint {
        TOKEN, WB_STYLES, ML_STYLES, TEMPLATES, UPLOAD, GENERATE, TASK, INFER, SCAN_IMAGE, VERIFY_TEXT, FILE,
        STORAGE,
        FACE_SWAP
    }

    /** The face-swap templates, in id order: name and the number of faces its picture shows. */
    @Volatile
    var faceSwapTemplates: List<Pair<String, Int>> = listOf(
        "Astronaut" to 1, "Knight" to 1, "Superhero" to 1, "Wedding" to 2, "Friends" to 2, "Pirate" to 1,
    )

    /** Polls a task answers TO_DO, and then INPROGRESS, before it finishes (0: finished at once). */
    @Volatile
    var pollsPerStatus: Int = 1

    /** Tasks end FAILED instead of FINISHED. */
    @Volatile
    var failTasks: Boolean = false

    /** ML and moderation calls without a valid MLAuthInterceptor signature answer 401. */
    @Volatile
    var requireSignature: Boolean = true

    /** Infer answers 401 unless `Authorization: Bearer` holds a token this server issued. */
    @Volatile
    var requireIssuedToken: Boolean = false

    /** When set, ML calls answer 401 unless `x-api-key` equals it. */
    @Volatile
    var requiredApiKey: String? = null

    /** Words (lower case) that make the text check answer `allowed: false`. */
    val blockedWords: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply {
        addAll(listOf("gore", "nude", "nsfw"))
    }

    /** The styles both style lists answer, in order; ids are positions from 1. */
    @Volatile
    var styleNames: List<String> = listOf("Realistic", "Anime", "Watercolor", "Cyberpunk")

    /** The art types of the new feeds, one feed per style each; the TXT_IMG feeds are trending. */
    @Volatile
    var feedTypes: List<String> = listOf("TXT_IMG", "IMG_IMG", "FACE_SWAP")

    /** The text fields of each generate request, oldest first (the `mores` JSON among them). */
    val generateRequests: MutableList<Map<String, String>> = java.util.concurrent.CopyOnWriteArrayList()

    /** The image URLs that finished tasks answered, oldest first. */
    val results: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The bytes uploaded as [fileUrl] (a URL that the upload answered), or null. */
    fun uploaded(fileUrl: String): ByteArray? = files[fileUrl.substringAfterLast('/')]?.bytes

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    private val alwaysFail = ConcurrentHashMap<Endpoint, Int>()
    private val nextFailures = HashMap<Endpoint, ArrayDeque<Int>>()
    private val calls = ConcurrentHashMap<Endpoint, AtomicInteger>()
    private val lastHeaders = ConcurrentHashMap<Endpoint, Map<String, List<String>>>()

    private val files = ConcurrentHashMap<String, StoredFile>()
    private val images = ConcurrentHashMap<String, ImageSpec>()
    private val tasks = ConcurrentHashMap<String, Task>()
    private val issuedTokens = ConcurrentHashMap.newKeySet<String>()
    private val counter = AtomicInteger()
    private val tokenKey = ByteArray(32).also { SecureRandom().nextBytes(it) }

    /** Base address, e.g. `http://127.0.0.1:41234` (no trailing slash); set by [start]. */
    val url: String
        get() = "http://127.0.0.1:" + (checkNotNull(server) { "BackendStandIn not started" }.address.port)

    fun start(): BackendStandIn {
        check(server == null) { "already started" }
        // Images are drawn with java.awt, which needs no display in headless mode.
        System.setProperty("java.awt.headless", "true")
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = pool
        http.start()
        executor = pool
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Every call of [endpoint] answers [status] until [clearFailures]. */
    fun failAlways(endpoint: Endpoint, status: Int) {
        alwaysFail[endpoint] = status
    }

    /** The next [times] calls of [endpoint] answer [status]; later ones are served again. */
    fun failNext(endpoint: Endpoint, status: Int, times: Int = 1) {
        synchronized(nextFailures) {
            val queue = nextFailures.getOrPut(endpoint) { ArrayDeque() }
            repeat(times) { queue.addLast(status) }
        }
    }

    fun clearFailures() {
        alwaysFail.clear()
        synchronized(nextFailures) { nextFailures.clear() }
    }

    /** Calls that reached [endpoint], failed ones included. */
    fun callCount(endpoint: Endpoint): Int = calls[endpoint]?.get() ?: 0

    /** A header of the last call of [endpoint], or null. */
    fun lastHeader(endpoint: Endpoint, name: String): String? =
        lastHeaders[endpoint]?.entries?.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    /** Publishes a file (e.g. a JSON list a remote-config URL names) and answers its URL. */
    fun putFile(name: String, bytes: ByteArray, contentType: String): String {
        files[name] = StoredFile(bytes, contentType)
        return "$url/files/$name"
    }

    // ---------------------------------------------------------------- routing

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            serve(exchange)
        } catch (e: BadRequest) {
            jsonReply(400, mlEnvelope(null, e.message ?: "bad request", 400))
        } catch (e: Exception) {
            jsonReply(500, mlEnvelope(null, e.toString(), 500))
        }
        try {
            exchange.responseHeaders.set("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        } finally {
            exchange.close()
        }
    }

    private fun serve(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val endpoint = route(method, path)
            ?: return jsonReply(404, mlEnvelope(null, "no endpoint $method $path", 404))
        calls.computeIfAbsent(endpoint) { AtomicInteger() }.incrementAndGet()
        lastHeaders[endpoint] = exchange.requestHeaders.toMap()
        val body = exchange.requestBody.readBytes()

        failureFor(endpoint)?.let { status ->
            return jsonReply(status, mlEnvelope(null, "failure set by a test switch", status))
        }
        if (endpoint in SIGNED && requireSignature && !signatureValid(exchange)) {
            return jsonReply(401, mlEnvelope(null, "missing or invalid request signature", 401))
        }
        val apiKey = requiredApiKey
        if (endpoint in ML && apiKey != null && exchange.requestHeaders.getFirst("x-api-key") != apiKey) {
            return jsonReply(401, mlEnvelope(null, "invalid api key", 401))
        }
        return when (endpoint) {
            Endpoint.TOKEN -> refreshToken(exchange, body)
            Endpoint.WB_STYLES, Endpoint.ML_STYLES -> jsonReply(200, styles())
            Endpoint.TEMPLATES -> jsonReply(200, templates())
            Endpoint.UPLOAD -> upload(exchange, body)
            Endpoint.GENERATE -> generate(exchange, body)
            Endpoint.TASK -> task(path.removePrefix("/v1/art/tasks/"))
            Endpoint.INFER -> infer(exchange, body)
            Endpoint.SCAN_IMAGE -> scanImage(body)
            Endpoint.VERIFY_TEXT -> verifyText(body)
            Endpoint.FILE -> file(path)
            Endpoint.STORAGE -> storageObject(path)
            Endpoint.FACE_SWAP -> faceSwapFile(path)
        }
    }

    private fun route(method: String, path: String): Endpoint? = when {
        method == "POST" && path == "/v1/token" -> Endpoint.TOKEN
        method == "GET" && path == "/api/styles" -> Endpoint.WB_STYLES
        method == "GET" && path == "/v1/styles" -> Endpoint.ML_STYLES
        method == "GET" && path == "/v1/templates" -> Endpoint.TEMPLATES
        method == "POST" && path == "/v1/files/upload" -> Endpoint.UPLOAD
        method == "POST" && path == "/v1/art/generate" -> Endpoint.GENERATE
        method == "GET" && path.startsWith("/v1/art/tasks/") -> Endpoint.TASK
        method == "POST" && path.startsWith("/v2/models/") && path.endsWith("/infer") -> Endpoint.INFER
        method == "POST" && path == "/v1/moderation/image" -> Endpoint.SCAN_IMAGE
        method == "POST" && path == "/v1/moderation/text" -> Endpoint.VERIFY_TEXT
        method == "GET" && (path.startsWith("/files/") || path.startsWith("/images/")) -> Endpoint.FILE
        method == "GET" && path.startsWith("/v0/b/") && path.contains("/o/") -> Endpoint.STORAGE
        method == "GET" && path.startsWith("/face_swap/") -> Endpoint.FACE_SWAP
        else -> null
    }

    private fun failureFor(endpoint: Endpoint): Int? {
        val next = synchronized(nextFailures) { nextFailures[endpoint]?.removeFirstOrNull() }
        return next ?: alwaysFail[endpoint]
    }

    private fun signatureValid(exchange: HttpExchange): Boolean {
        val secretKey = exchange.requestHeaders.getFirst("secretKey") ?: return false
        val tokenAccess = exchange.requestHeaders.getFirst("tokenAccess") ?: return false
        val now = System.currentTimeMillis() / 1000
        // The client signs its own clock's second; allow five minutes of skew.
        for (second in now - 300..now + 300) {
            val expected = MLAPISecurity.initialize(second.toString())
            if (expected[0] == secretKey) return expected[1] == tokenAccess
        }
        return false
    }

    // ---------------------------------------------------------------- token service

    private fun refreshToken(exchange: HttpExchange, body: ByteArray): Reply {
        val key = query(exchange)["key"]
        if (key.isNullOrEmpty()) return tokenError(400, "API key not valid. Please pass a valid API key.")
        val text = String(body, Charsets.UTF_8)
        val fields: Map<String, String> =
            if (exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true) {
                val obj = parseJson(text) as? JsonObject ?: throw BadRequest("JSON object expected")
                obj.mapNotNull { (k, v) -> (v as? JsonPrimitive)?.let { k to it.content } }.toMap()
            } else {
                formFields(text)
            }
        if (fields["grant_type"] != "refresh_token") return tokenError(400, "INVALID_GRANT_TYPE")
        val refreshToken = fields["refresh_token"]
        if (refreshToken.isNullOrEmpty()) return tokenError(400, "MISSING_REFRESH_TOKEN")
        val userId = "user-" + sha256Hex(refreshToken).take(16)
        val token = issueToken(userId)
        issuedTokens += token
        return jsonReply(200, buildJsonObject {
            put("access_token", token)
            put("expires_in", TOKEN_SECONDS.toString())
            put("token_type", "Bearer")
            put("refresh_token", refreshToken)
            put("id_token", token)
            put("user_id", userId)
            put("project_id", "backend-stand-in")
        })
    }

    private fun tokenError(status: Int, message: String): Reply =
        jsonReply(status, buildJsonObject {
            putJsonObject("error") {
                put("code", status)
                put("message", message)
            }
        })

    /** A JWT signed with HS256 under this server's random key; `jti` keeps each one new. */
    private fun issueToken(userId: String): String {
        val now = System.currentTimeMillis() / 1000
        val header = base64Url("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = base64Url(buildJsonObject {
            put("iss", "backend-stand-in")
            put("sub", userId)
            put("user_id", userId)
            put("iat", now)
            put("exp", now + TOKEN_SECONDS)
            put("jti", counter.incrementAndGet())
        }.toString().toByteArray())
        val signature = base64Url(hmac(tokenKey, "$header.$payload".toByteArray()))
        return "$header.$payload.$signature"
    }

    // ---------------------------------------------------------------- lists

    private fun styles(): JsonArray = buildJsonArray {
        styleNames.forEachIndexed { index, name ->
            val id = index + 1
            add(buildJsonObject {
                put("id", id)
                put("is_new", false)
                put("is_premium", false)
                put("name", name)
                put("type", "")
                put("sd_model_checkpoint", name.lowercase().replace(' ', '_'))
                put("photo_url", imageUrl("style-$id.png", ImageSpec(name, 256, 256)))
            })
        }
    }

    private fun templates(): JsonArray = buildJsonArray {
        styleNames.forEachIndexed { index, name ->
            val id = index + 1
            val prompt = "a landscape in ${name.lowercase()} style"
            val image = imageUrl("template-$id.png", ImageSpec("$prompt|$name", 512, 512))
            add(buildJsonObject {
                put("id", id)
                put("isPremium", false)
                put("isVisible", true)
                put("prompt", prompt)
                put("style", name)
                put("thumbnail", image)
                put("image", image)
                put("templateImage", "")
                put("artType", "TXT_IMG")
            })
        }
    }

    // ---------------------------------------------------------------- storage bucket

    /** A data file of the bucket by its object name (the part after `/o/`, URL-encoded). */
    private fun storageObject(path: String): Reply =
        when (val name = URLDecoder.decode(path.substringAfter("/o/"), "UTF-8")) {
            "public/new_feeds.json" -> jsonReply(200, newFeeds())
            "public/prompt_templates.json" -> jsonReply(200, templates())
            else -> jsonReply(404, mlEnvelope(null, "no object $name", 404))
        }

    /** One feed per art type and style; ids start at 101 so that they never match a template's. */
    private fun newFeeds(): JsonArray = buildJsonArray {
        var id = 100
        for (type in feedTypes) {
            for (name in styleNames) {
                id++
                val prompt = "a ${type.lowercase()} picture in ${name.lowercase()} style"
                // A face-swap feed's picture shows a face, as the face-swap templates' pictures do.
                val faces = if (type == "FACE_SWAP") 1 else 0
                val image = imageUrl("feed-$id.png", ImageSpec("$prompt|$name", TEMPLATE_SIZE, TEMPLATE_SIZE, faces = faces))
                add(buildJsonObject {
                    put("id", id)
                    put("prompt", prompt)
                    put("style", name)
                    put("image_url", image)
                    put("thumbnail_url", image)
                    put("art_type", type)
                    put("is_trending", type == "TXT_IMG")
                    put("is_premium", false)
                })
            }
        }
    }

    // ---------------------------------------------------------------- ML server

    private fun upload(exchange: HttpExchange, body: ByteArray): Reply {
        val parts = multipart(exchange, body)
        val part = parts.firstOrNull { it.filename != null } ?: parts.firstOrNull()
            ?: throw BadRequest("no file part")
        if (part.bytes.isEmpty()) throw BadRequest("empty file")
        val ext = (part.filename ?: part.name).substringAfterLast('.', "")
            .filter { it.isLetterOrDigit() }
            .ifEmpty { part.contentType?.substringAfter('/', "")?.substringBefore(';')?.trim().orEmpty() }
            .ifEmpty { "bin" }
        val name = "upload-${counter.incrementAndGet()}.$ext"
        files[name] = StoredFile(part.bytes, part.contentType ?: "application/octet-stream")
        return jsonReply(200, mlEnvelope(buildJsonObject { put("url", "$url/files/$name") }, "success", 200))
    }

    private fun generate(exchange: HttpExchange, body: ByteArray): Reply {
        val parts = multipart(exchange, body).associateBy { it.name }
        val prompt = parts["prompt"]?.text.orEmpty()
        val model = parts["model"]?.text.orEmpty()
        val sources = parts["sources"]?.text?.takeIf { it.isNotBlank() }
        val mores = parts["mores"]?.text
        if (prompt.isBlank() && sources == null) throw BadRequest("prompt or sources required")
        if (mores != null && parseJson(mores) !is JsonObject) throw BadRequest("mores must be a JSON object")
        val sourceSize = sources?.let { sizeOfHosted(it) }
        val width = size(parts["width"]?.text, sourceSize?.first)
        val height = size(parts["height"]?.text, sourceSize?.second)
        generateRequests += parts.mapValues { it.value.text }
        val id = "task-${counter.incrementAndGet()}"
        // Image to image starts from the uploaded photo.
        val photo = sources?.takeIf { it.startsWith("$url/files/") }?.let { uploaded(it) }
        val swapped = mores?.let { faceSwap(sources, parseJson(it) as JsonObject) }
        tasks[id] = Task(ImageSpec("$prompt|$model|${sources.orEmpty()}", width, height, photo), swapped)
        return jsonReply(200, mlEnvelope(taskJson(id, "TO_DO", null), "success", 200))
    }

    private fun task(id: String): Reply {
        val task = tasks[id] ?: return jsonReply(404, mlEnvelope(null, "task not found", 404))
        val poll = task.polls.incrementAndGet()
        val steps = pollsPerStatus.coerceAtLeast(0)
        val status = when {
            poll <= steps -> "TO_DO"
            poll <= 2 * steps -> "INPROGRESS"
            failTasks -> "FAILED"
            else -> "FINISHED"
        }
        val swapped = task.swapped
        val result = when {
            status != "FINISHED" -> null
            swapped != null -> "$url/files/$id.png".also { files["$id.png"] = StoredFile(swapped, "image/png") }
            else -> imageUrl("$id.png", task.image)
        }
        if (result != null && result !in results) results += result
        return jsonReply(200, mlEnvelope(taskJson(id, status, result), "success", 200))
    }

    private fun taskJson(id: String, status: String, result: String?): JsonObject = buildJsonObject {
        put("id", id)
        put("status", status)
        if (result != null) put("result", result)
    }

    // ---------------------------------------------------------------- AT server

    private fun infer(exchange: HttpExchange, body: ByteArray): Reply {
        if (requireIssuedToken) {
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            if (token == null || token !in issuedTokens) {
                return jsonReply(401, buildJsonObject { put("error", "unauthorized") })
            }
        }
        val parts = multipart(exchange, body).associateBy { it.name }
        val prompt = parts["prompt"]?.text.orEmpty()
        if (prompt.isBlank()) throw BadRequest("prompt required")
        val style = parts["style"]?.text.orEmpty()
        val count = parts["images_num"]?.text?.trim()?.toIntOrNull()?.coerceIn(1, 4) ?: 1
        val width = size(parts["width"]?.text, null)
        val height = size(parts["height"]?.text, null)
        val batch = counter.incrementAndGet()
        return jsonReply(200, buildJsonObject {
            putJsonArray("files") {
                for (i in 0 until count) {
                    val spec = ImageSpec("$prompt|$style|$i", width, height)
                    add(buildJsonObject { put("url", imageUrl("infer-$batch-$i.png", spec)) })
                }
            }
        })
    }

    // ---------------------------------------------------------------- moderation

    private fun scanImage(body: ByteArray): Reply {
        val obj = parseJson(String(body, Charsets.UTF_8)) as? JsonObject ?: throw BadRequest("JSON object expected")
        val encoded = (obj["image"] as? JsonPrimitive)?.content ?: throw BadRequest("image required")
        val bytes = try {
            Base64.getMimeDecoder().decode(encoded)
        } catch (e: IllegalArgumentException) {
            throw BadRequest("image is not base64")
        }
        val image = ImageIO.read(ByteArrayInputStream(bytes)) ?: throw BadRequest("image not decodable")
        return jsonReply(200, buildJsonObject { put("nsfw", allRed(image)) })
    }

    private fun verifyText(body: ByteArray): Reply {
        val raw = String(body, Charsets.UTF_8)
        val text = when (val element = runCatching { Json.parseToJsonElement(raw) }.getOrNull()) {
            is JsonPrimitive -> element.content
            is JsonObject -> ((element["text"] ?: element["content"]) as? JsonPrimitive)?.content.orEmpty()
            else -> raw
        }
        val words = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
        return jsonReply(200, buildJsonObject { put("allowed", words.none { it in blockedWords }) })
    }

    /** Every pixel strongly red; JPEG noise is tolerated. */
    private fun allRed(image: BufferedImage): Boolean {
        for (y in 0 until image.height) {
            for (x in 0 until image.width) {
                val c = Color(image.getRGB(x, y))
                if (c.red < 200 || c.green > 60 || c.blue > 60) return false
            }
        }
        return true
    }

    // ---------------------------------------------------------------- face swap

    private fun slug(name: String) = name.lowercase().replace(Regex("[^a-z0-9]+"), "_")

    private fun faceSwapFile(path: String): Reply {
        val name = URLDecoder.decode(path.removePrefix("/face_swap/"), "UTF-8")
        if (name == "galberio_styles.json") {
            return jsonReply(200, buildJsonArray {
                faceSwapTemplates.forEachIndexed { index, (title, _) ->
                    add(buildJsonObject {
                        put("id", index + 1)
                        put("name", title)
                        put("image_url", "$url/face_swap/${slug(title)}.jpg")
                        put("thumbnail_url", "$url/face_swap/${slug(title)}_thumb.jpg")
                        put("is_premium", false)
                    })
                }
            })
        }
        val picture = templatePicture(name.substringBeforeLast('.').removeSuffix("_thumb"))
            ?: return jsonReply(404, mlEnvelope(null, "no template picture $name", 404))
        return Reply(200, encode(picture, "jpg"), "image/jpeg")
    }

    /** A template's picture: its faces as skin-toned ovals in a row, on a colour from its name. */
    private fun templatePicture(slug: String): BufferedImage? {
        val (title, faces) = faceSwapTemplates.firstOrNull { slug(it.first) == slug } ?: return null
        val hash = MessageDigest.getInstance("SHA-256").digest(title.toByteArray())
        val image = BufferedImage(TEMPLATE_SIZE, TEMPLATE_SIZE, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        // Blue-green backgrounds, which the skin rule of the detector's stand-in never takes.
        graphics.color = Color(hash[0].toInt() and 0x3F, 64 + (hash[1].toInt() and 0x7F), 160 + (hash[2].toInt() and 0x5F))
        graphics.fillRect(0, 0, TEMPLATE_SIZE, TEMPLATE_SIZE)
        graphics.color = SKIN
        faceBoxes(faces).forEach { box -> graphics.fillOval(box.x, box.y, box.width, box.height) }
        graphics.dispose()
        return image
    }

    /** Where a template with [faces] faces shows them: evenly along the middle of the picture. */
    private fun faceBoxes(faces: Int): List<java.awt.Rectangle> {
        val slot = TEMPLATE_SIZE / faces.coerceAtLeast(1)
        val width = (slot * 0.5).toInt().coerceAtMost(TEMPLATE_SIZE / 4)
        return (0 until faces).map { i ->
            java.awt.Rectangle(i * slot + (slot - width) / 2, TEMPLATE_SIZE / 3, width, (width * 1.3).toInt())
        }
    }

    /**
     * The swapped picture: the target template's picture with each face `target_faces_index[i]`
     * covered by part `source_faces_index[i]` of the sources strip (cut into as many equal parts as
     * it names); null when the target is not a template picture of this server.
     */
    private fun faceSwap(sources: String?, mores: JsonObject): ByteArray? {
        val target = (mores["target_image"] as? JsonPrimitive)?.content ?: return null
        fun indexes(key: String) = (mores[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content?.toIntOrNull() } ?: listOf(0)
        val sourceIndexes = indexes("source_faces_index")
        val targetIndexes = indexes("target_faces_index")
        val slug = target.substringAfter("/face_swap/", "").substringBeforeLast('.').removeSuffix("_thumb")
        // A face-swap feed's picture, or a template's.
        val feed = images[target.substringAfter("$url/images/", "")]?.takeIf { it.faces > 0 }
        val picture = feed?.let { renderImage(it) } ?: templatePicture(slug) ?: return null
        val faces = feed?.faces ?: faceSwapTemplates.first { slug(it.first) == slug }.second
        val strip = sources?.substringAfter("/files/", "")?.let { files[URLDecoder.decode(it, "UTF-8")] }
            ?.let { ImageIO.read(ByteArrayInputStream(it.bytes)) }
        if (strip != null) {
            val boxes = faceBoxes(faces)
            val part = strip.width / sourceIndexes.size.coerceAtLeast(1)
            val graphics = picture.createGraphics()
            sourceIndexes.zip(targetIndexes).forEach { (source, targetFace) ->
                val box = boxes.getOrNull(targetFace) ?: return@forEach
                val x = (source * part).coerceIn(0, strip.width - 1)
                graphics.drawImage(strip.getSubimage(x, 0, part.coerceAtMost(strip.width - x), strip.height), box.x, box.y, box.width, box.height, null)
            }
            graphics.dispose()
        }
        return encode(picture, "png")
    }

    private fun encode(image: BufferedImage, format: String): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()

    // ---------------------------------------------------------------- files

    private fun file(path: String): Reply {
        val name = URLDecoder.decode(path.substringAfterLast('/'), "UTF-8")
        if (path.startsWith("/files/")) {
            val stored = files[name] ?: return jsonReply(404, mlEnvelope(null, "no file $name", 404))
            return Reply(200, stored.bytes, stored.contentType)
        }
        val spec = images[name] ?: return jsonReply(404, mlEnvelope(null, "no image $name", 404))
        return Reply(200, render(spec), "image/png")
    }

    private fun imageUrl(name: String, spec: ImageSpec): String {
        images[name] = spec
        return "$url/images/$name"
    }

    /** A solid colour taken from a hash of the seed (prompt and style), at the spec's size. */
    private fun render(spec: ImageSpec): ByteArray = encode(renderImage(spec), "png")

    private fun renderImage(spec: ImageSpec): BufferedImage {
        val hash = MessageDigest.getInstance("SHA-256").digest(spec.seed.toByteArray())
        val color = Color(hash[0].toInt() and 0xFF, hash[1].toInt() and 0xFF, hash[2].toInt() and 0xFF)
        val image = BufferedImage(spec.width, spec.height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        val photo = spec.source?.let { ImageIO.read(ByteArrayInputStream(it)) }
        if (photo != null) {
            // The photo, half covered by the prompt's colour.
            graphics.drawImage(photo, 0, 0, spec.width, spec.height, null)
            graphics.color = Color(color.red, color.green, color.blue, 128)
        } else {
            graphics.color = color
        }
        graphics.fillRect(0, 0, spec.width, spec.height)
        graphics.color = SKIN
        faceBoxes(spec.faces).forEach { box -> graphics.fillOval(box.x, box.y, box.width, box.height) }
        graphics.dispose()
        return image
    }

    /** Width and height of an image this server hosts, for tasks that give no size. */
    private fun sizeOfHosted(source: String): Pair<Int, Int>? {
        val name = source.substringAfterLast('/')
        return when {
            source.startsWith("$url/images/") -> images[name]?.let { it.width to it.height }
            source.startsWith("$url/files/") -> files[name]?.let { stored ->
                ImageIO.read(ByteArrayInputStream(stored.bytes))?.let { it.width to it.height }
            }
            else -> null
        }
    }

    private fun size(value: String?, fallback: Int?): Int {
        val parsed = value?.trim()?.toIntOrNull() ?: fallback ?: DEFAULT_SIZE
        return parsed.coerceIn(MIN_SIZE, MAX_SIZE)
    }

    // ---------------------------------------------------------------- request parsing

    private fun multipart(exchange: HttpExchange, body: ByteArray): List<FormPart> {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/")) throw BadRequest("multipart body expected")
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
            ?: throw BadRequest("multipart boundary missing")
        val parts = ArrayList<FormPart>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                part.use {
                    val disposition = it.headers["Content-Disposition"].orEmpty()
                    val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
                    val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    parts += FormPart(name, filename, it.headers["Content-Type"], it.body.readByteArray())
                }
            }
        }
        return parts
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        formFields(exchange.requestURI.rawQuery.orEmpty())

    private fun formFields(text: String): Map<String, String> =
        text.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            key to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }

    private fun parseJson(text: String): JsonElement =
        try {
            Json.parseToJsonElement(text)
        } catch (e: Exception) {
            throw BadRequest("body is not JSON")
        }

    // ---------------------------------------------------------------- helpers

    /** The ML server's answer shape: `{"data": ..., "message": ..., "status": ...}`. */
    private fun mlEnvelope(data: JsonElement?, message: String, status: Int): JsonObject = buildJsonObject {
        if (data != null) put("data", data)
        put("message", message)
        put("status", status)
    }

    private fun jsonReply(status: Int, body: JsonElement): Reply =
        Reply(status, body.toString().toByteArray(), "application/json; charset=utf-8")

    private fun sha256Hex(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal(data)
        }

    private fun base64Url(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private class Reply(val status: Int, val body: ByteArray, val contentType: String)

    private class StoredFile(val bytes: ByteArray, val contentType: String)

    private class ImageSpec(val seed: String, val width: Int, val height: Int, val source: ByteArray? = null, val faces: Int = 0)

    private class Task(val image: ImageSpec, val swapped: ByteArray? = null) {
        val polls = AtomicInteger()
    }

    private class FormPart(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
        val text: String get() = String(bytes, Charsets.UTF_8)
    }

    private class BadRequest(message: String) : Exception(message)

    private companion object {
        const val TOKEN_SECONDS = 3600L
        const val DEFAULT_SIZE = 512
        const val MIN_SIZE = 16
        const val MAX_SIZE = 2048
        const val TEMPLATE_SIZE = 512
        val SKIN = Color(224, 172, 140)

        /** Calls that carry MLAuthInterceptor's signature. */
        val SIGNED = setOf(
            Endpoint.UPLOAD, Endpoint.GENERATE, Endpoint.TASK, Endpoint.ML_STYLES,
            Endpoint.SCAN_IMAGE, Endpoint.VERIFY_TEXT,
        )

        /** Calls of the ML client, the one with ApiKeyInterceptor. */
        val ML = setOf(Endpoint.UPLOAD, Endpoint.GENERATE, Endpoint.TASK, Endpoint.ML_STYLES)
    }
}
