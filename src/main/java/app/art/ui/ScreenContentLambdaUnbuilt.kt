/*
 * Composes the image-to-image screen on request: branch 2 casts the five captured values to its
 * navigation, argument and view-model inputs and calls Image2ImageScreen with p1 as the composer.
 * Any other branch composes nothing and simply returns Unit.
 */
package app.art.ui

import androidx.navigation.NavHostController
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.img_to_img.Image2ImageComposables
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImageToImageNavArg
import co.garrebex.base.ui.global.AppPremiumViewModel

/**
 * ScreenContentLambda's branch 2 (image to image's restart lambda), moved as it was: it calls an
 * `Image2ImageScreen` that takes a nav argument, where the built screen takes screen actions.
 * Out of the build (README).
 */
class ScreenContentLambdaUnbuilt private constructor(
 val branch: Int,
 val
scope: Any?,
 val
callback: Any?,
 val
first: Any?,
 val
second: Any?,
 val
resultRef: Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (branch) {
            2 -> {
                val navController = scope as NavHostController
                val navArg = callback as ImageToImageNavArg
                val viewModel =
                    first as Image2ImageViewModel
                val appPremiumViewModel = second as AppPremiumViewModel
                val discoveryViewModel =
                    resultRef as DiscoveryViewModel
                val composer = p1 as O0.o_2
                (p2 as Int)
                Image2ImageComposables.Image2ImageScreen(
                    navController,
                    navArg,
                    viewModel,
                    appPremiumViewModel,
                    discoveryViewModel,
                    composer,
                    O0.b_2.z(1)
                )
                return Unit
            }
        }
        return Unit
    }

    /**
     * The changed Int is discarded and branch moves to the front; the view models are typed only
     * as ViewModel here and narrowed by the casts in invoke.
     */
    constructor(
        scope: NavHostController,
        callback: Any?,
        first: androidx.lifecycle.ViewModel,
        second: androidx.lifecycle.ViewModel,
        resultRef: Any?,
        changed: Int,
        branch: Int
    ) : this(branch, scope, callback, first, second, resultRef)
}
