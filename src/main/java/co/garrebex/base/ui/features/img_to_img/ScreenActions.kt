package co.garrebex.base.ui.features.img_to_img

import app.startup.StorekitState

/** The image-to-image screen's navigation argument under the name the screen takes it by. */
typealias ScreenActions = ImageToImageNavArg

/** The first-load event for the picture (and the style and prompt) the screen was opened with. */
fun ImageToImageNavArg.toFirstLoad(): FirstLoad =
    FirstLoad(ratio, image, prompt ?: "", style, inputImageWidth, inputImageHeight)

/**
 * Whether the user's premium comes from an introductory (trial) package: a purchase of one of
 * the intro subscription products.
 */
val StorekitState.isTrial: Boolean
    get() = isPremium && purchased?.purchases.orEmpty().any { purchase ->
        purchase.products.any { id -> introSubscriptionPackages.any { it.storePackage.productId == id } }
    }
