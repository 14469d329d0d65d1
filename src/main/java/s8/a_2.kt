/*
 * Static helpers with no shared mutable state: converting density-independent values to pixels, an
 * index bound check, building ad error objects under fixed domain strings, loading an RSA public
 * key from PEM text and checking signatures with it, and formatting a microsecond duration. Z
 * yields the key type o0 takes, so one parsed key can verify many payloads; q0 builds on p0.
 */
package s8

import A1.b0_2
import O0.a0_2
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Base64
import android.util.TypedValue
import com.google.android.gms.ads.AdError
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * R8-merged helpers (a state setter, dp conversions, Pangle's ad errors, RSA key parsing and
 * signature checks, a time format). The encoder and the helpers over names that exist nowhere are
 * in a_2Unbuilt, out of the build.
 */
abstract class a_2 {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateState(state: a0_2<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun O(context: Context, value: Float): Int {
            val resources: Resources? = context.resources
            if (resources == null) {
                return 0
            }
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The 0.5 is added to the scaled pixel value
            // before truncation, so 10 dp at density 2 gives 20.
            return (TypedValue.applyDimension(1, value, resources.displayMetrics) + 0.5F).toInt()
        }

        @JvmStatic
        fun P(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException(b0_2.g(toIndex, size, "toIndex (", ") is greater than size (", ")."))
            }
        }

        /**
         * Q and S differ only in the error domain string; R reuses Q's domain with the fixed code
         * 103.
         */
        @JvmStatic
        fun Q(code: Int, message: String): AdError {
            return AdError(code, message, "com.google.ads.mediation.pangle")
        }

        @JvmStatic
        fun R(): AdError {
            return AdError(
                103,
                "MobileAds.getRequestConfiguration() indicates the user is a child. Pangle SDK V71 or higher does not support child users.",
                "com.google.ads.mediation.pangle"
            )
        }

        @JvmStatic
        fun S(code: Int, message: String): AdError {
            return AdError(code, message, "com.pangle.ads")
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun Z(pubKeyString: String): PublicKey {
            val decoded = Base64.decode(
                pubKeyString.replace("\n", "").replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", ""),
                0
            )
            val spec = X509EncodedKeySpec(decoded)
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        }

        @JvmStatic
        fun l0(timeUs: Long): String {
            val millis = TimeUnit.MICROSECONDS.toMillis(timeUs)
            val unit = TimeUnit.MILLISECONDS
            val hours = unit.toHours(millis)
            val hoursUnit = TimeUnit.HOURS
            val minutes = unit.toMinutes(millis - hoursUnit.toMillis(hours))
            val withoutHours = millis - hoursUnit.toMillis(hours)
            val minutesUnit = TimeUnit.MINUTES
            val seconds = unit.toSeconds(withoutHours - minutesUnit.toMillis(minutes))
            val remainder = millis - hoursUnit.toMillis(hours) - minutesUnit.toMillis(minutes) -
                TimeUnit.SECONDS.toMillis(seconds)
            return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, remainder)
        }

        @JvmStatic
        fun o0(key: PublicKey?, data: String, signature: String): Boolean {
            return try {
                val instance = Signature.getInstance("SHA256withRSA")
                instance.initVerify(key)
                val bytes = data.toByteArray(Charsets.UTF_8)
                instance.update(bytes)
                val decoded = Base64.decode(signature, 8)
                instance.verify(decoded)
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun p0(activity: Activity, dp: Int): Int {
            // 10 dp at density 1.5 gives 15.5, truncated to 15; unlike O there is no null check.
            return (dp * activity.resources.displayMetrics.density + 0.5F).toInt()
        }

        @JvmStatic
        fun q0(activity: Activity): Int {
            // The configuration's screen height in dp, converted to pixels through p0.
            return p0(activity, activity.resources.configuration.screenHeightDp)
        }

        @JvmStatic
        fun r0(value: Byte): Boolean {
            return value > -65
        }
    }
}
