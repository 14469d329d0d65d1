package I5

import O0.call
import androidx.compose.runtime.Composer
import dialogs.AdLimitDialog

/** App dialogs under their shrunk name, in the form the decompiled screens call them. */
object h_2 {
    /**
     * [AdLimitDialog]. The first three parameters (modifier, title, message) are left at their
     * defaults by every caller.
     */
    @JvmStatic
    fun b(
        modifier: Any?,
        title: Any?,
        message: Any?,
        onDismiss: Function0<Any?>,
        onBuyPremium: Function0<Any?>,
        onContinue: Function0<Any?>,
        composer: Composer,
        changed: Int
    ) {
        composer.call {
            AdLimitDialog(
                onDismiss = { onDismiss() },
                onBuyPremium = { onBuyPremium() },
                onContinueGenerate = { onContinue() }
            )
        }
    }
}
