/*
 * Builds analytics events for generation, editor, language, save and purchase actions and passes
 * each to AnalyticsManager.trackEvent as an AnalyticsEvent with a name and a property map. Most
 * methods turn booleans into string values ("first" or "regenerate", "success" or "fail"). Some
 * methods send every property, null included. Others drop template ids of null or 0 and empty
 * strings before sending. The galberio methods and trackPurchase call Logger.info and
 * CrashReporter.log before tracking. trackPurchase forwards the PurchaseInfo to each enabled
 * service and sends a cc_iap event for subscriptions, then sends up to four purchase_success
 * events that share one property map.
 */
package app.analytics2

import com.garrebex.mlanalysis.models.PurchaseVerificationData
import events.AnalyticsEvent
import events.PurchaseInfo
import features.FeatureType
import jsonutil.JsonUtils
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import logging.Logger
import purchase.PurchaseEventParams
import app.camera.CrashReporter
import analytics.AnalyticsManager

object AnalyticsHelper {

    val cache = LinkedHashMap<String, Any>()

    @JvmStatic
    fun trackGenerateGalberio(templateId: Long?, category: String?, regenerate: Boolean) {
        val type = if (regenerate) "regenerate" else "first"

        val query = mutableMapOf<String, Any?>("type" to type)
        if (templateId != null && templateId != 0L)
            query["template_id"] = templateId

        if (!category.isNullOrEmpty())
            query["category"] = category

        Logger.info("AnalyticHelper")
        query.toString()
        CrashReporter.log()
        AnalyticsManager.trackEvent(AnalyticsEvent("generate_galberio", query))
    }

    /**
     * Same omission rules as trackGenerateGalberio, plus a "result" key of "success" or "fail".
     */
    @JvmStatic
    fun trackGalberioResult(
        templateId: Long?,
        category: String?,
        regenerate: Boolean,
        success: Boolean,
    ) {
        val type = if (regenerate) "regenerate" else "first"
        val result = if (success) "success" else "fail"

        val query = mutableMapOf<String, Any?>("type" to type, "result" to result)
        if (templateId != null && templateId != 0L)
            query["template_id"] = templateId

        if (!category.isNullOrEmpty())
            query["category"] = category

        Logger.info("AnalyticHelper")
        query.toString()
        CrashReporter.log()
        AnalyticsManager.trackEvent(AnalyticsEvent("result_galberio", query))
    }

    /**
     * Sends a property-less event chosen by the tool's ordinal, so index 4 sends select_galberio.
     * An ordinal above 7 reaches the else branch and throws NoWhenBranchMatchedException, so a
     * constant added to FeatureType has no event until it gets its own branch.
     */
    fun trackToolSelected(feature: FeatureType) {
        // Event names follow the declaration order of FeatureType
        when (feature.ordinal) {
            0 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_magic_brush", null))

            1 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_ai_enhance", null))

            2 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_ai_photo", null))

            3 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_ai_removal", null))

            4 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_galberio", null))

            5 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_ai_prompt", null))

            6 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_ai_resize", null))

            7 ->
                AnalyticsManager.trackEvent(AnalyticsEvent("select_ai_restore", null))

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Unlike the galberio events, a null style is still sent, as a null value under "style".
     */
    @JvmStatic
    fun trackText2ImgGenerate(style: String?, ratio: String, regenerate: Boolean) {
        val type = if (regenerate) "regenerate" else "first"

        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "generate_text2img",
                properties = mutableMapOf(
                    "type" to type,
                    "style" to style,
                    "ratio" to ratio,
                )
            )
        )
    }

    /**
     * Like trackText2ImgGenerate, but adds "result" and is sent under the upper-case name
     * TEXT2IMG_result_img_generate; style is sent even when null.
     */
    @JvmStatic
    fun trackText2ImgResult(
        style: String?,
        ratio: String,
        regenerate: Boolean,
        success: Boolean,
    ) {
        val type = if (regenerate) "regenerate" else "first"
        val result = if (success) "success" else "fail"

        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "TEXT2IMG_result_img_generate",
                properties = mutableMapOf(
                    "type" to type,
                    "style" to style,
                    "ratio" to ratio,
                    "result" to result,
                )
            )
        )
    }

    /**
     * Same property set as trackText2ImgGenerate, so the two flows are told apart only by the
     * event name generate_img2img.
     */
    @JvmStatic
    fun trackImg2ImgGenerate(style: String?, ratio: String, regenerate: Boolean) {
        val type = if (regenerate) "regenerate" else "first"

        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "generate_img2img",
                properties = mutableMapOf(
                    "type" to type,
                    "style" to style,
                    "ratio" to ratio,
                )
            )
        )
    }

    /**
     * Result counterpart of trackImg2ImgGenerate, sent as IMG2IMG_result_img_generate with the
     * extra "result" key.
     */
    @JvmStatic
    fun trackImg2ImgResult(
        style: String?,
        ratio: String,
        regenerate: Boolean,
        success: Boolean,
    ) {
        val type = if (regenerate) "regenerate" else "first"
        val result = if (success) "success" else "fail"

        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "IMG2IMG_result_img_generate",
                properties = mutableMapOf(
                    "type" to type,
                    "style" to style,
                    "ratio" to ratio,
                    "result" to result,
                )
            )
        )
    }

    /**
     * Both keys are always present; a null type is sent as a null value rather than dropped.
     */
    fun trackMagicBrushResult(type: String?, success: Boolean) {
        val result = if (success) "success" else "fail"
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "result_editor_magic_brush",
                properties = mutableMapOf(
                    "type" to type,
                    "result" to result,
                )
            )
        )
    }

    /**
     * Same shape as trackMagicBrushResult, keyed by resolution, under result_editor_upscale.
     */
    fun trackUpscaleResult(resolution: String?, success: Boolean) {
        val result = if (success) "success" else "fail"
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "result_editor_upscale",
                properties = mutableMapOf(
                    "resolution" to resolution,
                    "result" to result,
                )
            )
        )
    }

    /**
     * "result" is always "fail" here, and a null resolution is still sent.
     */
    fun trackRestoreFailure(resolution: String?) {
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "result_editor_restore",
                properties = mutableMapOf(
                    "resolution" to resolution,
                    "result" to "fail",
                )
            )
        )
    }

    fun trackResizeResult(ratio: String, success: Boolean) {
        val resolt = if (success) "success" else "fail"
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "result_editor_resize",
                properties = mutableMapOf(
                    "ratio" to ratio,
                    "result" to resolt,
                )
            )
        )
    }

    fun trackLanguageSelected(type: String?) {
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "select_language",
                properties = mutableMapOf(
                    "type" to type,
                )
            )
        )
    }

    /**
     * "result" is fixed to "success" and screen_name is always present, even when null.
     * template_id is dropped for null or 0, and style and ratio are dropped for null or empty. For
     * example ("editor", "", 0, "1:1") sends {screen_name=editor, result=success, ratio=1:1}.
     */
    fun trackResultSave(screenName: String?, style: String?, templateId: Long?, ratio: String?) {
        val query = mutableMapOf<String, Any?>("screen_name" to screenName, "result" to "success")
        if (templateId != null && templateId != 0L)
            query["template_id"] = templateId

        if (!style.isNullOrEmpty())
            query["style"] = style

        if (!ratio.isNullOrEmpty())
            query["ratio"] = ratio

        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "result_save",
                properties = query,
            )
        )
    }

    /**
     * Order of work: log, make sure the advertising id is set, forward to trackers, send cc_iap
     * for subscriptions, then build one property map from purchaseTrackingDTO and send it under up
     * to four names.
     */
    fun trackPurchase(purchaseInfo: PurchaseInfo, purchaseTrackingDTO: PurchaseEventParams, extras: Map<String, Any>) {
        Logger.info("AnalyticHelper")
        CrashReporter.log()
        val productId = purchaseInfo.productId
        // Initialize the advertising id if it has not been set yet
        if (AnalyticsManager.advertisingId == null) AnalyticsManager.initAction.invoke()
        // splitName is the text after the last dot, and productIdShort is the part of it before
        // the first underscore. For "com.app.premium_yearly" these are "premium_yearly" and
        // "premium". A productId with no dots gives a splitName equal to the whole productId.
        val splitName =
            if (productId.split(".").isNotEmpty()) productId.split(".").last() else productId
        // productIdShort is empty when splitName is empty or starts with an underscore;
        // "com.app._pro" gives "", which skips the last event.
        val productIdShort = if (splitName.split("_").isNotEmpty()) splitName.split("_")
            .first() else ""

        // Forward the purchase to every enabled tracker
        for (tracker in AnalyticsManager.services) {
            // Each tracker has its own try, so a throwing tracker is logged through Logger and
            // CrashReporter and the remaining trackers still receive the purchase.
            try {
                if (tracker.isEnabled) {
                    tracker.track(purchaseInfo)
                }
            } catch (e: Exception) {
                Logger.info("MLAnalysis")
                CrashReporter.logError()
            }
        }

        // cc_iap event with the purchase token split into 40-character parts
        if (purchaseInfo.isSubscription) {
            // purchaseData is parsed as PurchaseVerificationData only to read its purchaseToken.
            val encodedTransactionId = JsonUtils.json.decodeFromString(
                PurchaseVerificationData.serializer(),
                purchaseInfo.purchaseData,
            )
            val ccIapQuery = mutableMapOf<String, Any?>().apply {
                this["type"] = "Subscription"
                this["localizedPrice"] = purchaseInfo.localizedPrice
                this["isoCurrencyCode"] = purchaseInfo.isoCurrencyCode
                this["productId"] = productId
                this["daysTrial"] = purchaseTrackingDTO.daysTrial
            }
            // extras are merged after the fixed keys, so an extras entry with the same name
            // replaces one of them. The token parts are written afterwards and win over extras.
            ccIapQuery.putAll(extras)
            // A 100-character token becomes transaction_id_p1 and transaction_id_p2 of 40
            // characters each and transaction_id_p3 of 20; a null token adds no transaction keys.
            val parts: List<String>? = encodedTransactionId.purchaseToken?.chunked(40)
            parts?.forEachIndexed { index, part ->
                ccIapQuery["transaction_id_p${index + 1}"] = part
            }
            AnalyticsManager.trackEvent(
                AnalyticsEvent(
                    name = "cc_iap",
                    properties = ccIapQuery
                )
            )
        }

        // Round-trips purchaseTrackingDTO through JSON to get a flat map of its serialized fields,
        // with each JsonElement converted by JsonUtils.toValue.
        val encodedC = JsonUtils.json.encodeToString(
            PurchaseEventParams.serializer(), purchaseTrackingDTO
        )
        // Convert json formatted PurchaseEventParams back to a map of plain values
        val jso = Json.decodeFromString(
            MapSerializer(
                String.serializer(),
                JsonElement.serializer(),
            ), encodedC
        ).mapValues {
            JsonUtils.toValue(it.value)
        }
        // "extra" is removed before extras are merged. An "extra" key supplied in extras is
        // therefore kept, and other extras keys override serialized fields.
        val mapProperties = jso.toMutableMap()
        // Drop the extra field
        mapProperties.remove("extra")
        mapProperties.putAll(extras)
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "purchase_success",
                properties = mapProperties
            )
        )
        // The same map instance is passed to every purchase_success event.
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "purchase_success_total",
                properties = mapProperties
            )
        )

        // For productId "com.app.premium_yearly" this sends purchase_success_premium_yearly.
        AnalyticsManager.trackEvent(
            AnalyticsEvent(
                name = "purchase_success_$splitName",
                properties = mapProperties
            )
        )

        // In the same example this sends purchase_success_premium. When splitName has no
        // underscore, productIdShort equals splitName and this name matches the previous event.
        if (productIdShort.isNotEmpty()) {
            AnalyticsManager.trackEvent(
                AnalyticsEvent(
                    name = "purchase_success_$productIdShort",
                    properties = mapProperties
                )
            )
        }
    }
}
