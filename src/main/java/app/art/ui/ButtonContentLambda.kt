package app.art.ui

import O0.call
import androidx.compose.runtime.Composer
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.offer.OfferButtonText

/**
 * A button's text as a compiled composable lambda (the button's row scope, the composer, the
 * changed flags). [kind] 8 is the countdown offer dialog's: [OfferButtonText] for [plan].
 */
class ButtonContentLambda(
    private val plan: SubscriptionPackage?,
    private val kind: Int,
) : (Any?, Composer, Int) -> Any? {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        composer.call(changed) { OfferButtonText(plan) }
        return Unit
    }
}
