package co.garrebex.base.ui.features.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The paywall's navigation argument (`subscription_screen?parametersArg=<json>`): the screen it
 * was opened from, why it was opened (LAUNCH_APP, INTRO, PREMIUM_STYLE, ...), which packages it
 * offers, extra analytics fields, and whether it was opened at launch. Each field may be left out
 * of the JSON ([SubscriptionArgSerializer]).
 */
@Serializable(with = SubscriptionArgSerializer::class)
data class SubscriptionArg(
    val screenName: String = "HOME",
    val sourceName: String = "PREMIUM_BADGE",
    val subscriptionMode: SubscriptionPlan = SubscriptionPlan.SUBS,
    val extra: Map<String, String> = emptyMap(),
    val launchApp: Boolean = false,
) {
    /**
     * What [SubscriptionArgSerializer] decodes: bit i of [seen] is set when element i was in the
     * JSON; an element left out takes its default.
     */
    constructor(
        seen: Int,
        screenName: String?,
        sourceName: String?,
        subscriptionMode: SubscriptionPlan?,
        extra: Map<String, String>?,
        launchApp: Boolean,
    ) : this(
        screenName = if (seen and 1 != 0 && screenName != null) screenName else "HOME",
        sourceName = if (seen and 2 != 0 && sourceName != null) sourceName else "PREMIUM_BADGE",
        subscriptionMode = if (seen and 4 != 0 && subscriptionMode != null) subscriptionMode else SubscriptionPlan.SUBS,
        extra = if (seen and 8 != 0 && extra != null) extra else emptyMap(),
        launchApp = launchApp,
    )

    companion object {
        /**
         * The elements' serializers by index, made on first use ([SubscriptionArgSerializer] reads
         * 2 and 3). Typed for Any? so the serializer can hand them the element it holds.
         */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { SubscriptionPlan.serializer() },
            lazy { MapSerializer(String.serializer(), String.serializer()) },
            lazy { Boolean.serializer() },
        ) as Array<Lazy<KSerializer<Any?>>>
    }
}
