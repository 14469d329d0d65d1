package app.remoteconfig

import android.content.Context
import co.garrebex.base.R
import co.garrebex.base.data.remote_config.RemoteConfigSubscription
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serialization.AppJson
import timber.log.Timber

/**
 * The app's access to remote config. The code reaches it under several names (`config.RemoteConfig`,
 * `RemoteConfigManager`, `remoteconfig.RemoteConfigs`, `C5.l.g()`, ...), which all hand on to this
 * object. Values are Firebase Remote Config's; until something else is set they are the defaults
 * shipped in `res/xml/remote_config_defaults.xml`, which [init] loads.
 */
object RemoteConfigValues {
    const val TAG = "RemoteConfig"
    const val logTag = TAG

    // Keys of the lists read here. None of them has a fallback in the code, so none is in the
    // shipped defaults: each reads as an empty list until the console sets it.
    const val KEY_TXT2IMG_STYLES = "txt2img_styles"
    const val KEY_IMG2IMG_STYLES = "img2img_styles"
    const val KEY_STYLE_ORDER = "style_order"
    const val KEY_FORMAT_ORDER = "format_order"
    const val KEY_TEMPLATE_ORDER = "template_order"
    const val KEY_PRODUCT_CONFIG = "product_config"

    // The catalogue keys that productConfig and removeAdsProductIds fall back to.
    const val KEY_SUBSCRIPTION_ITEMS = "subscription_items"
    const val KEY_INTRO_SUBSCRIPTION_ITEMS = "intro_subscription_items"
    const val KEY_REMOVE_ADS_ITEMS = "remove_ads_items"
    const val KEY_COUNTDOWN_OFFER_SUB = "countdown_offer_sub"

    /** Gson for the JSON values that callers read with their own type tokens. */
    @JvmStatic
    val gson: Gson = Gson()

    /**
     * Loads the shipped defaults into Firebase Remote Config. The app calls it once at start,
     * before any value is read; until then every key reads as Firebase's static default.
     */
    @JvmStatic
    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
        getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    // The one FirebaseRemoteConfig, under each name its callers use.

    @JvmStatic
    fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @JvmStatic
    fun get(): FirebaseRemoteConfig = getInstance()

    @JvmStatic
    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig = getInstance()

    @JvmStatic
    fun firebaseRemoteConfig(): FirebaseRemoteConfig = getInstance()

    @JvmStatic
    fun remoteConfig(): FirebaseRemoteConfig = getInstance()

    // The JVM name differs so that this getter does not clash with getFirebaseRemoteConfig().
    @get:JvmName("firebaseRemoteConfigValue")
    val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = getInstance()

    val remoteConfig: FirebaseRemoteConfig
        get() = getInstance()

    /** Names of the ML styles offered for text to image. */
    @JvmStatic
    fun getTxt2imgStyles(): List<String> = stringList(KEY_TXT2IMG_STYLES)

    // The JVM name differs so that this getter does not clash with getTxt2imgStyles().
    @get:JvmName("txt2imgStylesValue")
    val txt2imgStyles: List<String>
        get() = getTxt2imgStyles()

    /** Names of the ML styles offered for image to image. */
    @JvmStatic
    fun getImg2imgStyles(): List<String> = stringList(KEY_IMG2IMG_STYLES)

    /** Style names in display order; styles not listed come after the listed ones. */
    @JvmStatic
    fun getStyleOrder(): List<String> = stringList(KEY_STYLE_ORDER)

    /** Ratio display names in display order. */
    @JvmStatic
    fun getFormatOrder(): List<String> = stringList(KEY_FORMAT_ORDER)

    /** Prompt template ids in display order. */
    @JvmStatic
    fun getTemplateOrder(): List<Int> = list(KEY_TEMPLATE_ORDER, Int.serializer())

    /**
     * The product ids whose purchase makes the user premium: the `product_config` key
     * (`{"subscriptions":[...],"iaps":[...]}`), or when that is unset or unreadable, the product ids
     * of the subscription catalogue (`subscription_items`, `intro_subscription_items` and the
     * `countdown_offer_sub` offer) as subscriptions. The catalogue does not tell one-time products
     * apart, so that fallback has no iaps.
     */
    @JvmStatic
    fun productConfig(): ProductConfig {
        val json = getInstance().getString(KEY_PRODUCT_CONFIG)
        if (json.isNotBlank()) {
            try {
                return AppJson.json.decodeFromString(ProductConfig.serializer(), json)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "%s is not a product config", KEY_PRODUCT_CONFIG)
            }
        }
        val premiumItems = subscriptionItems(KEY_SUBSCRIPTION_ITEMS) +
            subscriptionItems(KEY_INTRO_SUBSCRIPTION_ITEMS) +
            listOfNotNull(offerItem())
        return ProductConfig(subscriptions = productIds(premiumItems), iaps = emptyList())
    }

    /** The product ids of the remove-ads catalogue (`remove_ads_items`). */
    @JvmStatic
    fun removeAdsProductIds(): List<String> = productIds(subscriptionItems(KEY_REMOVE_ADS_ITEMS))

    private fun stringList(key: String): List<String> = list(key, String.serializer())

    // A missing or unreadable value gives an empty list, so callers need no error handling.
    private fun <T> list(key: String, element: KSerializer<T>): List<T> {
        val json = getInstance().getString(key)
        if (json.isBlank()) return emptyList()
        return try {
            AppJson.json.decodeFromString(ListSerializer(element), json)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "%s is not a JSON list", key)
            emptyList()
        }
    }

    // Gson, as for the catalogue elsewhere: kotlinx would require every non-default field.
    private fun subscriptionItems(key: String): List<RemoteConfigSubscription> {
        val json = getInstance().getString(key)
        if (json.isBlank()) return emptyList()
        return try {
            val type = object : TypeToken<List<RemoteConfigSubscription?>>() {}.type
            gson.fromJson<List<RemoteConfigSubscription?>>(json, type)?.filterNotNull().orEmpty()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "%s is not a list of subscriptions", key)
            emptyList()
        }
    }

    private fun offerItem(): RemoteConfigSubscription? {
        val json = getInstance().getString(KEY_COUNTDOWN_OFFER_SUB)
        if (json.isBlank()) return null
        return try {
            gson.fromJson(json, RemoteConfigSubscription::class.java)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "%s is not a subscription", KEY_COUNTDOWN_OFFER_SUB)
            null
        }
    }

    private fun productIds(items: List<RemoteConfigSubscription>): List<String> =
        items.mapNotNull { it.productId?.takeIf(String::isNotEmpty) }.distinct()
}

/** Product ids that make the user premium, by Play product type. */
@Serializable
data class ProductConfig(
    val subscriptions: List<String> = emptyList(),
    val iaps: List<String> = emptyList(),
)
