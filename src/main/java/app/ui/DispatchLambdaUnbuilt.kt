/*
 * Maps a fixed kind number to one action. Kinds 1 to 21 log a screen view and return a
 * GenerateArtCoroutine. Kinds 23 and 24 return an InitResult. Every other kind falls to the else
 * branch, which casts the argument to SemanticsScope and sets a flag key on it.
 */
package app.ui

import analytics.AnalyticsManager
import app.common.util.AppUtils
import app.functional.UnaryFunction
import app.layout.InitResult
import app.layout.PageFlow
import app.navigation.GenerateArtCoroutine
import app.semantics.SemanticsKeys
import app.semantics.SemanticsScope

/**
 * DispatchLambda's kinds 1 to 21, 23, 24 and its last (semantics) kind, moved as they were (out of
 * the build: `app.navigation.GenerateArtCoroutine`, `app.layout.InitResult`, `PageFlow`,
 * `AppUtils.checkSpan` and `app.semantics.*` exist nowhere); kinds 0, 22 and 25 to 28 are built in
 * DispatchLambda.
 */
class DispatchLambdaUnbuilt(val kind: Int) : UnaryFunction {
    /**
     * Only the else branch reads p1, so other kinds accept null. In the else branch, a null or
     * non-SemanticsScope p1 makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        // The when is the return value, so each branch's last expression is what the caller gets.
        return when (kind) {
            // Kinds 1 to 21 ignore p1. Each logs a screen view, passing the same name for both
            // arguments, and returns a GenerateArtCoroutine. The number does not follow kind: kind
            // 7 (HOME) yields 0 and kind 2 yields 16.
            1 -> {
                // trackScreen runs before the GenerateArtCoroutine is constructed, so the view is
                // logged even if construction fails.
                AnalyticsManager.trackScreen("TEXT_TO_IMAGE", "TEXT_TO_IMAGE")
                GenerateArtCoroutine(1)
            }
            2 -> {
                AnalyticsManager.trackScreen("TEMPLATE_CONTENT", "TEMPLATE_CONTENT")
                GenerateArtCoroutine(16)
            }
            3 -> {
                AnalyticsManager.trackScreen("MANAGE_SUBSCRIPTION", "MANAGE_SUBSCRIPTION")
                GenerateArtCoroutine(3)
            }
            4 -> {
                AnalyticsManager.trackScreen("FACE_SWAP_BUILDER", "FACE_SWAP_BUILDER")
                GenerateArtCoroutine(6)
            }
            5 -> {
                AnalyticsManager.trackScreen("IMAGE_2_IMAGE_RESULT", "IMAGE_2_IMAGE_RESULT")
                GenerateArtCoroutine(4)
            }
            6 -> {
                AnalyticsManager.trackScreen("INTRO", "INTRO")
                GenerateArtCoroutine(19)
            }
            7 -> {
                AnalyticsManager.trackScreen("HOME", "HOME")
                GenerateArtCoroutine(0)
            }
            8 -> {
                AnalyticsManager.trackScreen("AI_EDITOR", "AI_EDITOR")
                GenerateArtCoroutine(12)
            }
            9 -> {
                AnalyticsManager.trackScreen("TRENDING", "TRENDING")
                GenerateArtCoroutine(13)
            }
            10 -> {
                AnalyticsManager.trackScreen("GALLERY", "GALLERY")
                GenerateArtCoroutine(11)
            }
            11 -> {
                AnalyticsManager.trackScreen("GENERATING", "GENERATING")
                GenerateArtCoroutine(17)
            }
            12 -> {
                AnalyticsManager.trackScreen("FACE_SWAP", "FACE_SWAP")
                GenerateArtCoroutine(5)
            }
            13 -> {
                AnalyticsManager.trackScreen("COUNTDOWN_OFFER", "COUNTDOWN_OFFER")
                GenerateArtCoroutine(9)
            }
            14 -> {
                AnalyticsManager.trackScreen("THEMES", "THEMES")
                GenerateArtCoroutine(10)
            }
            15 -> {
                AnalyticsManager.trackScreen("SETTING", "SETTING")
                // Kind 15 (SETTING) gives 2 and kind 3 gives 3, so a kind cannot be found from its
                // number by arithmetic.
                GenerateArtCoroutine(2)
            }
            16 -> {
                AnalyticsManager.trackScreen("FACE_SWAP_RESULT", "FACE_SWAP_RESULT")
                GenerateArtCoroutine(7)
            }
            17 -> {
                AnalyticsManager.trackScreen("IMAGE_CROP", "IMAGE_CROP")
                GenerateArtCoroutine(15)
            }
            18 -> {
                AnalyticsManager.trackScreen("LANGUAGES", "LANGUAGES")
                GenerateArtCoroutine(8)
            }
            19 -> {
                AnalyticsManager.trackScreen("IMAGE_TO_IMAGE", "IMAGE_TO_IMAGE")
                GenerateArtCoroutine(14)
            }
            20 -> {
                AnalyticsManager.trackScreen("TXT2IMG_RESULT", "TXT2IMG_RESULT")
                GenerateArtCoroutine(18)
            }
            21 -> {
                AnalyticsManager.trackScreen("MAIN_SUBSCRIPTION", "MAIN_SUBSCRIPTION")
                // Across kinds 1 to 21, the numbers 0 to 20 each occur exactly once, so no two
                // screens share a number.
                GenerateArtCoroutine(20)
            }
            // Kinds 23 and 24 behave identically.
            23 -> InitResult(AppUtils.checkSpan(PageFlow.lineSpan))
            // PageFlow.lineSpan is read on every call, so each InitResult reflects its value at
            // that moment.
            24 -> InitResult(AppUtils.checkSpan(PageFlow.lineSpan))
            else -> {
                val receiver = p1 as SemanticsScope
                // The stored value is Unit, so the key's presence is what marks the node.
                receiver.set(SemanticsKeys.flagKey, Unit)
                // Returning Unit keeps this branch's result within the Any? that the other
                // branches return.
                Unit
            }
        }
    }
}
