package app.startup

/** What the user's purchases give: everything (Premium), no ads (RemoveAds), or nothing (Free). */
enum class PurchaseType {
    Premium,
    RemoveAds,
    Free,
}
