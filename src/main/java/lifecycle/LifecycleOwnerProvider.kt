@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lifecycle

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.measurement.D1_2
import composition.CompositionLocalLifecycle
import composition.ReloadTask
import core.Failure
import core.Obsolete
import promptbuilder.StateLambdaFactory

abstract class LifecycleOwnerProvider {
    companion object {
        // Looks the platform composition local up by reflection; a thrown error comes back as a failure value.
        private fun findLocalLifecycleOwner(): Any? {
            return try {
                // A null class loader throws here and, like any other error below, is turned into
                // the failure value by the catch.
                val classLoader = LifecycleOwner::class.java.classLoader!!

                val method = classLoader
                    .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner")

                val markedReloadable = method.annotations.any { it is Obsolete }
                // A getter annotated Obsolete is never invoked. The null result sends the caller
                // to the fallback local. The getter is static, so invoke takes a null receiver.
                if (markedReloadable) null else method.invoke(null)
            } catch (t: Throwable) {
                D1_2.g(t)
            }
        }

        // Falls back to a local of its own when the platform one is missing, marked or failed to load.
        val lifecycleOwner = run {
            val local = findLocalLifecycleOwner()
            (if (local is Failure) null else local as? CompositionLocalLifecycle)
                ?: ReloadTask(StateLambdaFactory(14))
        }
    }
}
