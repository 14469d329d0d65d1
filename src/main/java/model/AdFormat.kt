package model

/** The kinds of ads the app shows, as its ad events name them. */
enum class AdFormat {
    AppOpenAd,
    InterstitialAd,
    RewardAd,
    BannerAd,
    NativeAd,
}
