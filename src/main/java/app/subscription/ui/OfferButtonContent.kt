package app.subscription.ui

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.offer.OfferButtonText
import kotlin.time.Duration

/**
 * The text of the countdown offer's buy button ([OfferButtonText]), as a compiled composable
 * lambda (the button's row scope, the composer, the changed flags). [kind] 3 is the offer page's;
 * [timer] is the time left, which the text does not show.
 */
class OfferButtonContent(
    private val kind: Int,
    private val plan: SubscriptionPackage,
    private val timer: State<Duration>,
) : (Any?, Composer, Int) -> Any? {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        composer.call(changed) { OfferButtonText(plan) }
        return Unit
    }
}
