/*
 * Turns a variant number into one of several callbacks that share a RouteController: variant 0
 * fills a RouteGraphBuilder with the app's screen routes, and the other variants react to a chosen
 * item by tracking it and navigating. For each screen that carries data, variant 0 takes an
 * ArgSpecBuilder from k_2(12).b and gives it a SerializableNavType around that screen's
 * serializer. It then passes a one-argument list, the route and a KeyedComposable wrapping a
 * ScreenContent to GraphBuilders.addScreen. The navigating variants encode an argument object with
 * StartupFlows.flow, pass it through Uri.encode and append it to a route as parametersArg. The
 * SerializableNavType registered in variant 0 is the type that decodes such text.
 */
package app.navigation

import analytics.AnalyticsManager
import analytics.events.AnalyticsEvent
import android.net.Uri
import app.collections.Lists
import app.compose.KeyedComposable
import app.detail.DetailNavArg
import app.features.FeatureItem
import app.generate.GenerateNavArg
import app.graph.GraphBuilders
import app.logging.DebugLog
import app.premium.screen.GalleryArg
import app.result.arg.ResultViewArg
import app.routing.ArgSpec
import app.routing.ArgType
import app.routing.NamedArg
import app.routing.RouteController
import app.routing.RouteGraphBuilder
import app.routing.args.ArgSpecBuilder
import app.startup.StartupFlows
import app.text.MessageFormatter
import app.trace.TraceLog
import app.ui.screens.CropArgument
import app.tracking.FeatureTracker
import app.tracking.model.TrackedFeature
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.home.HomeNavigation
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.img_to_img.ImageToImageNavArg
import co.garrebex.base.ui.features.language.LanguageNavArg
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import co.garrebex.base.ui.features.trending.TrendingScreenArg
import co.garrebex.base.ui.features.txt_to_img.TxtToImgNavArg
import com.facebook.appevents.k_2
import com.google.android.gms.internal.measurement.J1_2

// One class for several navigation callbacks; variant 0 builds the navigation graph.
class NavHostContent(
    navController: RouteController,
    variant: Int
) : (Any?) -> Any {

    /**
     * Picks the branch of invoke; it is fixed at construction, so each instance serves a single
     * role for its whole lifetime.
     */
    val variant: Int = variant
    /**
     * Handed to every ScreenContent built in variant 0 and used by the navigate calls in the other
     * variants, so the registered screens and the callbacks work against the same controller.
     */
    val navController: RouteController = navController

    /**
     * The type of o1 depends on variant. Variant 0 takes a RouteGraphBuilder, 1 a nullable
     * GalbeRioStyle, 2 a non-null GalbeRioStyle, and 3 to 5 a FeatureItem. Any other variant takes
     * an ArtType. A mismatched argument throws ClassCastException, and every branch returns Unit.
     */
    override fun invoke(o1: Any?): Any {
        // The fields are read into locals once, and every branch returns this same Unit value to
        // satisfy the Any return type of the function interface.
        val variant = this.variant
        val unit = Unit
        val navController = this.navController
        when (variant) {
            0 -> {
                // The cast comes first, so if it fails nothing at all has been added to the
                // builder.
                val builder = o1 as RouteGraphBuilder
                // The routes for screens with data come from J1_2.l applied to an AppScreen entry,
                // while the argument-free screens further down use literal route strings instead.
                val homeRoute = J1_2.l(AppScreen.HOME)
                val homeSerializer = HomeNavArg.serializer()
                // Each screen with data follows the same steps: take an ArgSpecBuilder from
                // k_2(12).b, mark it nullable, install a SerializableNavType for that screen's
                // serializer, then read both values back into an ArgSpec.
                val homeArgBuilder = k_2(12).b as ArgSpecBuilder
                homeArgBuilder.nullable = true
                homeArgBuilder.type = SerializableNavType(homeSerializer)
                val homeNavType = homeArgBuilder.type as SerializableNavType<*>?
                val stringType = ArgType.StringType
                // The StringType fallback applies only if the builder hands back null for type; a
                // SerializableNavType was just assigned, so that is what normally lands in the
                // spec. The later blocks up to trending reuse this stringType.
                val homeType = homeNavType ?: stringType
                val homeNullable = homeArgBuilder.nullable
                val homeSpec = ArgSpec(homeType, homeNullable)
                // Each routed screen gets a list with exactly one NamedArg, built here from the
                // spec alone.
                val homeArgs = Lists.of(NamedArg(homeSpec))
                // The second value picks the ScreenContent for this route. The numbers used in
                // this method run from 0 to 24, each once across the 25 registrations, and they
                // are not in registration order: home is 15 and paywall is 0.
                val homeContent = ScreenContent(navController, 15)
                // In this method, calls with an argument list pass 252 as the last value and calls
                // with a null list pass 254; each KeyedComposable gets its own integer key and
                // true.
                GraphBuilders.addScreen(builder, homeRoute, homeArgs, KeyedComposable(-889010115, homeContent, true), 252)

                val txtToImgRoute = J1_2.l(AppScreen.TEXT_TO_IMAGE)
                val txtToImgSerializer = TxtToImgNavArg.serializer()
                val txtToImgArgBuilder = k_2(12).b as ArgSpecBuilder
                txtToImgArgBuilder.nullable = true
                txtToImgArgBuilder.type = SerializableNavType(txtToImgSerializer)
                val txtToImgNavType = txtToImgArgBuilder.type as SerializableNavType<*>?
                val txtToImgType = txtToImgNavType ?: stringType
                val txtToImgNullable = txtToImgArgBuilder.nullable
                val txtToImgSpec = ArgSpec(txtToImgType, txtToImgNullable)
                val txtToImgArgs = Lists.of(NamedArg(txtToImgSpec))
                // The TXT_IMG case in the else branch reaches this screen through the literal
                // route text_to_image_screen with no parametersArg; the argument registered here
                // is marked nullable.
                val txtToImgContent = ScreenContent(navController, 3)
                GraphBuilders.addScreen(builder, txtToImgRoute, txtToImgArgs, KeyedComposable(-1514736730, txtToImgContent, true), 252)

                val detailRoute = J1_2.l(AppScreen.DETAIL)
                val detailSerializer = DetailNavArg.serializer()
                val detailArgBuilder = k_2(12).b as ArgSpecBuilder
                detailArgBuilder.nullable = true
                detailArgBuilder.type = SerializableNavType(detailSerializer)
                val detailNavType = detailArgBuilder.type as SerializableNavType<*>?
                val detailType = detailNavType ?: stringType
                val detailNullable = detailArgBuilder.nullable
                val detailSpec = ArgSpec(detailType, detailNullable)
                val detailArgs = Lists.of(NamedArg(detailSpec))
                val detailContent = ScreenContent(navController, 7)
                GraphBuilders.addScreen(builder, detailRoute, detailArgs, KeyedComposable(2118641093, detailContent, true), 252)

                val imgToImgRoute = J1_2.l(AppScreen.IMAGE_TO_IMAGE)
                val imgToImgSerializer = ImageToImageNavArg.serializer()
                val imgToImgArgBuilder = k_2(12).b as ArgSpecBuilder
                imgToImgArgBuilder.nullable = true
                imgToImgArgBuilder.type = SerializableNavType(imgToImgSerializer)
                val imgToImgNavType = imgToImgArgBuilder.type as SerializableNavType<*>?
                val imgToImgType = imgToImgNavType ?: stringType
                val imgToImgNullable = imgToImgArgBuilder.nullable
                val imgToImgSpec = ArgSpec(imgToImgType, imgToImgNullable)
                val imgToImgArgs = Lists.of(NamedArg(imgToImgSpec))
                val imgToImgContent = ScreenContent(navController, 8)
                GraphBuilders.addScreen(builder, imgToImgRoute, imgToImgArgs, KeyedComposable(1457051620, imgToImgContent, true), 252)

                val generateRoute = J1_2.l(AppScreen.GENERATE)
                val generateSerializer = GenerateNavArg.serializer()
                val generateArgBuilder = k_2(12).b as ArgSpecBuilder
                generateArgBuilder.nullable = true
                generateArgBuilder.type = SerializableNavType(generateSerializer)
                val generateNavType = generateArgBuilder.type as SerializableNavType<*>?
                val generateType = generateNavType ?: stringType
                val generateNullable = generateArgBuilder.nullable
                val generateSpec = ArgSpec(generateType, generateNullable)
                val generateArgs = Lists.of(NamedArg(generateSpec))
                val generateContent = ScreenContent(navController, 9)
                GraphBuilders.addScreen(builder, generateRoute, generateArgs, KeyedComposable(795462147, generateContent, true), 252)

                // This screen carries PromptTemplate itself rather than a separate NavArg type, so
                // the fields of that data class decide what the route text must hold.
                val templateRoute = J1_2.l(AppScreen.ART_TEMPLATE)
                val templateSerializer = PromptTemplate.serializer()
                val templateArgBuilder = k_2(12).b as ArgSpecBuilder
                templateArgBuilder.nullable = true
                templateArgBuilder.type = SerializableNavType(templateSerializer)
                val templateNavType = templateArgBuilder.type as SerializableNavType<*>?
                val templateType = templateNavType ?: stringType
                val templateNullable = templateArgBuilder.nullable
                val templateSpec = ArgSpec(templateType, templateNullable)
                val templateArgs = Lists.of(NamedArg(templateSpec))
                val templateContent = ScreenContent(navController, 10)
                GraphBuilders.addScreen(builder, templateRoute, templateArgs, KeyedComposable(133872674, templateContent, true), 252)

                // ART_PROMPT does the same with ArtPromptDTO, so reshaping that data class changes
                // what this screen can decode from earlier route text.
                val artPromptRoute = J1_2.l(AppScreen.ART_PROMPT)
                val artPromptSerializer = ArtPromptDTO.serializer()
                val artPromptArgBuilder = k_2(12).b as ArgSpecBuilder
                artPromptArgBuilder.nullable = true
                artPromptArgBuilder.type = SerializableNavType(artPromptSerializer)
                val artPromptNavType = artPromptArgBuilder.type as SerializableNavType<*>?
                val artPromptType = artPromptNavType ?: stringType
                val artPromptNullable = artPromptArgBuilder.nullable
                val artPromptSpec = ArgSpec(artPromptType, artPromptNullable)
                val artPromptArgs = Lists.of(NamedArg(artPromptSpec))
                val artPromptContent = ScreenContent(navController, 11)
                GraphBuilders.addScreen(builder, artPromptRoute, artPromptArgs, KeyedComposable(-527716799, artPromptContent, true), 252)

                val artResultRoute = J1_2.l(AppScreen.ART_RESULT)
                // One ResultViewArg companion serves three routes: ART_RESULT, RESULT_PREVIEW and
                // FACE_SWAP_RESULT all decode the same argument type, so a change to ResultViewArg
                // affects all three screens.
                val resultCompanion = ResultViewArg.Companion
                val artResultSerializer = resultCompanion.serializer()
                val artResultArgBuilder = k_2(12).b as ArgSpecBuilder
                artResultArgBuilder.nullable = true
                artResultArgBuilder.type = SerializableNavType(artResultSerializer)
                val artResultNavType = artResultArgBuilder.type as SerializableNavType<*>?
                val artResultType = artResultNavType ?: stringType
                val artResultNullable = artResultArgBuilder.nullable
                val artResultSpec = ArgSpec(artResultType, artResultNullable)
                val artResultArgs = Lists.of(NamedArg(artResultSpec))
                val artResultContent = ScreenContent(navController, 12)
                GraphBuilders.addScreen(builder, artResultRoute, artResultArgs, KeyedComposable(-1189306272, artResultContent, true), 252)

                val introContent = ScreenContent(navController, 13)
                // Screens without data pass null instead of an argument list and register under
                // literal strings; intro, setting, manage subscription, face swap, splash, themes
                // and remove ads all take this form.
                GraphBuilders.addScreen(builder, "intro_screen", null, KeyedComposable(-1850895745, introContent, true), 254)

                val subscriptionRoute = J1_2.l(AppScreen.SUBSCRIPTION)
                // The subscription companion is kept in a local because PAYWALL, registered later,
                // reuses its serializer, so both of those screens take a SubscriptionArg.
                val subscriptionCompanion = SubscriptionArg.Companion
                val subscriptionSerializer = subscriptionCompanion.serializer()
                val subscriptionArgBuilder = k_2(12).b as ArgSpecBuilder
                subscriptionArgBuilder.nullable = true
                subscriptionArgBuilder.type = SerializableNavType(subscriptionSerializer)
                val subscriptionNavType = subscriptionArgBuilder.type as SerializableNavType<*>?
                val subscriptionType = subscriptionNavType ?: stringType
                val subscriptionNullable = subscriptionArgBuilder.nullable
                val subscriptionSpec = ArgSpec(subscriptionType, subscriptionNullable)
                val subscriptionArgs = Lists.of(NamedArg(subscriptionSpec))
                val subscriptionContent = ScreenContent(navController, 14)
                GraphBuilders.addScreen(builder, subscriptionRoute, subscriptionArgs, KeyedComposable(1782482078, subscriptionContent, true), 252)

                val settingContent = ScreenContent(navController, 16)
                GraphBuilders.addScreen(builder, "setting_screen", null, KeyedComposable(-1394017742, settingContent, true), 254)

                val manageSubscriptionContent = ScreenContent(navController, 17)
                GraphBuilders.addScreen(builder, "manage_subscription_screen", null, KeyedComposable(-2055607215, manageSubscriptionContent, true), 254)

                val resultPreviewRoute = J1_2.l(AppScreen.RESULT_PREVIEW)
                val resultPreviewSerializer = resultCompanion.serializer()
                val resultPreviewArgBuilder = k_2(12).b as ArgSpecBuilder
                resultPreviewArgBuilder.nullable = true
                resultPreviewArgBuilder.type = SerializableNavType(resultPreviewSerializer)
                val resultPreviewNavType = resultPreviewArgBuilder.type as SerializableNavType<*>?
                val resultPreviewType = resultPreviewNavType ?: stringType
                val resultPreviewNullable = resultPreviewArgBuilder.nullable
                val resultPreviewSpec = ArgSpec(resultPreviewType, resultPreviewNullable)
                val resultPreviewArgs = Lists.of(NamedArg(resultPreviewSpec))
                val resultPreviewContent = ScreenContent(navController, 18)
                GraphBuilders.addScreen(builder, resultPreviewRoute, resultPreviewArgs, KeyedComposable(1577770608, resultPreviewContent, true), 252)

                val galbeRioContent = ScreenContent(navController, 19)
                // face_swap_screen is also the literal target of the FACE_SWAP case in the else
                // branch, so changing this string means changing that navigate call as well.
                GraphBuilders.addScreen(builder, "face_swap_screen", null, KeyedComposable(916181135, galbeRioContent, true), 254)

                val galbeRioBuilderRoute = J1_2.l(AppScreen.FACE_SWAP_BUILDER)
                // Variants 1 and 2 encode parametersArg with this same GalbeRioBuilderArg
                // serializer. Both sides must change together, or the stored text no longer
                // matches what this screen decodes.
                val galbeRioBuilderSerializer = GalbeRioBuilderArg.serializer()
                val galbeRioBuilderArgBuilder = k_2(12).b as ArgSpecBuilder
                galbeRioBuilderArgBuilder.nullable = true
                galbeRioBuilderArgBuilder.type = SerializableNavType(galbeRioBuilderSerializer)
                val galbeRioBuilderNavType = galbeRioBuilderArgBuilder.type as SerializableNavType<*>?
                val galbeRioBuilderType = galbeRioBuilderNavType ?: stringType
                val galbeRioBuilderNullable = galbeRioBuilderArgBuilder.nullable
                val galbeRioBuilderSpec = ArgSpec(galbeRioBuilderType, galbeRioBuilderNullable)
                val galbeRioBuilderArgs = Lists.of(NamedArg(galbeRioBuilderSpec))
                val galbeRioBuilderContent = ScreenContent(navController, 20)
                // Variants 1 and 2 reach this screen through the literal prefix
                // face_swap_builder_screen?parametersArg= rather than through J1_2.l, so a change
                // to one route form is not picked up by the other.
                GraphBuilders.addScreen(builder, galbeRioBuilderRoute, galbeRioBuilderArgs, KeyedComposable(254591662, galbeRioBuilderContent, true), 252)

                val galbeRioResultRoute = J1_2.l(AppScreen.FACE_SWAP_RESULT)
                val galbeRioResultSerializer = resultCompanion.serializer()
                val galbeRioResultArgBuilder = k_2(12).b as ArgSpecBuilder
                galbeRioResultArgBuilder.nullable = true
                galbeRioResultArgBuilder.type = SerializableNavType(galbeRioResultSerializer)
                val galbeRioResultNavType = galbeRioResultArgBuilder.type as SerializableNavType<*>?
                val galbeRioResultType = galbeRioResultNavType ?: stringType
                val galbeRioResultNullable = galbeRioResultArgBuilder.nullable
                val galbeRioResultSpec = ArgSpec(galbeRioResultType, galbeRioResultNullable)
                val galbeRioResultArgs = Lists.of(NamedArg(galbeRioResultSpec))
                val galbeRioResultContent = ScreenContent(navController, 21)
                GraphBuilders.addScreen(builder, galbeRioResultRoute, galbeRioResultArgs, KeyedComposable(-406997811, galbeRioResultContent, true), 252)

                val languageRoute = J1_2.l(AppScreen.LANGUAGE)
                val languageSerializer = LanguageNavArg.serializer()
                val languageArgBuilder = k_2(12).b as ArgSpecBuilder
                languageArgBuilder.nullable = true
                languageArgBuilder.type = SerializableNavType(languageSerializer)
                val languageNavType = languageArgBuilder.type as SerializableNavType<*>?
                val languageType = languageNavType ?: stringType
                val languageNullable = languageArgBuilder.nullable
                val languageSpec = ArgSpec(languageType, languageNullable)
                val languageArgs = Lists.of(NamedArg(languageSpec))
                val languageContent = ScreenContent(navController, 22)
                GraphBuilders.addScreen(builder, languageRoute, languageArgs, KeyedComposable(-1068587284, languageContent, true), 252)

                val paywallRoute = J1_2.l(AppScreen.PAYWALL)
                val paywallSerializer = subscriptionCompanion.serializer()
                val paywallArgBuilder = k_2(12).b as ArgSpecBuilder
                paywallArgBuilder.nullable = true
                paywallArgBuilder.type = SerializableNavType(paywallSerializer)
                val paywallNavType = paywallArgBuilder.type as SerializableNavType<*>?
                val paywallType = paywallNavType ?: stringType
                val paywallNullable = paywallArgBuilder.nullable
                val paywallSpec = ArgSpec(paywallType, paywallNullable)
                val paywallArgs = Lists.of(NamedArg(paywallSpec))
                val paywallContent = ScreenContent(navController, 0)
                GraphBuilders.addScreen(builder, paywallRoute, paywallArgs, KeyedComposable(-1730176757, paywallContent, true), 252)

                val splashContent = ScreenContent(navController, 1)
                GraphBuilders.addScreen(builder, "splash_screen", null, KeyedComposable(1903201066, splashContent, true), 254)

                val themesContent = ScreenContent(navController, 2)
                GraphBuilders.addScreen(builder, "themes_screen", null, KeyedComposable(1241611593, themesContent, true), 254)

                val removeAdsContent = ScreenContent(navController, 4)
                GraphBuilders.addScreen(builder, "remove_ads_screen", null, KeyedComposable(-428454925, removeAdsContent, true), 254)

                // The AI_EDITOR case in the else branch encodes its route text with
                // AIEditorArg.serializer(), the same serializer registered here.
                val aiEditorRoute = J1_2.l(AppScreen.AI_EDITOR)
                val aiEditorSerializer = AIEditorArg.serializer()
                val aiEditorArgBuilder = k_2(12).b as ArgSpecBuilder
                aiEditorArgBuilder.nullable = true
                aiEditorArgBuilder.type = SerializableNavType(aiEditorSerializer)
                val aiEditorNavType = aiEditorArgBuilder.type as SerializableNavType<*>?
                val aiEditorType = aiEditorNavType ?: stringType
                val aiEditorNullable = aiEditorArgBuilder.nullable
                val aiEditorSpec = ArgSpec(aiEditorType, aiEditorNullable)
                val aiEditorArgs = Lists.of(NamedArg(aiEditorSpec))
                val aiEditorContent = ScreenContent(navController, 5)
                GraphBuilders.addScreen(builder, aiEditorRoute, aiEditorArgs, KeyedComposable(-1090044398, aiEditorContent, true), 252)

                val trendingRoute = J1_2.l(AppScreen.TRENDING)
                val trendingSerializer = TrendingScreenArg.serializer()
                val trendingArgBuilder = k_2(12).b as ArgSpecBuilder
                trendingArgBuilder.nullable = true
                trendingArgBuilder.type = SerializableNavType(trendingSerializer)
                val trendingNavType = trendingArgBuilder.type as SerializableNavType<*>?
                val trendingType = if (trendingNavType != null) trendingNavType else stringType
                val trendingNullable = trendingArgBuilder.nullable
                val trendingSpec = ArgSpec(trendingType, trendingNullable)
                val trendingArgs = Lists.of(NamedArg(trendingSpec))
                val trendingContent = ScreenContent(navController, 6)
                GraphBuilders.addScreen(builder, trendingRoute, trendingArgs, KeyedComposable(-1751633871, trendingContent, true), 252)

                // The gallery and the crop screen are navigated to (home tools, the gallery's pick)
                // with an optional and a required argument, registered like the screens above.
                val galleryArgBuilder = k_2(12).b as ArgSpecBuilder
                galleryArgBuilder.nullable = true
                galleryArgBuilder.type = SerializableNavType(GalleryArg.serializer())
                // Unlike the earlier blocks, the builder's type goes straight into ArgSpec with no
                // StringType fallback and the spec is built inline; both of these builders set
                // nullable to true.
                val galleryArgs = Lists.of(NamedArg(ArgSpec(galleryArgBuilder.type, galleryArgBuilder.nullable)))
                // The IMG_IMG case below navigates to the literal route gallery_screen with no
                // parametersArg; this registration marks its argument nullable.
                GraphBuilders.addScreen(builder, J1_2.l(AppScreen.GALLERY), galleryArgs, KeyedComposable(1105349620, ScreenContent(navController, 23), true), 252)

                val cropArgBuilder = k_2(12).b as ArgSpecBuilder
                cropArgBuilder.nullable = true
                cropArgBuilder.type = SerializableNavType(CropArgument.serializer())
                val cropArgs = Lists.of(NamedArg(ArgSpec(cropArgBuilder.type, cropArgBuilder.nullable)))
                GraphBuilders.addScreen(builder, J1_2.l(AppScreen.IMAGE_CROP), cropArgs, KeyedComposable(-1614707227, ScreenContent(navController, 24), true), 252)
                // This is the only return of variant 0, reached after all 25 addScreen calls.
                return unit
            }
            1 -> {
                // The cast accepts null. The event below is logged before the null check, so it is
                // sent even when nothing is navigated.
                val style = o1 as GalbeRioStyle?
                AnalyticsManager.logEvent(AnalyticsEvent("upload_face_item", null))
                if (style != null) {
                    // This is built from the style alone, while variant 2 passes a second value as
                    // well.
                    val arg = GalbeRioBuilderArg(style)
                    // This is the codec SerializableNavType decodes with. The route value must be
                    // encoded here with the serializer registered for the target screen,
                    // GalbeRioBuilderArg in this case.
                    val json = StartupFlows.flow
                    // Uri.encode percent-escapes characters such as &, = and ? in the encoded
                    // text, so the whole value stays inside the single parametersArg query
                    // parameter instead of splitting the route.
                    val route = MessageFormatter.concat(
                        "face_swap_builder_screen?parametersArg=",
                        Uri.encode(json.encode(GalbeRioBuilderArg.serializer(), arg))
                    )
                    DebugLog.logger.tag("DataPassNavigation")
                    TraceLog.log()
                    // Navigation happens only inside the null check; for a null style this branch
                    // logs the event and returns Unit.
                    navController.navigate(route, null)
                }
                return unit
            }
            2 -> {
                val style = o1 as GalbeRioStyle
                // Unlike variant 1, a null o1 throws here and no analytics event is sent. The
                // second GalbeRioBuilderArg argument is an empty string.
                val arg = GalbeRioBuilderArg(style, "")
                val json = StartupFlows.flow
                val route = MessageFormatter.concat(
                    "face_swap_builder_screen?parametersArg=",
                    Uri.encode(json.encode(GalbeRioBuilderArg.serializer(), arg))
                )
                DebugLog.logger.tag("DataPassNavigation")
                TraceLog.log()
                navController.navigate(route, null)
                return unit
            }
            // Variants 3, 4 and 5 run identical code: the FeatureItem and the shared controller go
            // to HomeNavigation.openFeature.
            3 -> {
                val item = o1 as FeatureItem
                HomeNavigation.openFeature(navController, item)
                return unit
            }
            4 -> {
                val item = o1 as FeatureItem
                HomeNavigation.openFeature(navController, item)
                return unit
            }
            5 -> {
                val item = o1 as FeatureItem
                HomeNavigation.openFeature(navController, item)
                return unit
            }
            else -> {
                // Any variant outside 0 to 5, negative numbers included, lands here and must
                // receive an ArtType.
                val type = o1 as ArtType
                // Each case first records the choice through FeatureTracker or AnalyticsManager
                // and then navigates; three cases use literal routes with no argument text, and
                // only AI_EDITOR encodes one.
                when (type) {
                    ArtType.TXT_IMG -> {
                        FeatureTracker.trackFeature(TrackedFeature.AI_PROMPT)
                        navController.navigate("text_to_image_screen", null)
                    }
                    ArtType.IMG_IMG -> {
                        FeatureTracker.trackFeature(TrackedFeature.AI_PHOTO)
                        // Image-to-image starts at the gallery rather than at the IMAGE_TO_IMAGE
                        // route, and the feature tracked is AI_PHOTO.
                        navController.navigate("gallery_screen", null)
                    }
                    ArtType.FACE_SWAP -> {
                        FeatureTracker.trackFeature(TrackedFeature.FACES_SWAP)
                        navController.navigate("face_swap_screen", null)
                    }
                    ArtType.AI_EDITOR -> {
                        AnalyticsManager.logEvent(AnalyticsEvent("select_ai_editor", null))
                        // This uses the no-argument constructor, so the encoded text reflects
                        // AIEditorArg's default values.
                        val arg = AIEditorArg()
                        val json = StartupFlows.flow
                        val route = MessageFormatter.concat(
                            "ai_editor_screen?parametersArg=",
                            Uri.encode(json.encode(AIEditorArg.serializer(), arg))
                        )
                        DebugLog.logger.tag("DataPassNavigation")
                        TraceLog.log()
                        navController.navigate(route, null)
                    }
                }
                // All four cases end here with Unit.
                return unit
            }
        }
    }
}
