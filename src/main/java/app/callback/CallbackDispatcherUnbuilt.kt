package app.callback

import android.graphics.SurfaceTexture
import android.view.Surface

import billing.PurchaseListener
import billing.PurchaseResult

import camera.SurfaceProvider
import camera.SurfaceRequest

import cleanup.SurfaceReleaseCallback

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.inmobi.media.Y9_2

import components.ComponentContainer

import core.Finisher
import core.StatusException
import core.StatusRuntimeException

import dispatch.Payload
import dispatch.PayloadHandler
import dispatch.PayloadTarget

import errors.ErrorMapper

import extractor.Extractor
import extractor.ExtractorsFactory

import factory.ComponentFactory

import fallback.FallbackExtractor
import primary.PrimaryExtractor
import secondary.SecondaryExtractor

import listeners.Consumer

import player.VideoPlayer

import store.StoreErrorCode
import store.StoreException

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService

/**
 * CallbackDispatcher's branches other than the HTTP logger, moved as they were (out of the build:
 * camera, media3 extractors, Firebase components, billing and store tasks over names that exist
 * nowhere); the logger branch is built in CallbackDispatcher.
 */
class CallbackDispatcherUnbuilt(val kind: Int) : Consumer<Any?>, OnSuccessListener<Any?>, Continuation<Any?, Any?>,
    ExtractorsFactory, PurchaseListener, ComponentFactory<Any?>, SurfaceProvider,
    PayloadHandler {

    override fun onSurfaceRequested(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        // Detached right after creation so the texture is not bound to this thread's GL context
        // and whoever consumes the surface can attach it to its own.
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The release callback is given both the surface and its texture, so the pair created here
        // is handed over together.
        request.provideSurface(surface, VideoPlayer.directExecutor(), SurfaceReleaseCallback(0, surface, surfaceTexture))
    }

    override fun accept(value: Any?) {
        (value as ExecutorService).shutdown()
    }

    override fun handle(target: PayloadTarget, payload: Payload) {
        target.deliver(payload)
    }

    override fun createExtractors(): Array<Extractor> {
        // Only kinds 17 and 23 get a dedicated extractor; every other kind falls back.
        return when (kind) {
            17 -> arrayOf<Extractor>(PrimaryExtractor())
            23 -> arrayOf<Extractor>(SecondaryExtractor())
            else -> arrayOf<Extractor>(FallbackExtractor())
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebaseInstallationsRegistrar.a(container)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun loadExtractorConstructor(): Constructor<*>? {
        return when (kind) {
            // The FLAC extractor is offered only when the native library reports itself available;
            // otherwise null is returned instead of a constructor.
            11 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    override fun onPurchasesUpdated(result: PurchaseResult, purchases: List<*>?) {
        Y9_2.a(result, purchases)
    }

    override fun onSuccess(result: Any?) {
        (result as Finisher).finish()
    }

    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            // A successful task must carry a Void result (normally null); any other type throws
            // ClassCastException.
            return task.result as Void?
        }
        var exception = task.exception
        // Status-based failures are first mapped to store errors, so they can reach the rethrow
        // below as StoreException.
        if (exception is StatusException) {
            exception = ErrorMapper.fromStatus(exception.status)
        } else if (exception is StatusRuntimeException) {
            exception = ErrorMapper.fromStatus(exception.status)
        }
        // Store errors pass through unchanged; anything else is wrapped with UNKNOWN and the
        // original kept as the cause.
        if (exception is StoreException) {
            throw exception
        }
        val message = exception?.message
        throw StoreException(message, StoreErrorCode.UNKNOWN, exception)
    }
}
