package holder

import com.google.android.gms.ads.appopen.AppOpenAd

/** Holds the loaded app-open ad. */
class AppOpenHolder : AdHolder<AppOpenAd>()
