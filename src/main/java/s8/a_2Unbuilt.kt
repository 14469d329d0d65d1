package s8

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import A1.b0_2
import Be.n_2
import I.g_2
import K1.K_2
import L0.o0_2
import O0.S0_2
import O0.U_2
import O0.a0_2
import O0.o_2
import O1.t_2
import Od.f_2
import Xf.A0_2
import Xf.H_2
import analytics.Tracker
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.S_2
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.ai_editor.DismissAndNavigateAction
import co.garrebex.base.ui.features.ai_editor.SheetSwitchAction
import co.garrebex.base.ui.features.art_generate.ArtGenerateUiState
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.camera.CameraSheet
import co.garrebex.base.ui.features.camera.CameraSheetAction
import co.garrebex.base.ui.features.face_swap.builder.ProcessResultEffect
import co.garrebex.base.ui.features.face_swap.builder.SourceSheet
import co.garrebex.base.ui.features.home.NavigateAction
import co.garrebex.base.ui.features.home.SaveableStateFactory
import co.garrebex.base.ui.features.home.discovery.DiscoverState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.img_to_img.WatchAdAction
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.face_swap.AdLimitAction
import co.garrebex.base.ui.features.result.face_swap.DownloadSheetContent
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultRestart
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultUiState
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import co.garrebex.base.ui.features.result.face_swap.ResultContent
import co.garrebex.base.ui.features.result.face_swap.ResultEvent
import co.garrebex.base.ui.features.result.feedback.FeedbackSheet
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.setting.CombineAction
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.facebook.s_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.internal.measurement.D1_2
import components.CameraResultAction
import components.ComposeUtils
import components.DiscoverSectionRestart
import components.ResetStateAction
import components.ResultCallback
import components.SheetEffect
import core.JsonProvider
import core.PremiumState
import dialogs.Dialogs
import effects.AdRewardCallback
import effects.DeleteItemAction
import effects.DownloadResultCallback
import effects.PageCountEffect
import effects.PopParamsEffect
import effects.ReadyEffect
import effects.ResetTask
import grid.DiscoverGridContent
import grid.DiscoverGridRestart
import grid.GridMeasurePolicy
import h1.G_2
import items.GeneratedItem
import loading.LoadingLayout
import loading.LoadingState
import mg.n0_2
import options.Resolution
import pager.PageCountProvider
import params.ResultParams
import report.FeedbackSubmitAction
import t0.d0_2
import app.navigation2.e_2
import tasks.SelectItemEffect
import theme.AppColors
import theme.AppTypography
import z0.A_2
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * The parts of [a_2] that stay out of the build, moved as they are (the encoder, the result
 * screen's unlock step and the library helpers over names that exist nowhere); the small helpers
 * that compile are built in a_2.kt.
 *
 * Base encoder in which every primitive write falls through to W and fails. Each element overload
 * calls V with the descriptor and index first, then the plain write. A subclass overrides V to
 * track position and overrides the plain writes it supports.
 */
abstract class a_2Unbuilt : Encoder, CompositeEncoder {

    /**
     * Nested values are encoded by this same instance, after V has run.
     */
    override fun A(descriptor: mg.d0_2, index: Int): Encoder {
        V(descriptor, index)
        return k(descriptor.g(index))
    }

    override fun C(value: Int) {
        W(value)
    }

    override fun D(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        V(descriptor, index)
        v(value)
    }

    override fun E(descriptor: SerialDescriptor, index: Int, value: String) {
        V(descriptor, index)
        G(value)
    }

    override fun F(descriptor: mg.d0_2, index: Int, value: Short) {
        V(descriptor, index)
        s(value)
    }

    override fun G(value: String) {
        W(value)
    }

    /**
     * U needs the whole backing array: position 0, an accessible array and arrayOffset 0. e must
     * not be null, or the !! throws.
     */
    fun T(buffer: O3.a_2): k3.C_2 {
        val data: ByteBuffer = buffer.e!!
        n3.a_2.c(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return U(buffer, data)
    }

    /**
     * Does nothing by default. It is called before every element write.
     */
    open fun V(descriptor: SerialDescriptor, index: Int) {
    }

    /**
     * The message names the runtime class of the value and of this encoder, for example
     * "Non-serializable class kotlin.Int is not supported by ...".
     */
    open fun W(value: Any) {
        val message = "Non-serializable " + value::class + " is not supported by " + this::class + " encoder"
        throw ig.g_2(message)
    }

    /**
     * Structures reuse this encoder, and c ends them without doing anything.
     */
    override fun b(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    override fun c(descriptor: SerialDescriptor) {
    }

    override fun e(descriptor: SerialDescriptor, index: Int, serializer: ig.b_2, value: Any?) {
        V(descriptor, index)
        p(serializer, value)
    }

    /**
     * collectionSize is ignored, so a collection starts like any other structure.
     */
    override fun f(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        return b(descriptor)
    }

    override fun g(descriptor: SerialDescriptor, index: Int, serializer: ig.b_2, value: Any?) {
        V(descriptor, index)
        // Calls Encoder's default j, not p.
        super<Encoder>.j(serializer, value)
    }

    override fun h(value: Double) {
        W(value)
    }

    override fun i(value: Byte) {
        W(value)
    }

    override fun k(descriptor: SerialDescriptor): Encoder {
        return this
    }

    override fun l(descriptor: SerialDescriptor, index: Int, value: Float) {
        V(descriptor, index)
        x(value)
    }

    override fun m(value: Long) {
        W(value)
    }

    override fun n(descriptor: SerialDescriptor): Boolean {
        return true
    }

    override fun o(descriptor: SerialDescriptor, index: Int, value: Long) {
        V(descriptor, index)
        m(value)
    }

    override fun p(serializer: ig.b_2, value: Any?) {
        serializer.serialize(this, value)
    }

    /**
     * Nulls are rejected unless a subclass overrides q.
     */
    override fun q() {
        throw ig.g_2("'null' is not supported by default")
    }

    override fun r(descriptor: mg.d0_2, index: Int, value: Char) {
        V(descriptor, index)
        z(value)
    }

    override fun s(value: Short) {
        W(value)
    }

    override fun t(index: Int, value: Int, descriptor: SerialDescriptor) {
        V(descriptor, index)
        C(value)
    }

    override fun u(descriptor: mg.d0_2, index: Int, value: Byte) {
        V(descriptor, index)
        i(value)
    }

    override fun v(value: Boolean) {
        W(value)
    }

    override fun w(descriptor: SerialDescriptor, index: Int, value: Double) {
        V(descriptor, index)
        h(value)
    }

    override fun x(value: Float) {
        W(value)
    }

    /**
     * Enum values are written as their index, so they fail too unless W or y is overridden.
     */
    override fun y(enumDescriptor: SerialDescriptor, index: Int) {
        W(index)
    }

    override fun z(value: Char) {
        W(value)
    }

    /**
     * T calls this only after its buffer checks have run.
     */
    abstract fun U(buffer: O3.a_2, data: ByteBuffer): k3.C_2

    companion object {

        // GalbeRioResultScreen is built in app/ui/galberio/AbstractEncoder.kt.

        // navigateToSubscription is built in app/ui/galberio/AbstractEncoder.kt.

        @JvmStatic
        fun unlockWithAd(
            dialogState: a0_2,
            messageState: a0_2,
            params: ResultParams,
            scope: CoroutineScope,
            artGenerateViewModel: ArtGenerateViewModel,
            galbeRioResultViewModel: GalbeRioResultViewModel,
            navController: NavHostController,
            isPremium: Boolean,
            isRemoveAds: Boolean
        ) {
            // Nothing is unlocked here directly. The callback is wrapped in a ResultEvent and
            // passed to handleEvent.
            galbeRioResultViewModel.handleEvent(
                ResultEvent(
                    AdRewardCallback(
                        artGenerateViewModel, isPremium, isRemoveAds, dialogState, scope, navController, messageState,
                        params
                    )
                )
            )
        }

        @JvmStatic
        @Throws(h2.g_2::class)
        fun N(state: d2.n_2, converter: ff.c_2, json: h2.f_2, reference: i2.b_2, attribute: String) {
            val parentId = 0
            when (attribute) {
                "centerVertically" -> {
                    val targetId = json.t(attribute)
                    // "parent" resolves to state.b(0). Any other id is looked up by name.
                    val target: i2.b_2 = if (targetId == "parent") state.b(parentId) else state.b(targetId)
                    reference.p(target)
                    // p and e are the calls e0 makes for top-to-top and bottom-to-bottom, so both
                    // vertical edges are tied to the target.
                    reference.e(target)
                    return
                }
                "center" -> {
                    val targetId = json.t(attribute)
                    val target: i2.b_2 = if (targetId == "parent") state.b(parentId) else state.b(targetId)
                    reference.o(target)
                    reference.i(target)
                    reference.p(target)
                    reference.e(target)
                    return
                }
                "custom" -> {
                    // Nothing happens when custom is not an object. Numbers go into i0, which is
                    // created on first use. Strings starting with '#' go into h0 as colours. Every
                    // other value is skipped.
                    val element = json.r(attribute)
                    val custom = if (element is h2.f_2) element else null
                    if (custom == null) {
                        return
                    }
                    for (key in custom.w() as ArrayList<String>) {
                        val value = custom.o(key)
                        if (value is h2.e_2) {
                            val number = value.c()
                            if (reference.i0 == null) {
                                reference.i0 = HashMap()
                            }
                            reference.i0.put(key, number)
                            continue
                        }
                        if (value is h2.h_2) {
                            val text = value.b()
                            val parsedColor: Long
                            if (text.startsWith("#")) {
                                var hex = text.substring(1)
                                // Six hex digits get an FF prefix. "#336699" becomes "FF336699",
                                // which is 4281558681 and is stored after toInt as -13408615.
                                // Eight digits are used as given. Non-hex text throws
                                // NumberFormatException.
                                if (hex.length == 6) {
                                    hex = "FF$hex"
                                }
                                parsedColor = hex.toLong(16)
                            } else {
                                parsedColor = -1L
                            }
                            if (parsedColor != -1L) {
                                reference.h0.put(key, parsedColor.toInt())
                            }
                        }
                    }
                }
                "rotationX" -> {
                    reference.z = converter.r(json.o(attribute))
                    return
                }
                "rotationY" -> {
                    reference.A = converter.r(json.o(attribute))
                    return
                }
                "rotationZ" -> {
                    reference.B = converter.r(json.o(attribute))
                    return
                }
                "translationX" -> {
                    val value = converter.r(json.o(attribute))
                    // Translations pass through state.a.d. Rotation, scale, pivot and alpha are
                    // stored exactly as the converter returns them.
                    reference.C = state.a.d(value)
                    return
                }
                "translationY" -> {
                    val value = converter.r(json.o(attribute))
                    reference.D = state.a.d(value)
                    return
                }
                "translationZ" -> {
                    val value = converter.r(json.o(attribute))
                    reference.E = state.a.d(value)
                    return
                }
                "height" -> {
                    reference.e0 = f0(json, attribute, state, state.a)
                    return
                }
                "motion" -> {
                    val element = json.o(attribute)
                    if (element !is h2.f_2) {
                        return
                    }
                    val motionObject: h2.f_2 = element
                    val motion = g2.b_2()
                    // The first four arrays hold 10 entries and g and h hold 5. The counts c, f
                    // and i start at 0.
                    motion.a = IntArray(10)
                    motion.b = IntArray(10)
                    motion.c = 0
                    motion.d = IntArray(10)
                    motion.e = FloatArray(10)
                    motion.f = 0
                    motion.g = IntArray(5)
                    motion.h = arrayOfNulls<String>(5)
                    motion.i = 0
                    for (key in motionObject.w() as ArrayList<String>) {
                        when (key) {
                            "stagger" -> motion.a(motionObject.p(key), 600)
                            "easing" -> motion.c(603, motionObject.t(key))
                            "quantize" -> {
                                val value = motionObject.o(key)
                                // quantize is either an array read as int, string and float in
                                // that order, with up to three entries, or a single number.
                                if (value is h2.a_2) {
                                    val quantize: h2.a_2 = value
                                    val size = quantize.e.size
                                    if (size > 0) {
                                        motion.b(610, quantize.getInt(0))
                                        if (size > 1) {
                                            motion.c(611, quantize.s(1))
                                            if (size > 2) {
                                                motion.a(quantize.getFloat(2), 602)
                                            }
                                        }
                                    }
                                    continue
                                }
                                val steps = motionObject.o(key)
                                if (steps == null) {
                                    throw h2.g_2(
                                        ed.a_2.m("no int found for key <", key, ">, found [")
                                            .append(steps!!.i()).append("] : ").append(steps).toString(),
                                        motionObject
                                    )
                                }
                                motion.b(610, steps.g())
                            }
                            "pathArc" -> {
                                val arc = motionObject.t(key)
                                val arcModes = arrayOf("none", "startVertical", "startHorizontal", "flip", "below", "above")
                                val arcMode = arcModes.indexOf(arc)
                                // An unknown pathArc name is reported on stderr and skipped
                                // instead of failing the parse.
                                if (arcMode == -1) {
                                    System.err.println("0 pathArc = '$arc'")
                                    continue
                                }
                                motion.b(607, arcMode)
                            }
                            "relativeTo" -> motion.c(605, motionObject.t(key))
                            else -> {
                            }
                        }
                    }
                    return
                }
                "pivotX" -> {
                    reference.x = converter.r(json.o(attribute))
                    return
                }
                "pivotY" -> {
                    reference.y = converter.r(json.o(attribute))
                    return
                }
                "scaleX" -> {
                    reference.G = converter.r(json.o(attribute))
                    return
                }
                "scaleY" -> {
                    reference.H = converter.r(json.o(attribute))
                    return
                }
                "hRtlBias" -> {
                    val bias = converter.r(json.o(attribute))
                    // When state.b is false the bias is mirrored, so 0.3 is stored as 0.7.
                    reference.h = if (!state.b) 1.0F - bias else bias
                    return
                }
                "vWeight" -> {
                    reference.g = converter.r(json.o(attribute))
                    return
                }
                "alpha" -> {
                    reference.F = converter.r(json.o(attribute))
                    return
                }
                "hBias" -> {
                    reference.h = converter.r(json.o(attribute))
                    return
                }
                "vBias" -> {
                    reference.i = converter.r(json.o(attribute))
                    return
                }
                "width" -> {
                    reference.d0 = f0(json, attribute, state, state.a)
                    return
                }
                "hWeight" -> {
                    reference.f = converter.r(json.o(attribute))
                    return
                }
                "centerHorizontally" -> {
                    val targetId = json.t(attribute)
                    val target: i2.b_2 = if (targetId == "parent") state.b(parentId) else state.b(targetId)
                    reference.o(target)
                    reference.i(target)
                    return
                }
                "visibility" -> {
                    when (json.t(attribute)) {
                        "invisible" -> {
                            // invisible also forces alpha F to 0. An unrecognised visibility
                            // string changes nothing.
                            reference.I = 4
                            reference.F = 0.0F
                        }
                        "gone" -> reference.I = 8
                        "visible" -> reference.I = 0
                        else -> {
                        }
                    }
                    return
                }
                else -> {
                    // Any other attribute is treated as a constraint side and handled by e0.
                    e0(state, converter, json, reference, attribute)
                    return
                }
            }
        }

        @JvmStatic
        fun X(element: re.g_2, initial: Any?, operation: n_2): Any? {
            return operation.invoke(initial, element)
        }

        @JvmStatic
        fun Y(element: re.g_2, key: re.h_2): re.g_2? {
            // Returns the element only on an exact key match. c0 does the opposite: it returns
            // re.j_2.a on a match and the element otherwise.
            if (element.key == key) {
                return element
            }
            return null
        }

        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun a0(kid: String): String? {
            val host = "www." + s_2.q
            val url = URL("https", host, "/.well-known/oauth/openid/keys/")
            val lock = ReentrantLock()
            val condition: Condition = lock.newCondition()
            val result = kotlin.jvm.internal.A_2()
            // The task runs on s_2.c() and receives kid, result, lock and condition. This thread
            // waits for it for at most 5000 ms.
            s_2.c().execute(Gc.C_2(url, result, kid, lock, condition, 5))
            lock.lock()
            try {
                // A timeout returns normally without throwing. Only an interruption throws
                // InterruptedException.
                condition.await(5000L, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            // Returns whatever the task stored in result.a, or null if nothing was stored before
            // the wait ended.
            return result.a as String?
        }

        @JvmStatic
        fun b0(): Boolean {
            val requestConfiguration: RequestConfiguration = MobileAds.getRequestConfiguration()
            // Either tag being equal to 1 is enough to return true.
            return requestConfiguration.tagForChildDirectedTreatment == 1 ||
                requestConfiguration.tagForUnderAgeOfConsent == 1
        }

        @JvmStatic
        fun c0(element: re.g_2, key: re.h_2): re.i_2 {
            return if (element.key == key) re.j_2.a else element
        }

        @JvmStatic
        @Throws(h2.g_2::class)
        fun d0(orientation: Int, state: d2.n_2, converter: ff.c_2, array: h2.a_2) {
            // orientation 0 asks state.e for 1 and expects j2.h_2. Any other value asks for 2 and
            // expects j2.i_2. A different type throws ClassCastException.
            val chain: j2.c_2 = if (orientation == 0) {
                state.e(1) as j2.h_2
            } else {
                state.e(2) as j2.i_2
            }
            val idsElement = array.n(1)
            if (idsElement is h2.a_2) {
                val ids: h2.a_2 = idsElement
                // Entry 1 lists the chain's ids. Without at least one id, the options in entry 2
                // are not read either.
                if (ids.e.size >= 1) {
                    for (position in 0 until ids.e.size) {
                        chain.q(ids.s(position))
                    }
                    if (array.e.size > 2) {
                        val optionsElement = array.n(2)
                        if (optionsElement is h2.f_2) {
                            val options: h2.f_2 = optionsElement
                            for (key in options.w() as ArrayList<String>) {
                                if (key != "style") {
                                    // Every option key other than style is applied to the chain as
                                    // a constraint through e0.
                                    e0(state, converter, options, chain, key)
                                    continue
                                }
                                val styleElement = options.o(key)
                                val style: String
                                // style is either a name or a [name, bias] pair, and the bias goes
                                // to n0. Names other than packed and spread_inside give SPREAD.
                                if (styleElement is h2.a_2 && styleElement.e.size > 1) {
                                    style = styleElement.s(0)
                                    chain.n0 = styleElement.getFloat(1)
                                } else {
                                    style = styleElement.b()
                                }
                                chain.t0 = when (style) {
                                    "packed" -> i2.i_2.PACKED
                                    "spread_inside" -> i2.i_2.SPREAD_INSIDE
                                    else -> i2.i_2.SPREAD
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        @Throws(h2.g_2::class)
        fun e0(state: d2.n_2, converter: ff.c_2, json: h2.f_2, reference: i2.b_2, attribute: String) {
            val parentId = 0
            val isLtr = state.b
            val element = json.r(attribute)
            val constraint = if (element is h2.a_2) element else null
            // The array form is [target, anchor, margin, goneMargin]. A one-entry array falls
            // through to the string form below. Both margins default to 0, and when present they
            // pass through state.a.d.
            if (constraint != null && constraint.e.size > 1) {
                val targetId = constraint.s(0)
                val anchorElement = constraint.q(1)
                val anchor: String? = if (anchorElement is h2.h_2) anchorElement.b() else null
                var radius = 0.0F
                val margin: Float = if (constraint.e.size > 2) {
                    val value = converter.r(constraint.q(2))
                    state.a.d(value)
                } else {
                    0.0F
                }
                val goneMargin: Float = if (constraint.e.size > 3) {
                    val value = converter.r(constraint.q(3))
                    state.a.d(value)
                } else {
                    0.0F
                }
                val target: i2.b_2 = if (targetId == "parent") state.b(parentId) else state.b(targetId)
                val side = when (attribute) {
                    "baseline" -> 0
                    "circular" -> 1
                    "bottom" -> 2
                    "end" -> 3
                    "top" -> 4
                    "left" -> 5
                    "right" -> 6
                    "start" -> 7
                    else -> -1
                }
                // Horizontal sides are resolved below; fromLeft tells whether the own side is the left one
                var horizontal = false
                var fromLeft = true
                when (side) {
                    // A baseline link always registers the reference with state.a.
                    // Baseline-to-baseline also registers the target.
                    0 -> when (anchor) {
                        "baseline" -> {
                            state.a(reference.a)
                            state.a(target.a)
                            reference.j0 = 15
                            reference.X = target
                        }
                        "bottom" -> {
                            state.a(reference.a)
                            reference.j0 = 17
                            reference.Z = target
                        }
                        "top" -> {
                            state.a(reference.a)
                            reference.j0 = 16
                            reference.Y = target
                        }
                        else -> {
                        }
                    }
                    1 -> {
                        // For circular, entry 1 is read as the angle and entry 2 as the radius.
                        // Entry 2 was already read as the margin above, so it is also applied as a
                        // margin at the end.
                        val angle = converter.r(constraint.n(1))
                        if (constraint.e.size > 2) {
                            val value = converter.r(constraint.q(2))
                            radius = state.a.d(value)
                        }
                        reference.a0 = reference.j(target)
                        reference.b0 = angle
                        reference.c0 = radius
                        reference.j0 = 20
                    }
                    2 -> when (anchor) {
                        "baseline" -> {
                            state.a(target.a)
                            reference.j0 = 14
                            reference.W = target
                        }
                        "bottom" -> reference.e(target)
                        "top" -> {
                            reference.j0 = 12
                            reference.U = target
                        }
                        else -> {
                        }
                    }
                    3 -> {
                        fromLeft = !isLtr
                        horizontal = true
                    }
                    4 -> when (anchor) {
                        "baseline" -> {
                            state.a(target.a)
                            reference.j0 = 11
                            reference.T = target
                        }
                        "bottom" -> {
                            reference.j0 = 10
                            reference.S = target
                        }
                        "top" -> reference.p(target)
                        else -> {
                        }
                    }
                    5 -> horizontal = true
                    6 -> {
                        horizontal = true
                        fromLeft = false
                    }
                    7 -> {
                        fromLeft = isLtr
                        horizontal = true
                    }
                    else -> {
                    }
                }
                // Sides resolve to one of four own-to-target pairs. With isLtr true, attribute
                // "start" with anchor "end" gives fromLeft true and toLeft false, so j0 becomes 2
                // and K holds the target. With isLtr false the same JSON gives fromLeft false and
                // toLeft true, so j0 becomes 3 and L holds the target.
                if (horizontal) {
                    // Any anchor other than end, right or start counts as the left side, including
                    // a missing one.
                    val toLeft = when (anchor) {
                        "end" -> !isLtr
                        "right" -> false
                        "start" -> isLtr
                        else -> true
                    }
                    if (fromLeft) {
                        if (toLeft) {
                            reference.j0 = 1
                            reference.J = target
                        } else {
                            reference.j0 = 2
                            reference.K = target
                        }
                    } else if (toLeft) {
                        reference.j0 = 3
                        reference.L = target
                    } else {
                        reference.j0 = 4
                        reference.M = target
                    }
                }
                // Margins are applied for every array form, even when the attribute or anchor
                // matched nothing and no link was made.
                reference.l(margin).n(goneMargin)
                return
            }
            val targetId = json.u(attribute)
            if (targetId != null) {
                val target: i2.b_2 = if (targetId == "parent") state.b(parentId) else state.b(targetId)
                // In the string form only baseline, bottom, end, top and start make a link. Left,
                // right and circular need the array form.
                when (attribute) {
                    "baseline" -> {
                        state.a(reference.a)
                        state.a(target.a)
                        reference.j0 = 15
                        reference.X = target
                    }
                    "bottom" -> reference.e(target)
                    "end" -> {
                        // With isLtr true, end takes the same j0 4 and M pair that start takes
                        // when isLtr is false. Likewise start mirrors end.
                        if (isLtr) {
                            reference.j0 = 4
                            reference.M = target
                            return
                        }
                        reference.j0 = 1
                        reference.J = target
                    }
                    "top" -> reference.p(target)
                    "start" -> {
                        if (isLtr) {
                            reference.j0 = 1
                            reference.J = target
                            return
                        }
                        reference.j0 = 4
                        reference.M = target
                    }
                    else -> {
                    }
                }
            }
        }

        @JvmStatic
        @Throws(h2.g_2::class)
        fun f0(json: h2.f_2, attribute: String, state: d2.n_2, dpConverter: Z.o_2): i2.f_2 {
            val element = json.o(attribute)
            var dimension = i2.f_2.b(0)
            // A string is a keyword, a percent or a ratio, and g0 handles it. A number is a fixed
            // size, converted by dpConverter.d and then state.c.
            if (element is h2.h_2) {
                return g0(element.b())
            }
            if (element is h2.e_2) {
                return i2.f_2.b(state.c(dpConverter.d(json.p(attribute))))
            }
            // In the object form, "value" sets the base and then "min" and "max" adjust it.
            // Without "value" the base stays a fixed size of 0.
            if (element is h2.f_2) {
                val value = element.u("value")
                if (value != null) {
                    dimension = g0(value)
                }
                val min = element.r("min")
                if (min != null) {
                    if (min is h2.e_2) {
                        val minValue = state.c(dpConverter.d(min.c()))
                        // A negative converted minimum is dropped. A string minimum, whatever its
                        // text, sets a to -2.
                        if (minValue >= 0) {
                            dimension.a = minValue
                        }
                    } else if (min is h2.h_2) {
                        dimension.a = -2
                    }
                }
                val max = element.r("max")
                if (max != null) {
                    if (max is h2.e_2) {
                        val maxValue = state.c(dpConverter.d(max.c()))
                        // A numeric max replaces b only when b is already 0 or more. Otherwise the
                        // max is ignored.
                        if (dimension.b >= 0) {
                            dimension.b = maxValue
                            return dimension
                        }
                    } else if (max is h2.h_2 && dimension.g) {
                        dimension.f = i2.f_2.i
                        dimension.b = Int.MAX_VALUE
                    }
                }
            }
            return dimension
        }

        @JvmStatic
        fun g0(value: String): i2.f_2 {
            val fixed = i2.f_2.b(0)
            val kind = when (value) {
                "preferWrap" -> 0
                "parent" -> 1
                "spread" -> 2
                "wrap" -> 3
                else -> -1
            }
            val wrap = i2.f_2.i
            val spread = i2.f_2.j
            when (kind) {
                // preferWrap and spread go through i2.f_2.c, while parent and wrap use the
                // constructor directly.
                0 -> return i2.f_2.c(wrap)
                1 -> return i2.f_2(i2.f_2.k)
                2 -> return i2.f_2.c(spread)
                3 -> return i2.f_2(wrap)
                else -> {
                    // Only the text before the first '%' is parsed, so "50%" gives c = 0.5 with b
                    // reset to 0. A non-numeric prefix such as "x%" throws NumberFormatException.
                    if (value.endsWith("%")) {
                        val percent = value.substring(0, value.indexOf('%')).toFloat() / 100.0F
                        val dimension = i2.f_2(i2.f_2.l)
                        dimension.c = percent
                        dimension.g = true
                        dimension.b = 0
                        return dimension
                    }
                    // Any string containing ':' is stored verbatim in e, as in "16:9", and is not
                    // validated here.
                    if (value.contains(":")) {
                        val dimension = i2.f_2(i2.f_2.m)
                        dimension.e = value
                        dimension.f = spread
                        dimension.g = true
                        return dimension
                    }
                    // Every other string gives a fixed size of 0, numeric text such as "120"
                    // included.
                    return fixed
                }
            }
        }

        @JvmStatic
        @Throws(h2.g_2::class)
        fun h0(orientation: Int, state: d2.n_2, id: String, json: h2.f_2) {
            val keys = json.w()
            val reference: i2.b_2 = state.b(id)
            if (orientation == 0) {
                state.d(0, id)
            } else {
                state.d(1, id)
            }
            // For orientation 0, start and end always map to left and right. For any other
            // orientation they follow state.b.
            val startIsLeft = state.b || orientation == 0
            val guideline = reference.c as j2.g_2
            var isPercent = false
            var fromStart = true
            var offset = 0.0F
            // Keys are applied in JSON key order, and each one overwrites offset and fromStart.
            // The last of percent, start, end, left and right therefore wins.
            for (key in keys as ArrayList<String>) {
                when (key) {
                    "percent" -> {
                        val element = json.r(key)
                        val values = if (element is h2.a_2) element else null
                        // A plain number is a fraction measured from the start side. The array
                        // form is [side, fraction]. An array with fewer than two entries still
                        // sets isPercent but keeps the previous offset.
                        if (values == null) {
                            offset = json.p(key)
                            isPercent = true
                            fromStart = true
                            continue
                        }
                        if (values.e.size > 1) {
                            val side = values.s(0)
                            offset = values.getFloat(1)
                            when (side) {
                                "end" -> fromStart = !startIsLeft
                                "left" -> fromStart = true
                                "right" -> fromStart = false
                                "start" -> fromStart = startIsLeft
                                else -> {
                                }
                            }
                        }
                        isPercent = true
                    }
                    "end" -> {
                        val value = json.p(key)
                        offset = state.a.d(value)
                        fromStart = !startIsLeft
                    }
                    "left" -> {
                        val value = json.p(key)
                        offset = state.a.d(value)
                        fromStart = true
                    }
                    "right" -> {
                        val value = json.p(key)
                        offset = state.a.d(value)
                        fromStart = false
                    }
                    "start" -> {
                        val value = json.p(key)
                        offset = state.a.d(value)
                        fromStart = startIsLeft
                    }
                    else -> {
                    }
                }
            }
            // A percent measured from the end is flipped, so 0.3 from the end is stored as 0.7. d
            // and e are both set to -1.
            if (isPercent) {
                if (fromStart) {
                    guideline.d = -1
                    guideline.e = -1
                    guideline.f = offset
                    return
                }
                guideline.d = -1
                guideline.e = -1
                guideline.f = 1.0F - offset
                return
            }
            // Pixel offsets pass through state.a.d and then guideline.a.c. They fill d when
            // measured from the start and e otherwise; the unused field becomes -1 and f becomes
            // 0.
            if (fromStart) {
                guideline.d = guideline.a.c(offset)
                guideline.e = -1
                guideline.f = 0.0F
                return
            }
            guideline.d = -1
            guideline.e = guideline.a.c(offset)
            guideline.f = 0.0F
        }

        @JvmStatic
        @Throws(h2.g_2::class)
        fun i0(state: d2.n_2, converter: ff.c_2, id: String, json: h2.f_2) {
            val reference: i2.b_2 = state.b(id)
            val width = reference.d0
            val wrap = i2.f_2.i
            // Width and height default to wrap only when unset. This happens before the keys are
            // applied, so explicit width or height keys replace the defaults.
            if (width == null) {
                reference.d0 = i2.f_2(wrap)
            }
            if (reference.e0 == null) {
                reference.e0 = i2.f_2(wrap)
            }
            for (key in json.w() as ArrayList<String>) {
                N(state, converter, json, reference, key)
            }
        }

        @JvmStatic
        fun j0(element: re.g_2, context: re.i_2): re.i_2 {
            // When the context is re.j_2.a, the result is the element itself. Any other context is
            // folded together with the element through CombineAction.
            if (context === re.j_2.a) {
                return element
            }
            return context.fold(element, CombineAction(0.toByte(), 23)) as re.i_2
        }

        @JvmStatic
        suspend fun k0(task: a7.g_2, source: a7.C_2): Any? {
            val deferred: A0_2 = H_2.a()
            val listener = Q4.j_2(28)
            listener.b = deferred
            task.f(source, listener)
            // Suspends until the listener completes deferred. task.f receives source and the
            // listener.
            return deferred.m()
        }

        @JvmStatic
        fun m0(adUnitId: String?, placementId: String?): AdError? {
            // The ad unit ID is checked before the placement ID, so only the first missing one is
            // reported. Both failures use code 101 and are logged at error level.
            if (TextUtils.isEmpty(adUnitId)) {
                val error: AdError = r1.c_2.L(
                    101,
                    "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("a", error.toString())
                return error
            }
            if (TextUtils.isEmpty(placementId)) {
                val error: AdError = r1.c_2.L(
                    101,
                    "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("a", error.toString())
                return error
            }
            return null
        }

        @JvmStatic
        fun n0(adUnitId: String?, placementId: String?, bidResponse: String?): AdError? {
            val error = m0(adUnitId, placementId)
            if (error != null) {
                return error
            }
            // The bid response is checked only after both IDs pass. A missing one gives code 103
            // and is logged as a warning.
            if (TextUtils.isEmpty(bidResponse)) {
                val signalError: AdError = r1.c_2.L(103, "Missing or invalid Mintegral bidding signal in this ad request.")
                Log.w("a", signalError.toString())
                return signalError
            }
            return null
        }
    }
}
