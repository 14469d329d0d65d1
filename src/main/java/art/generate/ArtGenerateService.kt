/*
 * Screens an art request, then produces its image URL, falling back to other servers for
 * text-to-image. generate wraps resolveResult. When the result URL starts with "http", generate
 * counts usage for non-premium users and, except for the AI editor, saves the request and URL as a
 * history bookmark whose id goes back in the result. resolveResult runs the checks in order
 * (banned keywords, the verification service, proxy/VPN) before calling the ML repository. For
 * text-to-image only, it then tries a random free style through the selector and finally the AT
 * repository. The keyword filter is a field, so remote keywords added on each call build up for
 * the life of the service.
 */
package art.generate

import android.content.Context
import app.bookmark.BookmarkStore
import app.bookmark.BookmarkType
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Server
import co.garrebex.base.data.bookmark.Bookmark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging.Logger
import logs.LogTree
import app.network.AuthApi
import app.network.InferApi
import app.network.MlArtApi
import app.network.WbApi
import app.media.ProxyChecker
import remote.ApiException
import remoteconfig.AppRemoteConfig
import app.art.repository.ArtRepository
import app.art.repository.MLArtRepository
import selection.StyleSelector
import startup.JsonConfig
import app.startup.ProfanityFilter
import app.art.repository.ImageUploadTask
import co.garrebex.base.data.galberio.GalbeRioStyle
import model.FaceSwapRequest
import startup.UsageCounters
import app.startup.UsageQuota
import styles.AtStyleMatcher
import storage.LocalStorage
import styles.MlStyleProvider
import app.billing2.ContentVerificationService
import verification.VerificationFlagged
import verification.VerificationRejected
import webhook.WebhookNotifier
import java.io.IOException

class ArtGenerateService(
    val context: Context,
    tokenStore: MlStyleProvider,
    private val apiClient: AuthApi,
    private val localStore: WbApi,
    private val cache: InferApi,
    private val prefs: MlArtApi,
    localStorage: LocalStorage,
    private val appEnv: ProxyChecker,
    private val authStyles: AtStyleMatcher,
    webhookNotifier: WebhookNotifier,
    private val json: Json,
    private val database: BookmarkStore,
    private val translator: ContentVerificationService,
) {

    /**
     * The selector's generator is attached in the init block below, which Kotlin runs after this
     * initialiser, so the selector already has it once construction ends.
     */
    private val styleSelector = StyleSelector(
        localStore = localStore,
        apiClient = apiClient,
        tokenStore = tokenStore,
    )
    /**
     * This ML repository serves the first attempt in resolveResult and, through the selector, the
     * styled retry.
     */
    private val imageGenerator =
        MLArtRepository(context, prefs, webhookNotifier)

    init {
        // The selector's second try runs on the ML server, through the same repository.
        styleSelector.generator = imageGenerator
    }

    /**
     * The AT repository is asked only for text-to-image, and only after both ML attempts give an
     * empty URL.
     */
    private val fallbackGenerator = ArtRepository(
        remoteSource = cache,
        authApi = apiClient,
        tokenStore = localStorage,
        localStore = authStyles
    )
    /**
     * resolveResult adds the remote keywords to profanityWords on every call, and those additions
     * stay for as long as this service lives.
     */
    private val keywordFilter = ProfanityFilter(context)

    /** The same service, built with the parameter names ServiceFactory passes. */
    constructor(
        context: Context,
        localStorage: LocalStorage,
        authenticationApi: AuthApi,
        wbApi: WbApi,
        atArtApi: InferApi,
        mlArtApi: MlArtApi,
        atStyleMatcher: AtStyleMatcher,
        proxyChecker: ProxyChecker,
        mlStylesProvider: MlStyleProvider,
        webhookNotifier: WebhookNotifier,
        json: Json,
        bookmarkService: BookmarkStore,
        contentVerificationService: ContentVerificationService,
    ) : this(
        context,
        tokenStore = mlStylesProvider,
        apiClient = authenticationApi,
        localStore = wbApi,
        cache = atArtApi,
        prefs = mlArtApi,
        localStorage = localStorage,
        appEnv = proxyChecker,
        authStyles = atStyleMatcher,
        webhookNotifier = webhookNotifier,
        json = json,
        database = bookmarkService,
        translator = contentVerificationService,
    )

    /** The ML server's API, which also lists its styles (StylesRefreshCoroutine). */
    val mlApi: MlArtApi get() = prefs

    /** The WB server's API (its style list). */
    val wbApi: WbApi get() = localStore

    /** The API that takes uploaded images (ImageUploadTask). */
    val imageApi: MlArtApi get() = prefs

    /**
     * Uploads a picked image as a face-swap template and keeps it as a user upload
     * ([GalbeRioStyle] with isUserUpload), which the face-swap screen lists from the store.
     * Returns the uploaded image's URL, or "" when the image could not be read or uploaded.
     */
    suspend fun uploadByMedia(media: FaceSwapRequest): String {
        // The upload runs on IO, and an empty URL means nothing was uploaded, so no template is
        // stored.
        val url = withContext(Dispatchers.IO) { ImageUploadTask(media, this@ArtGenerateService).upload() }
        if (url.isEmpty()) return url
        val template = GalbeRioStyle(imageUrl = url, isUserUpload = true)
        // The template write also runs on IO, and the uploaded URL is returned only after it
        // completes.
        withContext(Dispatchers.IO) { database.store.boxFor(GalbeRioStyle::class.java).put(template) }
        return url
    }

    /**
     * Returns resolveResult's result, with bookmarkId set when a history bookmark was saved;
     * errors from resolveResult propagate, while a failure to save history is only logged.
     */
    @Throws(GenerateException::class, IOException::class)
    suspend fun generate(
        request: ArtPromptDTO,
        isPremium: Boolean,
        bookmarkId: Long?
    ): GenerateResult {

        val generateResult = resolveResult(request, isPremium)

        Logger.tag("ArtGenerateService")
        LogTree.debug("Generated result: $generateResult")

        // Only a URL starting with "http" goes on to counting and history; an empty or non-http
        // result is returned unchanged.
        if (generateResult.resultUrl.isEmpty()
            || (
                    !generateResult.resultUrl.startsWith("http")
                            && !generateResult.resultUrl.startsWith("https")
                    )
        ) return generateResult

        // Tăng số lượt use ArtStyle
        if (!isPremium) {
            // Counters are saved asynchronously on UsageCounters.scope; face swap and AI editor
            // also raise an in-memory count before their save.
            when (request.artType) {
                ArtType.TXT_IMG -> {
                    UsageCounters.scope.launch { UsageCounters.saveArtGeneratorUsage() }
                }

                ArtType.IMG_IMG -> {
                    UsageCounters.scope.launch { UsageCounters.saveImageMorphUsage() }
                }

                ArtType.FACE_SWAP -> {
                    UsageCounters.galbeRioCount++
                    UsageCounters.scope.launch { UsageCounters.saveSwapFaceUsage() }
                }

                ArtType.AI_EDITOR -> {
                    UsageCounters.aiEditorCount++
                    UsageCounters.scope.launch { UsageCounters.saveAiEditorUsage() }
                }
            }
        }

        // Customize edit AI Editor: Check url and update bookmarkId
        if (request.artType == ArtType.AI_EDITOR) {
            // AI editor results are not saved as history, so they come back without a bookmark id.
            return generateResult
        } else {
            try {
                // The whole request is kept as JSON on the bookmark, with the raw prompt as its
                // name.
                val jsonRequest = json.encodeToString(
                    ArtPromptDTO.serializer(),
                    request
                )
                val history = request.prompt
                // Used as an expression, this when must cover every ArtType; each type maps to its
                // own history bookmark type.
                val historyType = when (request.artType) {
                    ArtType.TXT_IMG -> BookmarkType.HISTORY_ART
                    ArtType.IMG_IMG -> BookmarkType.HISTORY_IMAGE
                    ArtType.FACE_SWAP -> BookmarkType.HISTORY_FACE_SWAP
                    ArtType.AI_EDITOR -> BookmarkType.HISTORY_AI_EDITOR
                }

                // presetId carries the caller's bookmarkId, which may be null.
                val newBookmark = Bookmark(
                    name = history,
                    type = historyType,
                    promptDTO = jsonRequest,
                    result = generateResult.resultUrl,
                    presetId = bookmarkId,
                )

                val insertResult = database.store.boxFor(Bookmark::class.java).put(newBookmark)

                // A positive id from put means the bookmark was stored, and the result is returned
                // with that id; otherwise the result falls through without one.
                if (insertResult > 0) {
                    return generateResult.copy(bookmarkId = insertResult)
                }
            } catch (e: Exception) {
                Logger.tag("ArtGenerateService")
                LogTree.warn(e)
                e.printStackTrace()
            }
        }

        return generateResult
    }

    /**
     * Throws GenerateException for a banned or flagged prompt, a proxy/VPN, a non-server ML error,
     * or an ML failure outside text-to-image; ApiException from ML propagates.
     */
    @Throws(GenerateException::class, IOException::class)
    suspend fun resolveResult(
        request: ArtPromptDTO,
        isPremium: Boolean
    ): GenerateResult {
        // The remote config string "abandon_keywords" is decoded as a JSON array of strings; any
        // read or parse error yields an empty list.
        val remoteConflictingWords = try {
            val firebaseBannedKeywords =
                AppRemoteConfig.remoteConfig().getString("abandon_keywords")

            val bannedKeywordsFromFirebase = JsonConfig.json.decodeFromString(
                ListSerializer(String.serializer()),
                firebaseBannedKeywords
            )

            bannedKeywordsFromFirebase

        } catch (e: Exception) {
            Logger.tag(AppRemoteConfig.TAG)
            LogTree.error(e)
            emptyList()
        }

        // Add new KeywordRemote
        keywordFilter.profanityWords.addAll(remoteConflictingWords.map { it.lowercase() })

        // Words are split at non-letters. For "a cat", "a" is checked at the space, and "cat" at
        // the last index after its 't' is appended. A non-letter at the end checks the word before
        // it. Matching is on whole words, ignoring case, so "badge" does not match "bad".
        val promptString = StringBuilder()
        var containsProfanity = false
        // Stops at the first word that matches a banned keyword
        run checkPrompt@{
            request.prompt.forEachIndexed { index, char ->
                if (!char.isLetter() || index == request.prompt.length - 1) {
                    if (char.isLetter()) promptString.append(char)

                    containsProfanity =
                        keywordFilter
                            .profanityWords
                            .any { promptString.toString().lowercase() == it.lowercase() }

                    // Leaving at a match keeps containsProfanity true; without this, the next
                    // boundary would overwrite it.
                    if (containsProfanity) return@checkPrompt

                    promptString.clear()
                } else {
                    promptString.append(char)
                }
            }
        }
        if (containsProfanity) {
            throw GenerateException(GenerateErrorType.BANNED_CONTENT)
        }

        // Face-swap prompts skip verification; other prompts go through safety() on IO, where a
        // rejected result maps to BANNED_CONTENT and a flagged one to FLAGGED_CONTENT.
        if (request.artType != ArtType.FACE_SWAP) {
            val verificationResult = withContext(Dispatchers.IO) {
                with(translator) {
                    request.prompt.safety()
                }
            }

            when (verificationResult) {
                is VerificationRejected -> {
                    throw GenerateException(GenerateErrorType.BANNED_CONTENT)
                }

                is VerificationFlagged -> {
                    throw GenerateException(GenerateErrorType.FLAGGED_CONTENT)
                }

                else -> Unit
            }
        }

        val connectivityManager =
            appEnv.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager

        val currentProxy = connectivityManager.defaultProxy
        Logger.tag("ProxyLogging")
        LogTree.info("Current proxy host: ${currentProxy?.host}")

        // A non-empty default proxy host or a VPN transport on the active network both count as
        // VPN; a null active network or null capabilities counts as neither.
        val hasVPN =
            currentProxy?.host?.isNullOrEmpty() == false
                    || connectivityManager
                .getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN) == true

        if (hasVPN) {
            throw GenerateException(GenerateErrorType.VPN_DETECTED)
        } else {

            Logger.tag("ArtGenerateService")
            LogTree.debug("Generating art for: $request")

            // A server error from ML keeps this empty result so the fallbacks below run
            var fromMLRequest = GenerateResult(
                promptDTO = request,
                resultUrl = "",
                server = Server.ML,
            )
            // Only GenerateExceptions whose errorType is a ServerError are swallowed, leaving the
            // empty result for the fallbacks; any other error type, or an ApiException, aborts the
            // call.
            try {
                fromMLRequest = imageGenerator.generateArt(
                    request, isPremium
                )
            } catch (e: GenerateException) {
                if (e.errorType !is ServerError) throw e
            } catch (e: ApiException) {
                e.printStackTrace()
                throw e
            }
            if (fromMLRequest.resultUrl.isNotEmpty()) {

                // ML SUCCESS
                val selectedStyle = fromMLRequest.promptDTO.style

                // Check premium -> count use premium

                if (selectedStyle != null && selectedStyle.isPremium && !isPremium) {
                    // For a non-premium user on a premium style returned by ML, that style's entry
                    // in usageCounts rises by one, starting from 0 if absent, and is then saved
                    // asynchronously.
                    selectedStyle.id.let { styleId ->
                        UsageQuota.usageCounts[styleId] = (UsageQuota.usageCounts[styleId] ?: 0) + 1
                    }
                    UsageQuota.scope.launch { UsageQuota.saveUsageCounts() }
                }

                return fromMLRequest
            } else {
                // ML FAILED
                if (request.artType == ArtType.TXT_IMG) {

                    // The second ML try for text-to-image picks a random non-premium style from
                    // the selector's style list.
                    val mlStyles = styleSelector.styles()

                    // With no free style the second ML try is skipped and AT is asked at once.
                    val randomStyle = mlStyles.shuffled().firstOrNull { !it.isPremium }

                    val fromMLStyleRequest = if (randomStyle == null) fromMLRequest else styleSelector.select(
                        request, style = randomStyle
                    )

                    return if (fromMLStyleRequest.resultUrl.isNotEmpty()) {
                        fromMLStyleRequest
                    } else {
                        // ML STYLE FAILED

                        val fromAtRequest = fallbackGenerator.generateArtUrl(
                            prompt = request
                        )

                        // The AT URL is wrapped with server AT and loading false; an empty AT URL
                        // is returned this way, not thrown.
                        GenerateResult(
                            promptDTO = request,
                            resultUrl = fromAtRequest,
                            server = Server.AT,
                            loading = false,
                        )
                    }
                } else {
                    // Other art types have no fallback, so an ML failure becomes a ServerError
                    // with a null argument.
                    throw GenerateException(ServerError(null))
                }
            }
        }
    }
}
