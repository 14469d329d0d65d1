/*
 * Builds a reusable click callback whose two constructors store differently typed objects in
 * target and owner, which invoke casts back according to kind. The intro kinds either raise a
 * rating flag or open the store listing, then hand off to navigateToNextScreen with the view model
 * and premium status. The template kind logs a click event, then routes to the subscription
 * paywall or to the screen matching the template's art type. Each route carries its nav argument
 * as JSON from NavJson, URI-encoded into the parametersArg query parameter.
 */
package co.garrebex.base.ui.features.intro

import A.d_2
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderNavArg
import co.garrebex.base.ui.features.subscription.SubscriptionNavArg
import co.garrebex.base.ui.features.txt_to_img.TextToImageNavArg
import config.RemoteConfig
import events.AnalyticsEvent
import gallery.GalleryNavArg
import navigation.NavJson
import timber.log.Timber

/**
 * Click action shared by several screens; [kind] selects it:
 * 0 shows the rating prompt or moves on, 1 opens the store page and moves on,
 * any other value opens the screen for a prompt template.
 */
class GenerateArtCoroutine : () -> Unit {
    /**
     * The template constructor fixes it at 2; the other takes it from the caller.
     */
    val kind: Int
    /**
     * MutableState<Boolean> for kind 0, Context for kind 1, PromptTemplate otherwise; a mismatch
     * fails the cast in invoke.
     */
    val target: Any
    val hasPremium: Boolean
    /**
     * IntroViewModel for kinds 0 and 1, or the template's nullable ArtStyle for the template kind.
     */
    val owner: Any?
    val navigator: NavHostController

    constructor(template: PromptTemplate, hasPremium: Boolean, style: ArtStyle?, nav: NavHostController) {
        kind = 2
        target = template
        this.hasPremium = hasPremium
        owner = style
        navigator = nav
    }

    /**
     * Intro callback: the caller must pair kind with a matching target, since invoke casts it
     * without checking.
     */
    constructor(
        target: Any,
        introViewModel: IntroViewModel,
        nav: NavHostController,
        hasPremiums: Boolean,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        owner = introViewModel
        navigator = nav
        hasPremium = hasPremiums
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val onShowRatingIntro = target as MutableState<Boolean>
                val introViewModel = owner as IntroViewModel
                // The remote flag decides between showing the rating prompt and moving straight
                // on.
                if (RemoteConfig.getInstance().getBoolean("rating_intro")) {
                    onShowRatingIntro.value = true
                } else {
                    navigateToNextScreen(introViewModel, navigator, hasPremium)
                }
            }
            1 -> {
                val context = target as Context
                val introViewModel = owner as IntroViewModel
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                    )
                    // Needed because startActivity may be called with a non-activity Context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent, null)
                } catch (e: Exception) {
                    // Failure to open the store, such as no app handling the link, is only logged;
                    // navigation below still runs.
                    e.printStackTrace()
                }
                navigateToNextScreen(introViewModel, navigator, hasPremium)
            }
            else -> {
                val template = target as PromptTemplate
                val style = owner as ArtStyle?
                val templateId = template.id
                // The event is sent on every template click, before the premium check, so
                // paywalled clicks are counted too.
                val params = linkedMapOf(
                    "template_id" to templateId
                )
                AnalyticsTracker.trackEvent(AnalyticsEvent("click_use_prompt", params))
                // Only a premium style blocks a non-premium user; with a null style the template
                // opens directly.
                if (!hasPremium && style != null && style.isPremium) {
                    val param = SubscriptionNavArg(
                        screenPrevious = "TEMPLATE_CONTENT",
                        paywallSource = "REGENERATE",
                    )
                    // The JSON is URI-encoded so quotes and braces survive as one query value.
                    val routePaywall = "subscription_screen?parametersArg=${
                        Uri.encode(NavJson.json.encodeToString(SubscriptionNavArg.serializer(), param))
                    }"
                    Timber.tag("DataPassNavigation")
                    d_2.d()
                    navigator.navigate(routePaywall, null)
                } else {
                    // A null art type falls into the text-to-image branch; a value matching none
                    // of the three navigates nowhere.
                    when (template.artType) {
                        ArtType.IMG_IMG.type -> {
                            val param = GalleryNavArg(
                                promptTemplate = template
                            )
                            val encodedParam = NavJson.json.encodeToString(GalleryNavArg.serializer(), param)
                            val route =
                                "gallery_screen?parametersArg=${Uri.encode(encodedParam)}"
                            Timber.tag("DataPassNavigation")
                            d_2.d()
                            navigator.navigate(route, null)
                        }
                        ArtType.FACE_SWAP.type -> {
                            val param = GalbeRioBuilderNavArg(
                                promptTemplate = template
                            )
                            val encodedParam = NavJson.json.encodeToString(GalbeRioBuilderNavArg.serializer(), param)
                            val route =
                                "face_swap_builder_screen?parametersArg=${Uri.encode(encodedParam)}"
                            Timber.tag("DataPassNavigation")
                            d_2.d()
                            navigator.navigate(route, null)
                        }
                        ArtType.TXT_IMG.type, null -> {
                            val param = TextToImageNavArg(
                                promptTemplate = template
                            )
                            val encodedParam = NavJson.json.encodeToString(TextToImageNavArg.serializer(), param)
                            val route =
                                "text_to_image_screen?parametersArg=${Uri.encode(encodedParam)}"
                            Timber.tag("DataPassNavigation")
                            d_2.d()
                            navigator.navigate(route, null)
                        }
                    }
                }
            }
        }
    }

}
