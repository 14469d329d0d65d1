/*
 * Fills a lazy list with three items when invoked with a LazyListScope: the generate content, the
 * home content and a fixed settings entry. The public constructor always sets variant 2 and
 * spreads its arguments over the private constructor's untyped slots, and invoke casts each slot
 * back. The when has only an else branch, so every variant takes that path.
 */
package app.art.callbacks

import androidx.navigation.NavHostController
import androidx.compose.foundation.shape.RoundedCornerShape
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import co.garrebex.base.ui.features.art_generate.ArtGenerateContentLambda
import co.garrebex.base.ui.features.home.HomeContent
import co.garrebex.base.ui.features.setting.SettingsScreenKt
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import theme.ThemeMode

/**
 * Kind 2 of [StyleScreenLambda] (the settings list: generate content, home content, the settings
 * entry), moved as it is: `SettingsScreenKt.settingsLambda8` exists nowhere. Same constructor and
 * `when`.
 */
class StyleScreenLambdaUnbuilt private constructor(
    private val variant: Int,
    private val scope: Any?,
    private val enabled: Boolean,
    private val viewModel: Any?,
    private val model: Any?,
    private val state: Any?,
    private val navigator: NavHostController,
    private val label: Any?,
) : Function1<Any?, Unit> {

    /**
     * p1 must be a LazyListScope, or the cast below throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            else -> {
                val injected = scope as RoundedCornerShape
                val isFeedback = viewModel as ThemeMode
                val invoke = model as SubscriptionViewModel
                val onNavHostReady = state as Context
                val onShowSubscription = label as String
                val navigate = p1 as LazyListScope
                // Items are added in this order, which fixes their order in the list: generate
                // content, then home content, then the settings entry.
                navigate.item(
                    content = W0.d_2(
                        2071347495,
                        ArtGenerateContentLambda(
                            injected,
                            navigator,
                            isFeedback,
                            invoke,
                            onNavHostReady,
                            onShowSubscription
                        ),
                        true
                    ),
                )
                // Home content gets the same shape, context and navigator as the generate content,
                // plus the enabled flag, which holds the constructor's isFeedback.
                navigate.item(
                    content = W0.d_2(
                        -48763760,
                        HomeContent(injected, onNavHostReady, enabled, navigator),
                        true
                    ),
                )
                navigate.item(content = SettingsScreenKt.settingsLambda8)
            }
        }
    }

    /**
     * Arguments land in differently named slots: invoke goes into viewModel, viewModel into model,
     * onNavHostReady into state and onShowSubscription into label. invoke reads them back from
     * those slots, so moving an argument here throws ClassCastException there.
     */
    constructor(
        scope: RoundedCornerShape,
        navigator: NavHostController,
        invoke: ThemeMode,
        viewModel: SubscriptionViewModel,
        onNavHostReady: Context,
        onShowSubscription: String,
        isFeedback: Boolean,
    ) :
            this(2, scope, isFeedback, invoke, viewModel, onNavHostReady, navigator, onShowSubscription)
}
