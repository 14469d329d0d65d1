package app.storage

import kotlinx.serialization.json.JsonBuilder
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.Logger
import android.content.Context
import android.content.ContextWrapper
import android.graphics.RectF
import app.camera.CrashReporter
import app.ui.helpers.CameraFacing
import app.ui.helpers.MutableCameraState
import art.ml.serializer.DependencyProvider
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import java.util.Objects

/**
 * The variants of [LambdaDispatcher] that stay out of the build, moved as they are (all but 3, 6,
 * 7, 22, 25 and 26), with its constructor from an `s6.d_2`. Same constructors and `when`.
 */
class LambdaDispatcherUnbuilt(
    val variant: Int
) : Function1<Any?, Any?> {

    /**
     * arg0 is cast to the type each variant expects; a mismatched argument throws
     * ClassCastException. Unknown variants return arg0 unchanged.
     */
    override fun invoke(arg0: Any?): Any? {
        when (variant) {
            0 -> {
                (arg0 as JsonBuilder).apply {
                    c = true
                }

                return Unit
            }

            1 -> {
                val list = arg0 as List<*>
                // Only a first element equal to 0 selects Front; any other value, including null,
                // selects Back.
                return O0.b_2.s(if ((list[0] as Int?) == 0) CameraFacing.Front else CameraFacing.Back)
            }

            2 -> {
                val callback = arg0 as List<*>
                // The list needs at least two elements or indexing throws.
                return MutableCameraState(
                    callback[0],
                    callback[1]
                )
            }

            4 -> {
                // Adds five elements in this order, which fixes their indices in the built
                // descriptor: JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray, using
                // DependencyProvider variants 4 to 8.
                ng.p_2(
                    DependencyProvider(
                        4
                    )
                ).let {
                    (arg0 as ClassSerialDescriptorBuilder).element(
                        elementName = "JsonPrimitive",
                        descriptor = it
                    )
                }
                ng.p_2(
                    DependencyProvider(
                        5
                    )
                ).let {
                    (arg0 as ClassSerialDescriptorBuilder).element(
                        elementName = "JsonNull",
                        descriptor = it
                    )
                }
                ng.p_2(
                    DependencyProvider(
                        6
                    )
                ).let {
                    (arg0 as ClassSerialDescriptorBuilder).element(
                        elementName = "JsonLiteral",
                        descriptor = it
                    )
                }
                ng.p_2(
                    DependencyProvider(
                        7
                    )
                ).let {
                    (arg0 as ClassSerialDescriptorBuilder).element(
                        elementName = "JsonObject",
                        descriptor = it
                    )
                }
                ng.p_2(
                    DependencyProvider(
                        8
                    )
                ).let {
                    (arg0 as ClassSerialDescriptorBuilder).element(
                        elementName = "JsonArray",
                        descriptor = it
                    )
                }

                return Unit
            }

            5 -> {
                val entry = arg0 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value

                // Builds "key:value"; the key goes through og.y_2.a and a null value appends as
                // "null".
                return buildString {
                    og.y_2.a(this, key)
                    this.append(':')
                    this.append(value)
                }
            }

            8 -> {
                return q4.l()
            }

            9 -> {
                return (arg0 as q4.s_2).c
            }

            10 -> {
                val destination = arg0 as q4.s_2
                return if (destination is q4.u_2) {
                    destination.f.let { it.s(it.b) }
                } else {
                    null
                }
            }

            // Variants 11 and 18 set different flags on the same type: b here, c there.
            11 -> {
                (arg0 as q4.B_2).b = true
                return Unit
            }

            12 -> {
                return r4.a_2(androidx.lifecycle.X_2.b(arg0 as CreationExtras))
            }

            13 -> {
                return l0.x_2.a(m0.c_2.s(700, 6, null), 2)
            }

            14 -> {
                val entry = (arg0 as l0.k_2).a() as NavBackStackEntry
                val destination = entry.b as r4.f_2
                q4.s_2.e
                // Walks the destination's hierarchy without using the nodes.
                for (node in com.facebook.appevents.g_2.n(destination)) {
                }
                return null
            }

            15 -> {
                return l0.x_2.b(m0.c_2.s(700, 6, null), 2)
            }

            16 -> {
                return (arg0 as NavBackStackEntry).f
            }

            17 -> {
                return t4.b_2(androidx.lifecycle.X_2.b(arg0 as CreationExtras))
            }

            18 -> {
                (arg0 as q4.B_2).c = true
                return Unit
            }

            19 -> {
                return (arg0 as q4.s_2).b.a_5
            }

            20 -> {
                val destination = arg0 as q4.s_2
                val parent = destination.c
                // Returns the parent only when parent.f.b equals destination.b.a_5; otherwise, or
                // with no parent, null.
                return if (parent != null && parent.f.b == destination.b.a_5) parent else null
            }

            21 -> {
                val destination = arg0 as q4.s_2
                val parent = destination.c
                // Same check as variant 20.
                return if (parent != null && parent.f.b == destination.b.a_5) parent else null
            }

            23 -> {
                val map = arg0 as Map<*, *>
                Logger.tag("AppInitializer")
                Objects.toString(map)
                CrashReporter.logMessage()
                // The whole map is passed through oe.B_2.Q into the consent_ad_error event.
                AnalyticsManager.logEvent(AnalyticsEvent("consent_ad_error", oe.B_2.Q(map)))
                return Unit
            }

            // Sets six flags to true and b to false; variant 0 sets only c.
            24 -> {
                (arg0 as JsonBuilder).apply {
                    c = true
                    a = true
                    f = true
                    d = true
                    g = true
                    e = true
                    b = false
                }
                return Unit
            }

            else -> return arg0
        }
    }

    /**
     * owner is not used; this constructor always selects variant 3, which returns Unit (built in
     * [LambdaDispatcher]; here it falls to the last branch).
     */
    constructor(owner: s6.d_2) : this(3)
}
