package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log


import com.facebook.G_2
import com.facebook.H_2

import com.google.android.gms.internal.ads.zR
import com.google.android.gms.internal.play_billing.u1_2

import io.objectbox.BoxStore
import io.objectbox.Cursor
import io.objectbox.Transaction

import java.io.IOException
import java.util.UUID

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

import org.json.JSONException
import org.json.JSONObject

import ads.AdFormat
import ads.AdNetwork
import analytics.AnalyticsManager
import checks.VideoPlayer
import crash.TrimmingStrategy
import decoder.DecoderBuffer
import events.AnalyticsEvent
import factories.ListFactory
import geometry.Rects
import graphics.Outline
import graphics.RectangleOutline
import graphics.Shape
import app.camera.CrashReporter
import app.ads.ipc.AdServiceBridge
import app.ads.ipc.AdServiceFactory
import logging.Logger
import media.MediaInitializer
import modules.VersionSelection
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.StoreProvider
import pairs.LabelledValue
import persistence.CursorProvider
import playback.SampleStream
import providers.FragmentCallback
import res.Styleable
import shape.AbsoluteSize
import shape.ShapeModel
import store.NavContext
import transform.ValueMapper
import unit.DensityScope
import unit.LayoutDirection
import viewmodel.ExtrasKey

/**
 * The parts of [CommonUtils] that stay out of the build, moved as they are: every interface but
 * ObjectBox's cursor factory. Same constructor.
 */
open class CommonUtilsUnbuilt(@JvmField val styleType: Int) : ValueMapper, ExtrasKey,
    com.facebook.internal.D_2, Shape, TrimmingStrategy, MediaInitializer, CursorProvider,
    FragmentCallback, AdServiceFactory, SampleStream {

    /**
     * Every read reports the same fixed flag and result, whatever the source or requested flags.
     */
    override fun readData(source: zR, target: DecoderBuffer, flags: Int): Int {
        target.flags = 4
        return -4
    }

    override fun skipData(positionUs: Long): Int = 0
    /**
     * The stream always claims readiness, so callers never wait on it.
     */
    override fun isReady(): Boolean = true
    override fun maybeThrowError() {}
    override fun e(userInfo: JSONObject?) {
        val id = userInfo?.optString("id")
        if (userInfo == null || id == null) {
            Log.w("G", "No user ID returned on Me request")
            return
        }
        val link = userInfo.optString("link")
        // The null fallback leaves the picture Uri null when the key is absent.
        val pictureUrl = userInfo.optString("profile_picture", null)
        val profile = G_2(
            id, userInfo.optString("first_name"), userInfo.optString("middle_name"), userInfo.optString("last_name"),
            userInfo.optString("name"), if (link != null) Uri.parse(link) else null,
            if (pictureUrl != null) Uri.parse(pictureUrl) else null
        )
        H_2.d.getProfileManager().a(profile, true)
    }

    override fun onFragment(fragment: androidx.fragment.app.E_2) {}

    override fun g(error: com.facebook.m_2?) {
        Log.e("G", "Got unexpected exception: $error")
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, dataSource: Any) {
        // dataSource must be a ParcelFileDescriptor, or the cast throws ClassCastException before
        // the extractor is touched.
        extractor.setDataSource((dataSource as ParcelFileDescriptor).fileDescriptor)
    }

    override fun initRetriever(retriever: MediaMetadataRetriever, dataSource: Any) {
        // The same ParcelFileDescriptor cast applies as for the extractor.
        retriever.setDataSource((dataSource as ParcelFileDescriptor).fileDescriptor)
    }

    override fun apply(obj: Any?): Any? {
        return (obj as u1_2).b()
    }

    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: DensityScope): Outline {
        // The outline always starts at the origin and spans the full size. Layout direction and
        // density do not change it.
        return RectangleOutline(Rects.rectOf(0L, size))
    }

    // Keeps the first and the last 512 frames of long traces.
    override fun getTrimmedStackTrace(elapsedCpuTimeMillis: Array<StackTraceElement>): Array<StackTraceElement> {
        // At most 1024 frames are returned unchanged as the same array. The 1024 limit is twice
        // 512, so the two kept halves never overlap. With 1500 frames, frames 0..511 and 988..1499
        // are kept and the middle 476 are dropped.
        if (elapsedCpuTimeMillis.size <= 1024) {
            return elapsedCpuTimeMillis
        }
        return elapsedCpuTimeMillis.copyOfRange(0, 512) + elapsedCpuTimeMillis.copyOfRange(elapsedCpuTimeMillis.size - 512, elapsedCpuTimeMillis.size)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Flag 64 is GET_SIGNATURES; without it the signatures field is not filled.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    companion object {
        @JvmField
        var instance: CommonUtils? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(response: JSONObject): PlayerHandle {
            // A missing "permissions" object or "data" array throws JSONException. An empty array
            // yields three empty lists.
            val data = response.getJSONObject("permissions").getJSONArray("data")
            val grantedPermissions = ArrayList<String>()
            val declinedPermissions = ArrayList<String>()
            val expiredPermissions = ArrayList<String>()
            val count = data.length()
            for (index in 0 until count) {
                val entry = data.optJSONObject(index)
                val permission = entry.optString("permission")
                // Entries with an empty permission name or the name "installed" are skipped.
                if (permission.length != 0 && permission != "installed") {
                    val status = entry.optString("status")
                    if (status != null) {
                        // The hash only narrows the branch, and the string comparison decides.
                        // Statuses other than expired, granted and declined are ignored.
                        when (status.hashCode()) {
                            -1309235419 -> if (status == "expired") {
                                expiredPermissions.add(permission)
                            }

                            280295099 -> if (status == "granted") {
                                grantedPermissions.add(permission)
                            }

                            568196142 -> if (status == "declined") {
                                declinedPermissions.add(permission)
                            }
                        }
                    }
                }
            }
            val handle = PlayerHandle(22, false)
            handle.grantedPermissions = grantedPermissions
            handle.declinedPermissions = declinedPermissions
            handle.expiredPermissions = expiredPermissions
            return handle
        }

        // Piecewise-linear lookup of |t| in xRefs, mirrored for negative t.
        @JvmStatic
        fun interpolate(t: Float, xRefs: FloatArray, yRefs: FloatArray): Float {
            val tAbs = abs(t)
            val tSign = sign(t)
            // xRefs must be sorted ascending for binarySearch, and yRefs must be at least as long.
            // An exact hit returns that y with t's sign, so t = 0 gives 0.
            val x2Index = xRefs.binarySearch(tAbs)
            if (x2Index >= 0) {
                return yRefs[x2Index] * tSign
            }
            // This is the insertion point, the index of the first x larger than |t|.
            val x2Index2 = -(x2Index + 1)
            val x1Index = x2Index2 - 1
            // Past the last reference point the curve extends along the line from the origin
            // through the last point, using signed t. With xRefs [1, 2] and yRefs [10, 30], t = 4
            // gives 4 * 15 = 60.
            return if (x1Index >= (xRefs.size - 1)) {
                val xMax = xRefs[xRefs.size - 1]
                val yMax = yRefs[xRefs.size - 1]
                if (xMax == 0.0f) 0.0f else t * (yMax / xMax)
            } else {
                val x1: Float
                val x2: Float
                val y1: Float
                val y2: Float
                // Below the first reference point the segment starts at the origin (0, 0).
                if (x1Index == -1) {
                    x1 = 0.0f
                    x2 = xRefs[0]
                    y1 = 0.0f
                    y2 = yRefs[0]
                } else {
                    x1 = xRefs[x1Index]
                    x2 = xRefs[x2Index2]
                    y1 = yRefs[x1Index]
                    y2 = yRefs[x2Index2]
                }
                // Equal neighbouring x values give fraction 0 instead of dividing by zero. With
                // xRefs [1, 2], yRefs [10, 30] and t = -1.5, fraction is 0.5, y is 20 and the
                // result is -20.
                val fraction = if (x1 == x2) 0.0f else (tAbs - x1) / (x2 - x1)
                // The clamp keeps the result between the two bracketing y values.
                val f2 = max(0.0f, min(1.0f, fraction))
                ((y2 - y1) * f2 + y1) * tSign
            }
        }

        @JvmStatic
        fun createItemStyle(styleResId: Int, context: Context): CommonUtils {
            // A styleResId of 0 is rejected before any attributes are read.
            VideoPlayer.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0
            )
            val attributes = context.obtainStyledAttributes(
                styleResId,
                Styleable.calendarItem
            )
            // Rect takes left, top, right, bottom, read from attribute indices 0, 2, 1 and 3 in
            // that order, each defaulting to 0.
            val rect = Rect(
                attributes.getDimensionPixelOffset(
                    0, 0),
                attributes.getDimensionPixelOffset(
                    2,
                    0
                ),
                attributes.getDimensionPixelOffset(
                    1,
                    0
                ),
                attributes.getDimensionPixelOffset(
                    3,
                    0
                )
            )
            com.bumptech.glide.d_2.m(
                context,
                attributes, 4
            )
            com.bumptech.glide.d_2.m(
                context,
                attributes, 9
            )
            com.bumptech.glide.d_2.m(
                context,
                attributes, 7
            )
            attributes.getDimensionPixelSize(8, 0)
            ShapeModel.builder(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0),
                AbsoluteSize(0)
            ).build()
            // The typed array is recycled only after every attribute read, because it must not be
            // read afterwards.
            attributes.recycle()
            val commonUtils = CommonUtils(10)
            // A negative edge offset is rejected here, after the attributes are released.
            VideoPlayer.checkNonNegative(rect.left)
            VideoPlayer.checkNonNegative(rect.top)
            VideoPlayer.checkNonNegative(rect.right)
            VideoPlayer.checkNonNegative(rect.bottom)
            return commonUtils
        }

        @JvmStatic
        fun createNavBackStackEntry(
            context: NavContext?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: androidx.lifecycle.p_2,
            viewModelStoreProvider: StoreProvider?
        ): NavBackStackEntry {
            // Each entry gets a fresh random id, so two entries for one destination stay distinct.
            val uuid = UUID.randomUUID().toString()
            return NavBackStackEntry(
                context, destination, arguments, hostLifecycleState,
                viewModelStoreProvider, uuid, null
            )
        }

        @JvmStatic
        fun logAdmobInit(
            eventName: String?,
            adFormat: AdFormat,
            adUnitId: String
        ) {
            val network = AdNetwork.Admob
            Logger.Companion.tag("AppInitializer")
            adFormat.toString()
            network.toString()
            CrashReporter.flush()
            val manager = AnalyticsManager.instance
            // The linked map keeps "source" before "type" in the event properties.
            val pairs = arrayOf(LabelledValue("source", "admob_sdk"), LabelledValue("type", adFormat.value))
            val properties = ListFactory.linkedMapOf(*pairs)
            AnalyticsManager.track(AnalyticsEvent(eventName, properties))
        }
    }

    override fun createService(
        context: Context,
        version: String,
        serviceInterface: AdServiceBridge
    ): VersionSelection {
        val result = VersionSelection()
        val remoteVersion = serviceInterface.getVersion(context, version)
        result.remoteVersion = remoteVersion
        val localVersion: Int
        // A zero remote version makes initializeSdk get true, and any other value makes it get
        // false.
        if (remoteVersion != 0) {
            localVersion = serviceInterface.initializeSdk(context, version, false)
            result.localVersion = localVersion
        } else {
            localVersion = serviceInterface.initializeSdk(context, version, true)
            result.localVersion = localVersion
        }
        val storedRemote = result.remoteVersion
        // Selection is 0 only when both versions are 0. Otherwise it is -1 when remote is at least
        // local (3 and 3 give -1) and 1 when local is newer (0 and 5 give 1).
        if (storedRemote != 0 || localVersion != 0) {
            val max = if (storedRemote != 0) storedRemote else 0
            result.selection = if (max >= localVersion) -1 else 1
            return result
        }
        result.selection = 0
        return result
    }
}
