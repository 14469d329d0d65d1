package com.facebook.appevents

import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.HorizontalPager
import O0.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Shrunk holder of app composables; [a] is the banner-ad slot, called with the caller's composer. */
object o_2 {
    /** The banner-ad slot ([com.facebook.appevents.a]); [composer] and [changed] are the caller's. */
    @JvmStatic
    fun a(modifier: Modifier?, isPremium: Boolean, composer: Composer, changed: Int) {
        composer.call(changed) { a(modifier, isPremium) }
    }

    /**
     * Calls the compiled page body with this composition's composer. A composable lambda object is
     * called through its own interface: Kotlin's function-type casts check the arity, which such an
     * object (a function of every arity) does not report.
     */
    @Composable
    private fun PageContent(page: Any, scope: PagerScope, index: Int) {
        val composer = androidx.compose.runtime.currentComposer
        if (page is ComposableLambda) {
            page.invoke(scope, index, composer, 0)
        } else {
            @Suppress("UNCHECKED_CAST")
            (page as Function4<PagerScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, 0)
        }
    }

    /**
     * A horizontal pager over [state], [pageSpacing] dp between pages, drawing each page with
     * [pageContent] (a composable `(PagerScope, page) -> Unit` as compiled). The arguments left null
     * by the callers take the pager's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        pageSpacing: Float,
        beyondViewportPageCount: Int,
        changed: Int,
        defaults: Int,
        composer: Composer,
        pageContent: Any,
        contentPadding: Any?,
        modifier: Modifier?,
        pageSize: Any?,
        flingBehavior: Any?,
        key: Any?,
        pageNestedScrollConnection: Any?,
        snapPosition: Any?,
        verticalAlignment: Any?,
        state: PagerState,
        reverseLayout: Boolean,
    ) {
        composer.call(changed) {
            HorizontalPager(
                state = state,
                modifier = modifier ?: Modifier,
                beyondViewportPageCount = beyondViewportPageCount,
                pageSpacing = pageSpacing.dp,
                reverseLayout = reverseLayout,
            ) { index -> PageContent(pageContent, this, index) }
        }
    }

    /** `viewModel(modelClass, owner, key, factory, extras)`. */
    @JvmStatic
    fun <VM : ViewModel> C(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer
    ): VM = composer.call { viewModel(modelClass, owner, key, factory, extras) }
}
