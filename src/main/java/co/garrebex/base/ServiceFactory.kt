/*
 * Builds one dependency per call, choosing it by the integer id the factory was created with, and
 * takes that object's own dependencies from numbered providers on the shared SingletonComponent.
 * The ids form a dependency graph. For example, id 0's service asks provider3, provider4,
 * provider6 and others, so resolving it also triggers the HTTP clients, the ObjectBox store and
 * the verification chain. Several network stacks are built in two steps: ids 5, 7 and 9 build a
 * configured object, and ids 4, 6 and 8 turn it into an API interface. Id 36 sits at the top and
 * gathers the startup loaders, and any id outside 0 to 36 ends in an AssertionError.
 */
package co.garrebex.base

import kotlinx.serialization.json.Json
import Bg.U_2
import Bg.V_2
import Xf.H_2
import Xf.S_2
import serialization.AppJson
import io.objectbox.BoxStore
import java.io.File
import java.nio.Buffer
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.callback.CallbackDispatcher
import app.network.AuthApi
import app.network.InferApi
import app.network.MlArtApi
import app.network.NsfwApi
import app.network.WbApi
import app.auth.ApiKeyInterceptor
import app.auth.AuthInterceptor
import app.auth.MLAuthInterceptor
import app.auth.TokenInterceptor
import app.auth.UserAgentInterceptor
import art.generate.ArtGenerateService
import app.billing.BillingManager
import download.AppFileStore
import download.FileWriter
import download.NetworkFileDownloader
import styles.ArtStyleProvider
import styles.AtStyleMatcher
import styles.MlStyleProvider
import templates.DiscoveryDataLoader
import bookmark.BookmarkDescriptor
import app.bookmark.BookmarkStore
import app.billing2.ContentVerificationService
import app.billing2.ImageVerifier
import app.billing2.VerificationRepository
import facedetection.TFObjectDetector
import app.galberio.BoxStoreHolder
import app.galberio.BoxStoreWrapper
import app.galberio.GalbeRioStyleDescriptor
import app.galberio.GalbeRioStyleProvider
import app.galberio.UserFaceDescriptor
import app.startup.AppInitializer
import app.startup.LocaleUpdater
import app.startup.ScopeHolder
import app.startup.StorekitManager
import app.media.ProxyChecker
import storage.LocalStorage
import newfeeds.MenuRepository
import webhook.WebhookNotifier
import promptbuilder.PromptBuilderProvider
import surprise.PromptHistoryRepository

/** Creates the app's singleton dependencies; [id] selects which one. */
class ServiceFactory(
    val component: SingletonComponent,
    val id: Int,
) : Sd.c_2 {

    /**
     * Returns Any, so every caller casts the result. A provider number that points at the wrong id
     * only shows up at that cast, as a ClassCastException. Most branches construct a fresh object
     * per call, so whether an object is shared depends on how component's providers call get().
     */
    override fun get(): Any {
        // Shared by the clients for ids 3, 5, 7, 9 and 14. BASIC logs only the request and
        // response lines, and id 21 sets its own HEADERS level instead.
        val logLevel = HttpLoggingInterceptor.Level.BASIC
        when (id) {
            // Takes thirteen arguments from the component. Building it resolves the auth API of id
            // 3, both halves of the WbApi, InferApi and MlArtApi stacks, AtStyleMatcher,
            // ProxyChecker, MlStyleProvider and the webhook notifier. It also resolves
            // BookmarkStore, and with it the BoxStore of id 18, plus the verification chain of ids
            // 19 to 21.
            0 -> return ArtGenerateService(
                component.appModule.context,
                localStorage = component.localStorage.get() as LocalStorage,
                authenticationApi = component.provider3.get() as AuthApi,
                wbApi = component.provider4.get() as WbApi,
                atArtApi = component.provider6.get() as InferApi,
                mlArtApi = component.provider8.get() as MlArtApi,
                atStyleMatcher = component.provider10.get() as AtStyleMatcher,
                proxyChecker = component.provider11.get() as ProxyChecker,
                mlStylesProvider = component.provider12.get() as MlStyleProvider,
                webhookNotifier = component.provider16.get() as WebhookNotifier,
                json = component.json.get() as Json,
                bookmarkService = component.provider17.get() as BookmarkStore,
                contentVerificationService = component.provider19.get() as ContentVerificationService,
            )

            // This storage is also read by the AuthInterceptor of id 5 and the TokenInterceptor of
            // id 7, and it is passed to ids 0, 12, 23, 32, 35 and 36.
            1 -> return LocalStorage(component.appModule.context, component.json.get() as Json)
            // Returns the existing AppJson.json instance rather than constructing a new one.
            2 -> return AppJson.json
            // Unlike ids 5, 7 and 9, this branch builds the client and immediately calls
            // b(AuthApi::class.java), so no separate id exposes its intermediate builder result.
            3 -> {
                val type = "application/json".toMediaType()
                val client = OkHttpClient.Builder().apply {
                    connectTimeout(10, TimeUnit.SECONDS)
                    readTimeout(10, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    // OkHttp runs application interceptors in the order they are added, so the
                    // logger sees each request before UserAgentInterceptor runs.
                    addInterceptor(HttpLoggingInterceptor(CallbackDispatcher(6)).apply {
                        level = logLevel
                    })
                    addInterceptor(UserAgentInterceptor())
                }.build()
                val retrofitBuilder = U_2()
                retrofitBuilder.a = client
                // The converter is created with Nc.i_2.b rather than the component's Json, which
                // the other API clients pass in.
                retrofitBuilder.c.add(com.bumptech.glide.c_2.c(Nc.i_2.b, type))
                retrofitBuilder.a("https://securetoken.googleapis.com/v1/token/")
                return retrofitBuilder.b().b(AuthApi::class.java)
            }

            // Takes what id 5 returns from its builder's b() and casts it to V_2. If id 5 returned
            // something else, this cast would fail at runtime. Calling b(WbApi::class.java) on it
            // then gives the interface that id 0 casts to WbApi.
            4 -> return (component.provider5.get() as V_2).b(WbApi::class.java)
            5 -> {
                val localStorage = component.localStorage.get() as LocalStorage
                val json = component.json.get() as Json
                val type = "application/json".toMediaType()
                val client = OkHttpClient.Builder().apply {
                    connectTimeout(10, TimeUnit.SECONDS)
                    readTimeout(10, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    addInterceptor(HttpLoggingInterceptor(CallbackDispatcher(4)).apply {
                        level = logLevel
                    })
                    addInterceptor(UserAgentInterceptor())
                    // AuthInterceptor is added last, after the logger and UserAgentInterceptor,
                    // and reads from the LocalStorage resolved at the top of this branch.
                    addInterceptor(AuthInterceptor(localStorage))
                }.build()
                val retrofitBuilder = U_2()
                retrofitBuilder.a = client
                retrofitBuilder.c.add(com.bumptech.glide.c_2.c(json, type))
                retrofitBuilder.a("https://paint.api.wombo.ai:443/api/")
                return retrofitBuilder.b()
            }

            6 -> return (component.provider7.get() as V_2).b(InferApi::class.java)
            // Differs from ids 5 and 9 in three ways: connect and read timeouts are 30 seconds
            // instead of 10, no UserAgentInterceptor is added, and TokenInterceptor receives the
            // LocalStorage.
            7 -> {
                val localStorage = component.localStorage.get() as LocalStorage
                val json = component.json.get() as Json
                val client = OkHttpClient.Builder().apply {
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    addInterceptor(HttpLoggingInterceptor(CallbackDispatcher(5)).apply {
                        level = logLevel
                    })
                    addInterceptor(TokenInterceptor(localStorage))
                }.build()
                val retrofitBuilder = U_2()
                retrofitBuilder.a = client
                retrofitBuilder.c.add(com.bumptech.glide.c_2.c(json, "application/json".toMediaType()))
                // A second converter is registered with the same Json for multipart/form-data,
                // alongside the application/json one added just before it.
                retrofitBuilder.c.add(com.bumptech.glide.c_2.c(json, "multipart/form-data".toMediaType()))
                retrofitBuilder.a("https://dream-api.aiby.mobi/v2/models/ai_generated_art/versions/2/")
                return retrofitBuilder.b()
            }

            // Follows the same two-step pattern as ids 4 and 6: id 9's built object is cast to V_2
            // and becomes MlArtApi.
            8 -> return (component.provider9.get() as V_2).b(MlArtApi::class.java)
            9 -> {
                val json = component.json.get() as Json
                val type = "application/json".toMediaType()
                val client = OkHttpClient.Builder().apply {
                    connectTimeout(10, TimeUnit.SECONDS)
                    readTimeout(10, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    addInterceptor(HttpLoggingInterceptor(CallbackDispatcher(7)).apply {
                        level = logLevel
                    })
                    addInterceptor(UserAgentInterceptor())
                    // MLAuthInterceptor runs before ApiKeyInterceptor. Both are added after the
                    // logger, so the logged request is the one seen before either of them runs.
                    addInterceptor(MLAuthInterceptor())
                    addInterceptor(ApiKeyInterceptor())
                }.build()
                val retrofitBuilder = U_2()
                retrofitBuilder.a = client
                retrofitBuilder.c.add(com.bumptech.glide.c_2.c(json, type))
                retrofitBuilder.a("https://api.art-service.example/")
                return retrofitBuilder.b()
            }

            10 -> return AtStyleMatcher(component.appModule.context, component.json.get() as Json)
            11 -> return ProxyChecker(component.appModule.context)
            12 -> {
                val json = component.json.get() as Json
                val networkFileDownloader = component.provider13.get() as NetworkFileDownloader
                val localStorage = component.localStorage.get() as LocalStorage
                return MlStyleProvider(component.appModule.context, networkFileDownloader, json, localStorage)
            }
            // Uses the plain client from id 14 and the FileWriter from id 15. Ids 12, 26, 28, 29,
            // 31 and 35 all take this downloader through provider13.
            13 -> return NetworkFileDownloader(
                component.appModule.context,
                okHttpClient = component.provider14.get() as OkHttpClient,
                fileWriter = component.provider15.get() as FileWriter,
            )

            // This client has no UserAgent or auth interceptor. Through provider14 it is shared by
            // NetworkFileDownloader and WebhookNotifier.
            14 -> return OkHttpClient.Builder().apply {
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(10, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                addInterceptor(HttpLoggingInterceptor(CallbackDispatcher(3)).apply {
                    level = logLevel
                })
                // The data files' hosts (remote-config URLs) go where the `backend.url` setting says.
                addInterceptor(app.network.BackendUrls.interceptor())
            }.build()

            15 -> return FileWriter(component.appModule.context)
            16 -> return WebhookNotifier(component.json.get() as Json, component.provider14.get() as OkHttpClient)
            // BookmarkStore, BoxStoreWrapper (id 27) and BoxStoreHolder (id 30) all take
            // provider18's BoxStore, so each of them goes through the store-opening work of id 18.
            17 -> return BookmarkStore(component.provider18.get() as BoxStore)
            18 -> {
                // Builds the ObjectBox model (Bookmark, GalbeRioStyle, UserFace) and opens the store
                // in "objectbox" under the app's files dir.
                val context = component.appModule.context
                // The modelBuilder.d and e pair is read back below as the model's last entity id
                // and uid, and it equals UserFace's h and i: 3 and the same long. The
                // modelBuilder.f/g and h/i pairs are read back as the last index and relation
                // pairs. A value of zero still counts as non-null, so all three pairs get written.
                val modelBuilder = D3.d_2()
                modelBuilder.d = 3
                modelBuilder.e = 6486118557426806752L
                modelBuilder.f = 0
                modelBuilder.g = 0L
                modelBuilder.h = 0
                modelBuilder.i = 0L

                // Entities get h values 1, 2 and 3, in the order Bookmark, GalbeRioStyle,
                // UserFace. Each entity's j and k repeat the id and uid of its highest-numbered
                // property. Here that is 7 and presetId's uid, even though Bookmark uses no
                // property id 6.
                val bookmarkEntity = ee.c_2(modelBuilder, modelBuilder.b as fe.a_2, "Bookmark")
                bookmarkEntity.a()
                bookmarkEntity.h = 1
                bookmarkEntity.i = 1580360826045082968L
                bookmarkEntity.a()
                bookmarkEntity.j = 7
                bookmarkEntity.k = 7398600254931298661L
                val bookmarkId = bookmarkEntity.f(6, "id")
                bookmarkId.f(1, 1334001653441528453L)
                bookmarkId.a()
                bookmarkId.j = 1
                bookmarkEntity.f(9, "name").f(2, 8657174559036044237L)
                val bookmarkType = bookmarkEntity.f(9, "type")
                bookmarkType.f(3, 3269178806290466662L)
                bookmarkType.a()
                bookmarkType.j = 2
                bookmarkEntity.f(9, "promptDTO").f(4, 7807731082324924969L)
                bookmarkEntity.f(9, "result").f(5, 3655543251779552607L)
                val bookmarkPresetId = bookmarkEntity.f(6, "presetId")
                bookmarkPresetId.f(7, 7398600254931298661L)
                bookmarkPresetId.a()
                bookmarkPresetId.j = 2
                // Each entity is closed with e() before the next one is started on the same
                // modelBuilder.
                bookmarkEntity.e()

                val galbeRioStyleEntity = ee.c_2(modelBuilder, modelBuilder.b as fe.a_2, "GalbeRioStyle")
                galbeRioStyleEntity.a()
                galbeRioStyleEntity.h = 2
                galbeRioStyleEntity.i = 9024891123994114145L
                galbeRioStyleEntity.a()
                galbeRioStyleEntity.j = 7
                galbeRioStyleEntity.k = 3279866523396649890L
                val galbeRioStyleId = galbeRioStyleEntity.f(6, "id")
                galbeRioStyleId.f(1, 8039620210391275382L)
                galbeRioStyleId.a()
                galbeRioStyleId.j = 1
                // Property ids here do not follow declaration order: name is 6 and thumbnailUrl is
                // 7. So k matches thumbnailUrl's uid, not the uid of createdAt, which is declared
                // last.
                galbeRioStyleEntity.f(9, "name").f(6, 7774586603124850926L)
                galbeRioStyleEntity.f(9, "imageUrl").f(2, 1811134178597981459L)
                galbeRioStyleEntity.f(9, "thumbnailUrl").f(7, 3279866523396649890L)
                galbeRioStyleEntity.f(1, "isPremium").f(3, 5549485195296285540L)
                galbeRioStyleEntity.f(1, "isUserUpload").f(4, 3589766715624789561L)
                galbeRioStyleEntity.f(6, "createdAt").f(5, 2427074689736231614L)
                galbeRioStyleEntity.e()

                val userFaceEntity = ee.c_2(modelBuilder, modelBuilder.b as fe.a_2, "UserFace")
                userFaceEntity.a()
                userFaceEntity.h = 3
                userFaceEntity.i = 6486118557426806752L
                userFaceEntity.a()
                // j is 3 and k is createdAt's uid, because createdAt has the highest property id
                // of the three.
                userFaceEntity.j = 3
                userFaceEntity.k = 791755579260755302L
                val userFaceId = userFaceEntity.f(6, "id")
                userFaceId.f(1, 2870098851749758887L)
                userFaceId.a()
                userFaceId.j = 1
                userFaceEntity.f(9, "imageFile").f(2, 9080660239680534003L)
                userFaceEntity.f(6, "createdAt").f(3, 791755579260755302L)
                userFaceEntity.e()

                val flatBuffer = modelBuilder.b as fe.a_2
                // nameOffset and entitiesOffset are written before l(9) is called, and afterwards
                // only their offsets go in, through the b(1, ...) and b(3, ...) calls. The entity
                // list comes from modelBuilder.c.
                val nameOffset = flatBuffer.e("default")
                val entitiesOffset = modelBuilder.a(modelBuilder.c as ArrayList<*>)
                flatBuffer.l(9)
                flatBuffer.b(1, nameOffset)
                flatBuffer.a(0, 2)
                val modelBuffer = modelBuilder.b as fe.a_2
                val modelUid = modelBuilder.a
                // The uid is written as an inline 8-byte value using h(8, 0), a manual b -= 8 and
                // putLong, and is then recorded with k(2). It is skipped when the uid is 0, unless
                // modelBuffer.l is set.
                if (modelBuffer.l || modelUid != 0L) {
                    modelBuffer.h(8, 0)
                    modelBuffer.b -= 8
                    modelBuffer.a.putLong(modelBuffer.b, modelUid)
                    modelBuffer.k(2)
                }
                flatBuffer.b(3, entitiesOffset)
                // These null checks pass here because modelBuilder.d, f and h were all assigned
                // earlier in this branch. Each pair goes into its own field (4, 5 or 7) through
                // v9.e_2.s.
                val lastEntityId = modelBuilder.d as Int?
                if (lastEntityId != null) {
                    flatBuffer.d(4, v9.e_2.s(flatBuffer, lastEntityId, modelBuilder.e as Long))
                }
                val lastIndexId = modelBuilder.f as Int?
                if (lastIndexId != null) {
                    flatBuffer.d(5, v9.e_2.s(flatBuffer, lastIndexId, modelBuilder.g as Long))
                }
                val lastRelationId = modelBuilder.h as Int?
                if (lastRelationId != null) {
                    flatBuffer.d(7, v9.e_2.s(flatBuffer, lastRelationId, modelBuilder.i as Long))
                }
                // The finishing order matters: f() ends the table, i() stores g() - rootOffset +
                // 4, and the backing buffer is moved to position b before g is set and j()
                // produces modelBytes. The position call goes through java.nio.Buffer because
                // ByteBuffer's own position(int) override exists only from Java 9. Calling it
                // through Buffer also links on older runtimes.
                val rootOffset = flatBuffer.f()
                flatBuffer.h(flatBuffer.c, 4)
                flatBuffer.h(4, 0)
                flatBuffer.i(flatBuffer.g() - rootOffset + 4)
                (flatBuffer.a as Buffer).position(flatBuffer.b)
                flatBuffer.g = true
                val modelBytes = flatBuffer.j()

                // The three descriptors are added in the same order in which the entities were
                // defined above: Bookmark, GalbeRioStyle, UserFace.
                val storeBuilder = Ab.j_2(modelBytes)
                (storeBuilder.d as ArrayList<Any?>).add(BookmarkDescriptor.INSTANCE)
                (storeBuilder.d as ArrayList<Any?>).add(GalbeRioStyleDescriptor.INSTANCE)
                (storeBuilder.d as ArrayList<Any?>).add(UserFaceDescriptor.INSTANCE)
                // applicationContext is read once as a property and then again through reflection
                // on getApplicationContext. A null first result throws NullPointerException, and
                // any reflective failure becomes a RuntimeException.
                val applicationContext = context.applicationContext
                    ?: throw NullPointerException("Context may not be null")
                val appContext = try {
                    applicationContext.javaClass.getMethod("getApplicationContext").invoke(applicationContext)
                } catch (e: Exception) {
                    throw RuntimeException("context must be a valid Android Context", e)
                }
                storeBuilder.f = appContext
                // The directory is derived only if neither storeBuilder.c nor storeBuilder.e is
                // already set and a context was found. A null result from getFilesDir() is retried
                // once before it is treated as an error.
                if (storeBuilder.c == null && storeBuilder.e == null && appContext != null) {
                    val filesDir = try {
                        val method = appContext.javaClass.getMethod("getFilesDir")
                        var dir = method.invoke(appContext) as File?
                        if (dir == null) {
                            System.err.println("getFilesDir() returned null - retrying once...")
                            dir = method.invoke(appContext) as File?
                        }
                        dir
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Could not init with given Android context (must be sub class of android.content.Context)",
                            e,
                        )
                    }
                    // A missing files dir is an error. A missing objectbox subdirectory, by
                    // contrast, is created with mkdir() and then checked again.
                    if (filesDir == null) {
                        throw IllegalStateException("Android files dir is null")
                    }
                    if (!filesDir.exists()) {
                        throw IllegalStateException("Android files dir does not exist")
                    }
                    val baseDir = File(filesDir, "objectbox")
                    if (!baseDir.exists()) {
                        baseDir.mkdir()
                        if (!baseDir.exists()) {
                            throw RuntimeException("Could not init Android base dir at " + baseDir.absolutePath)
                        }
                    }
                    if (!baseDir.isDirectory) {
                        throw RuntimeException("Android base dir is not a dir: " + baseDir.absolutePath)
                    }
                    storeBuilder.e = baseDir
                }
                // c ends up one level below e. With files dir F, e is F/objectbox and c becomes
                // F/objectbox/objectbox. Without e, c is the relative File("objectbox").
                if (storeBuilder.c == null) {
                    val baseDirectory = storeBuilder.e as File?
                    storeBuilder.c = if (baseDirectory != null) File(baseDirectory, "objectbox") else File("objectbox")
                }
                return BoxStore(storeBuilder)
            }
            // Ids 19, 20 and 21 form a chain. ContentVerificationService casts id 20's
            // ImageVerifier to VerificationRepository, and ImageVerifier in turn needs the NsfwApi
            // from id 21.
            19 -> return ContentVerificationService(component.provider20.get() as VerificationRepository)
            20 -> return ImageVerifier(component.appModule.context, component.provider21.get() as NsfwApi)
            // This client sets its own limits: 10 seconds to connect, 30 to read and 60 to write.
            // It logs at HEADERS instead of the shared logLevel, and the logged request is the one
            // before MLAuthInterceptor runs.
            21 -> {
                val json = component.json.get() as Json
                val client = OkHttpClient.Builder().apply {
                    connectTimeout(10, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(60, TimeUnit.SECONDS)
                    addInterceptor(HttpLoggingInterceptor(CallbackDispatcher(8)).apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                    })
                    addInterceptor(MLAuthInterceptor())
                }.build()
                val retrofitBuilder = U_2()
                retrofitBuilder.a = client
                retrofitBuilder.c.add(com.bumptech.glide.c_2.c(json, "application/json".toMediaType()))
                retrofitBuilder.a("https://art-service.example/")
                // Like id 3, this branch builds and returns the API interface in one step instead
                // of splitting the work over two ids.
                return retrofitBuilder.b().b(NsfwApi::class.java)
            }

            22 -> return AppFileStore(component.appModule.context)
            // StorekitManager needs the BillingManager that id 24 builds, obtained through
            // provider24.
            23 -> return StorekitManager(component.appModule.context, component.localStorage.get() as LocalStorage, component.provider24.get() as BillingManager)
            24 -> return BillingManager(component.appModule.context)
            25 -> return ScopeHolder(H_2.b(S_2.b))
            26 -> return DiscoveryDataLoader(component.appModule.context, component.json.get() as Json, component.provider13.get() as NetworkFileDownloader)
            27 -> return BoxStoreWrapper(component.provider18.get() as BoxStore)
            28 -> return TFObjectDetector(component.appModule.context, component.provider13.get() as NetworkFileDownloader)
            29 -> return GalbeRioStyleProvider(component.appModule.context, component.json.get() as Json, component.provider13.get() as NetworkFileDownloader)
            30 -> return BoxStoreHolder(component.provider18.get() as BoxStore)
            31 -> return MenuRepository(component.appModule.context, component.json.get() as Json, component.provider13.get() as NetworkFileDownloader)
            32 -> return LocaleUpdater(component.localStorage.get() as LocalStorage)
            33 -> return PromptBuilderProvider(component.appModule.context, component.json.get() as Json)
            // ArtStyleProvider takes provider0, so building it also builds the whole
            // ArtGenerateService graph of id 0.
            34 -> return ArtStyleProvider(component.appModule.context, component.json.get() as Json, component.provider0.get() as ArtGenerateService)
            35 -> {
                val json = component.json.get() as Json
                val localStorage = component.localStorage.get() as LocalStorage
                val networkFileDownloader = component.provider13.get() as NetworkFileDownloader
                return PromptHistoryRepository(component.appModule.context, networkFileDownloader, json, localStorage)
            }
            // AppInitializer pulls ten providers plus LocalStorage. Through them it reaches
            // BillingManager via id 23, ArtGenerateService and the BoxStore via id 34, and every
            // loader that uses the downloader from id 13.
            36 -> return AppInitializer(component.appModule.context, component.localStorage.get() as LocalStorage, component.provider23.get() as StorekitManager, component.provider34.get() as ArtStyleProvider, component.provider26.get() as DiscoveryDataLoader, component.provider35.get() as PromptHistoryRepository, component.provider33.get() as PromptBuilderProvider, component.provider12.get() as MlStyleProvider, component.provider29.get() as GalbeRioStyleProvider, component.provider32.get() as LocaleUpdater, component.provider28.get() as TFObjectDetector, component.provider31.get() as MenuRepository)

            else -> throw AssertionError(id)
        }
    }
}
