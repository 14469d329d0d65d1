@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fenvalio.coroutine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.camera.CrashReporter
import app.media.BitmapUtils
import app.remoteconfig.RemoteConfigValues
import app.validation.Serializer
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.template_detail.PreloadCoroutine
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import common.DebugLog
import core.ContextHolder
import input.InputController
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.NavigationController
import ui.ObservableState

// The kinds of ArtGenerationLambda that stay out of the build, moved as they are: kind 0 (a
// DataStore write over a store, writer and state holder that exist nowhere) and kind 2 (the
// watermark save over ContextHolder and BitmapUtils members that exist nowhere). Same
// constructors and `when`.
internal class ArtGenerationLambdaUnbuilt : SuspendLambda, (Any?, Continuation<Any?>) -> Any? {

    /**
     * Fields are reused per kind. Kind 0 uses progress=counter, ocrService=store,
     * resultBitmap=value, extractedText=writer and rawPrompt=spilled counter. Kind 2 uses
     * rawPrompt=ContextHolder, progress=output ref, extractedText=source bitmap, resultBitmap=path
     * and ocrService=callback.
     */
    val kind: Int
    val force: Boolean
    var rawPrompt: Any?
    val progress: Any?
    var extractedText: Any?
    val resultBitmap: Any?
    val ocrService: Any?

    // coroutine label; kind 2 keeps its size argument here
    var label: Int = 0

    constructor(
        counter: Ref.IntRef,
        store: MutableState,
        value: Any?,
        notify: Boolean,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 0
        progress = counter
        ocrService = store
        resultBitmap = value
        force = notify
        rawPrompt = null
        extractedText = null
    }

    constructor(
        force: Boolean,
        isTxtMode: ArtStyle,
        progress: ObservableState,
        extractedText: PromptGenerateViewModel,
        resultBitmap: NavigationController,
        ocrService: InputController,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 1
        this.force = force
        this.rawPrompt = isTxtMode
        this.progress = progress
        this.extractedText = extractedText
        this.resultBitmap = resultBitmap
        this.ocrService = ocrService
    }

    constructor(
        force: Boolean,
        isTxtMode: ContextHolder,
        label: Ref.ObjectRef<Any?>,
        isImgMode: Bitmap,
        path: String,
        dataSize: Int,
        commandSent: (Any?) -> Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 2
        this.force = force
        this.rawPrompt = isTxtMode
        this.progress = label
        this.extractedText = isImgMode
        this.resultBitmap = path
        // For kind 2, label holds dataSize and never changes, because this kind never suspends. It
        // is passed to save.
        this.label = dataSize
        this.ocrService = commandSent
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = when (kind) {
            0 -> {
                val lambda = ArtGenerationLambda(
                    progress as Ref.IntRef,
                    ocrService as MutableState,
                    resultBitmap,
                    force,
                    completion as Continuation<Any?>,
                )
                // create's first argument is the StoreWriter for kind 0.
                lambda.extractedText = value
                lambda
            }
            1 -> ArtGenerationLambda(
                force,
                rawPrompt as ArtStyle,
                progress as ObservableState,
                extractedText as PromptGenerateViewModel,
                resultBitmap as NavigationController,
                ocrService as InputController,
                completion as Continuation<Any?>,
            )
            else -> ArtGenerationLambda(
                force,
                rawPrompt as ContextHolder,
                progress as Ref.ObjectRef<Any?>,
                extractedText as Bitmap,
                resultBitmap as String,
                label,
                ocrService as (Any?) -> Any?,
                completion as Continuation<Any?>,
            )
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(p1, p2) as ArtGenerationLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2) as ArtGenerationLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1, p2) as ArtGenerationLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val store = ocrService as MutableState
                val counter = progress as Ref.IntRef
                val newValue = resultBitmap
                if (label != 2) {
                    val target: Ref.IntRef
                    val writer: StoreWriter
                    val version: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            writer = extractedText as StoreWriter
                            val versionCounter = store.versionCounter()
                            extractedText = writer
                            rawPrompt = counter
                            label = 1
                            // The counter takes the incremented version before the write runs, for
                            // example 4 becomes 5. The counter stays at 5 even if the write then
                            // fails.
                            version = (versionCounter.holder.value as AtomicInteger).incrementAndGet()
                            if (version === COROUTINE_SUSPENDED) return version
                            target = counter
                        }
                        1 -> {
                            target = rawPrompt as Ref.IntRef
                            writer = extractedText as StoreWriter
                            version = result.getOrThrow()
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target.element = (version as Number).toInt()
                    // The spilled refs are cleared before the write; resuming at label 2 needs
                    // only store, counter and newValue.
                    extractedText = null
                    rawPrompt = null
                    label = 2
                    if (writer.write(newValue, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                if (force) {
                    // The stored hash lets CounterUpdateLambda detect in-place mutation later. A
                    // null value uses 0, the same as that check.
                    val hash = newValue?.hashCode() ?: 0
                    store.stateHolder.updateState(StoreData(newValue, hash, counter.element))
                }
                Unit
            }
            1 -> throw IllegalStateException("ArtGenerationLambda kind $kind is built")
            else -> {
                val source = extractedText as Bitmap
                val callback = ocrService as (Any?) -> Any?
                val watermarked = progress as Ref.ObjectRef<Any?>
                val context = (rawPrompt as ContextHolder).context as Context
                result.getOrThrow()
                try {
                    // Without force, watermarked.element must already hold a Bitmap. Otherwise the
                    // cast at save throws and the callback gets null.
                    if (force) {
                        if (RemoteConfigValues.getInstance().getBoolean("is_max_size_watermark")) {
                            val watermark = context.assets.open("images/ic_watermark_full.png").use {
                                BitmapFactory.decodeStream(it)
                            }
                            // decodeStream can return null. The !! then throws into the catch
                            // below.
                            watermarked.element = BitmapUtils.addFullWatermark(source, watermark!!)
                        } else {
                            val watermark = context.assets.open("images/img_watermask.png").use {
                                BitmapFactory.decodeStream(it)
                            }
                            watermarked.element = BitmapUtils.addWatermark(source, watermark!!)
                        }
                    }
                    callback(BitmapUtils.save(watermarked.element as Bitmap, context, resultBitmap as String, label, 8))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(null)
                }
                Unit
            }
        }
    }
}
