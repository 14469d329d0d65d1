package remoteconfig

import co.garrebex.base.data.remote_config.RemoteConfigSubscription
import com.google.gson.reflect.TypeToken

/** Gson type of the `subscription_items` remote config list. */
class SubscriptionItemsType : TypeToken<List<RemoteConfigSubscription>>()

/** Gson type of the `intro_subscription_items` remote config list. */
class IntroSubscriptionItemsType : TypeToken<List<RemoteConfigSubscription>>()

/** Gson type of the `remove_ads_items` remote config list. */
class RemoveAdsItemsType : TypeToken<List<RemoteConfigSubscription>>()
