/*
 * Draws the builder's top bar by layering the shared app bar with, for free users only, a crown
 * button aligned to its end. Back pops the nav stack, and the crown navigates to the subscription
 * route with JSON-encoded arguments.
 */
package co.garrebex.base.ui.features.face_swap.builder

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import components.AppTopBar
import app.art.ui.AssetImage
import core.appJson
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment

/**
 * The builder's top bar: back, the screen title and, for a free user, the crown that opens the
 * paywall.
 */
@Composable
fun BuilderTopBar(navController: NavController, isPremium: Boolean) {
    // The box lets the crown overlay the app bar's right end without the bar itself needing an
    // action slot.
    Box(Modifier.fillMaxWidth()) {
        AppTopBar(onBack = { navController.popBackStack() }, title = stringResource(R.string.face_swap_title))
        // Premium users get no crown, so the bar shows only back and the title.
        if (!isPremium) {
            // The arguments are serialized with the shared appJson and then Uri-encoded, so the
            // JSON's quotes and braces survive inside the route's query parameter.
            IconButton(
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
                onClick = {
                    val args = SubscriptionArgs("FACE_SWAP_BUILDER", "PREMIUM_BADGE")
                    navController.navigate(
                        "subscription_screen?parametersArg=" + Uri.encode(appJson.encodeToString(SubscriptionArgs.serializer(), args))
                    )
                },
            ) {
                AssetImage("images/ic_king.png", Modifier.size(24.dp))
            }
        }
    }
}
