package core

import utils.UsageLimit

/**
 * Answers whether the AI editor's paid tools are premium-only for this user right now: true once
 * the free allowance of editor runs is used up ([UsageLimit]). A free user then sees the king
 * badge on those tools (premium needed) instead of the padlock of a counted use.
 */
object PremiumManager {
    fun isPremium(): Boolean = UsageLimit.isReached()
}
