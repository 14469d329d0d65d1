package app.art.ui

import A1.i0_2
import A1.m0_2
import adtemplate.TemplateConfig
import adtemplate.TemplateKind
import analytics.AnalyticsManager
import analytics.event.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.O_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import app.camera2.FunctionObserverAdapter
import app.feature.suspend.SuspendBlock
import app.media.BackPressedCallback
import app.premium.screen.GalleryArg
import app.remoteconfig.SubscriptionPackage
import app.startup.StartupFlows
import app.subscription.ui.GalbeRioListLambda
import app.ui.helpers.CameraState
import app.ui.helpers.FlashMode
import app.ui.helpers.MutableCameraState
import app.ui.screens.CropArgument
import app.ui2.AppUiUtils
import art.generate.GenerateResult
import co.garrebex.base.AppThemeViewModel
import co.garrebex.base.ChangeTheme
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Similarity
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.ai_editor.EditorToolItemLambda
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.camera.CameraMode
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.face_swap.builder.UpdateMapping
import co.garrebex.base.ui.features.face_swap.builder.navigateToResult
import co.garrebex.base.ui.features.home.discovery.ArtTypeChipLambda
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import co.garrebex.base.ui.features.result.face_swap.UpdateResultMapping
import co.garrebex.base.ui.features.result.feedback.FeedbackResetLambda
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.result.feedback.SubmitFeedback
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdateTextPrompt
import co.garrebex.base.ui.global.ContentVerificationViewModel
import co.garrebex.mladkit.R
import co.garrebex.mladkit.view.template.TemplateView
import com.facebook.appevents.g_2
import com.facebook.appevents.j_2
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import debug.DebugLog
import editor.AIEditorToolType
import galberio.GalbeRioRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import observer.LifecycleObserverImpl
import purchase.RemoveAdsState
import review.ReviewResult
import status.ConnectionState
import theme.AppSpacing
import theme.ThemeMode

/**
 * Shared lambda body: [branch] selects the behaviour, [arg1] and [arg2] are its captured values.
 *
 * Out of the build: the branches of UiActionDispatcher other than 0, 2, 3, 12, 15, 16, 18 and the
 * last (those are built in UiActionDispatcher.kt), moved here as they were. They call classes and
 * members that exist nowhere (ad templates, camera and player states, shrunk lifecycle and
 * launcher classes, list mappers and lambdas) (README).
 */
class UiActionDispatcherUnbuilt(
    @JvmField val branch: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch casts arg1, arg2 and value to fixed types, so a mismatched branch number fails
     * with a ClassCastException. Most branches return Unit. Branches 7 and 24 return the view they
     * build.
     */
    override fun invoke(value: Any?): Any? {
        return when (branch) {
            1 -> {
                val placeable = arg1 as Placeable
                val context = arg2 as VideoPlayerViewModel
                val placementScope = value as Placeable.PlacementScope
                with(placementScope) {
                    // Places the child at the origin on its own layer, with the layer block built
                    // from the view model.
                    placeable.placeWithLayer(0, 0, layerBlock = PlacementLambda(context, 0))
                }
                Unit
            }

            4 -> {
                val themeMode = arg1 as ThemeMode
                val viewModel = arg2 as AppThemeViewModel
                // The Boolean is only cast; the chosen mode comes from the captured themeMode.
                value as Boolean

                // The analytics event is sent before the change is launched, so it is logged even
                // if the change later fails. The enum name is lowercased, so a name like DARK is
                // logged as "dark".
                AnalyticsManager.logEvent(
                    AnalyticsEvent(
                        "select_theme",
                        linkedMapOf("theme" to themeMode.name.lowercase())
                    )
                )
                val action = ChangeTheme(themeMode)
                viewModel.viewModelScope.launch(block = O_2(viewModel, action, null, 5))

                Unit
            }

            5 -> {
                val textState = arg1 as MutableState<TextFieldValue>
                val artPrompt = arg2 as PromptGenerateViewModel
                val newText = value as TextFieldValue
                // The field keeps the untrimmed text so the user's spaces and cursor stay as
                // typed.
                textState.value = newText
                val currentState = artPrompt.state.value as PromptState
                // Only the prompt stored in the view model is trimmed, so "  cat " is saved as
                // "cat".
                val updatedPrompt =
                    currentState.prompt.copy(prompt = newText.text.trim())
                artPrompt.handleAction(UpdateTextPrompt(updatedPrompt, null))
                Unit
            }

            6 -> {
                val dispatcher = arg1 as OnBackPressedDispatcher
                val callback = arg2 as BackPressedCallback
                value as DisposableEffectScope

                // The callback is registered each time this effect enters.
                dispatcher.addCallback(callback)

                i0_2(callback, 3)
            }

            7 -> {
                val context = arg1 as Context
                val config = arg2 as TemplateConfig
                value as Context

                // The container is always returned. For any kind other than LAYOUT or TEMPLATE it
                // stays empty.
                val container: ViewGroup = FrameLayout(context)
                val kind = config.kind
                val layoutId = config.layoutId

                // With attachToRoot true, the layout's views become children of the container
                // directly.
                if (kind == TemplateKind.LAYOUT) {
                    // Inflate custom layout to container
                    LayoutInflater.from(context).inflate(layoutId, container, true)
                } else if (kind == TemplateKind.TEMPLATE) {
                    // Inflate built-in template view
                    val templateView =
                        LayoutInflater.from(context)
                            .inflate(R.layout.ax_view_template, null, false) as TemplateView
                    // Inflating with a null parent means the template root's XML layout params are
                    // dropped. addView then gives it the FrameLayout defaults. The cast fails if
                    // that layout's root is not a TemplateView.
                    templateView.setTemplate(layoutId)
                    container.addView(templateView)
                }

                container
            }

            8 -> {
                val nativeAd = arg1 as NativeAd
                val config = arg2 as TemplateConfig
                val parent = value as FrameLayout

                // Only the first child is examined. An empty parent, or a child that is neither
                // NativeAdView nor TemplateView, leaves the ad unbound.
                if (parent.childCount > 0) {
                    val child = parent.getChildAt(0)

                    if (child is NativeAdView) {
                        val adView = child
                        val style = config.style
                        // Find and map views to NativeAdView
                        val headlineView = child.findViewWithTag<TextView?>("title_text_view")
                        if (headlineView != null) {
                            headlineView.setTag(800)
                            adView.setHeadlineView(headlineView)
                        }

                        val bodyView = child.findViewWithTag<TextView?>("body_text_view")
                        if (bodyView != null) {
                            bodyView.setTag(801)
                            adView.setBodyView(bodyView)
                        }

                        val advertiserView =
                            child.findViewWithTag<TextView?>("advertiser_text_view")
                        if (advertiserView != null) {
                            advertiserView.setTag(802)
                            adView.setAdvertiserView(advertiserView)
                        }

                        val iconView = child.findViewWithTag<ImageView?>("icon_image_view")
                        if (iconView != null) {
                            iconView.setTag(803)
                            adView.setIconView(iconView)
                        }

                        val mediaView =
                            child.findViewWithTag<MediaView?>("media_view_container")
                        if (mediaView != null) {
                            mediaView.setTag(804)
                            adView.setMediaView(mediaView)
                        }

                        val ratingView = child.findViewWithTag<View?>("rating_view")
                        if (ratingView != null) {
                            ratingView.setTag(806)
                            adView.setStarRatingView(ratingView)
                        }

                        val adChoicesContainer =
                            child.findViewWithTag<AdChoicesView?>("adchoices_view")
                        if (adChoicesContainer != null) {
                            adChoicesContainer.setTag(8010)
                            adView.setAdChoicesView(adChoicesContainer)
                        }

                        val imageView = child.findViewWithTag<View?>("image_view")
                        if (imageView != null) {
                            imageView.setTag(8011)
                            adView.setImageView(imageView)
                        }

                        val priceView = child.findViewWithTag<View?>("price_view")
                        if (priceView != null) {
                            priceView.setTag(808)
                            adView.setPriceView(priceView)
                        }

                        val storeView = child.findViewWithTag<View?>("store_view")
                        if (storeView != null) {
                            storeView.setTag(809)
                            adView.setStoreView(storeView)
                        }

                        val ctaButton = child.findViewWithTag<Button?>("cta_button")
                        if (ctaButton != null) {
                            ctaButton.setTag(807)
                            adView.setCallToActionView(ctaButton)
                        }

                        // Associate the ad with the view
                        adView.setNativeAd(nativeAd)

                        // Apply styles if provided
                        if (style?.headlineTextColor != null && adView.getHeadlineView() != null) {
                            val headline = adView.getHeadlineView() as TextView?
                            if (headline != null) {
                                headline.setTextColor(style.headlineTextColor!!)
                            }
                        }
                        if (style?.advertiserTextColor != null && adView.getAdvertiserView() != null) {
                            val advertiser = adView.getAdvertiserView() as TextView?
                            if (advertiser != null) {
                                advertiser.setTextColor(style.advertiserTextColor!!)
                            }
                        }
                        if (style?.bodyTextColor != null && adView.getBodyView() != null) {
                            val body = adView.getBodyView() as TextView?
                            if (body != null) {
                                body.setTextColor(style.bodyTextColor!!)
                            }
                        }

                        // Ensure the ad is properly rendered
                        adView.invalidate()
                        adView.requestLayout()
                    } else if (child is TemplateView) {
                        // For TemplateView (MLAdKit template), set the NativeAd object
                        val templateView = child
                        val style = config.style

                        // The template view receives the ad directly. It does not use the tag
                        // mapping above.
                        templateView.setNativeAd(nativeAd)

                        // Apply styles to template if provided
                        if (style != null) {
                            templateView.setStyles(style)
                        }
                    }
                }

                Unit
            }

            9 -> {
                val range = arg1 as ClosedFloatingPointRange<Float>
                val progressState = arg2 as State<*>
                val drawScope = value as ContentDrawScope

                with(drawScope) {
                    // The track is 4dp high and centred vertically. Its corner radius is half its
                    // height, so the ends are fully rounded.
                    val trackHeight = 4.dp.toPx()
                    val centerY = size.height / 2
                    val radius = trackHeight / 2
                    val backgroundColor = AppSpacing.backgroundColor()
                    val top = centerY - radius

                    drawRoundRect(
                        color = backgroundColor,
                        topLeft = Offset(0f, top),
                        size = Size(size.width, trackHeight),
                        cornerRadius = CornerRadius(radius, radius)
                    )

                    // Progress is the value's offset from the range start divided by the range
                    // width. With a 0..100 range and a
                    // value of 25, progress is 0.25 and the fill covers a quarter of the width.
                    val progress =
                        ((progressState.value as Number).toFloat() - range.start) / (range.endInclusive - range.start)
                    val progressWidth = size.width * progress

                    drawRoundRect(
                        color = AppSpacing.primaryColor(),
                        topLeft = Offset(0f, top),
                        size = Size(progressWidth, trackHeight),
                        cornerRadius = CornerRadius(radius, radius)
                    )

                    // Knob with a radial glow at the end of the progress
                    val knobRadius = 10.dp.toPx()
                    // The knob sits at the end of the fill.
                    val knobCenter = Offset(progressWidth, centerY)
                    // The glow radius is 10dp plus the 10dp knob radius, so 20dp.
                    val glowRadius = 10.dp.toPx() + knobRadius

                    val gradient = Brush.radialGradient(
                        colors = AppUiUtils.listOfArgs(
                            Color.b.copy(alpha = 0.15f),
                            Color.i
                        ),
                        center = knobCenter,
                        radius = glowRadius
                    )

                    // Draw order matters: glow first, then the solid knob over it, then the thin
                    // border on top.
                    drawCircle(brush = gradient, radius = glowRadius, center = knobCenter)
                    drawCircle(color = Color.e, radius = knobRadius, center = knobCenter)

                    val borderColor = AppSpacing.primaryColor().copy(alpha = 0.1f)
                    val borderWidth = 1.dp.toPx()
                    drawCircle(
                        color = borderColor,
                        radius = knobRadius,
                        center = knobCenter,
                        style = Stroke(width = borderWidth)
                    )
                }

                Unit
            }

            10 -> {
                val tools = arg1 as List<*>
                val selectedTool = arg2 as MutableState<*>
                val scope = value as LazyListScope

                // Passing null as the key factory means items are keyed by position.
                scope.items(
                    tools.size,
                    null,
                    ListMapper(tools, 2),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        EditorToolItemLambda(0, tools, selectedTool)
                    )
                )
                Unit
            }

            11 -> {
                val viewModel = arg1 as ArtGenerateViewModel
                val onStatus = arg2 as Function1<*, *>
                val connectionState = value as ConnectionState

                // Only a Failed state starts the IO work. Every other connection state is ignored.
                if (connectionState == ConnectionState.Failed) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SuspendBlock(onStatus, viewModel, null, 10)
                    )
                }
                Unit
            }

            13 -> {
                val torchState = arg1 as MutableCameraState
                val flashState = arg2 as MutableCameraState
                val flash = value as CameraMode

                // Only the Always mode turns the torch on. It maps to flash Off, so torch and
                // flash are never on together.
                torchState.value = flash == CameraMode.Always
                val flashMode = when (flash) {
                    CameraMode.Off -> FlashMode.Off
                    CameraMode.On -> FlashMode.On
                    CameraMode.Auto -> FlashMode.Auto
                    CameraMode.Always -> FlashMode.Off
                }
                flashState.value = flashMode
                Unit
            }

            14 -> {
                val contentVerificationViewModel = arg1 as ContentVerificationViewModel
                val onResult = arg2 as Function1<*, *>
                val uri = value as Uri

                // The URI is passed to the result callback as well, so the caller knows which
                // content the result belongs to.
                contentVerificationViewModel.verifyContent(
                    uri,
                    ContentCallbackLambda(11, onResult, uri)
                )

                Unit
            }

            17 -> {
                val selectedType = arg1 as ArtType
                val onTypeSelected = arg2 as Function1<*, *>
                val scope = value as LazyListScope
                // The list order sets the chip order on screen: TXT_IMG, IMG_IMG, FACE_SWAP.
                val chips = AppUiUtils.listOfArgs(
                    ArtType.TXT_IMG, ArtType.IMG_IMG, ArtType.FACE_SWAP
                )

                scope.items(
                    chips.size,
                    null,
                    ListMapper(chips, 6),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ArtTypeChipLambda(chips, selectedType, onTypeSelected)
                    )
                )
                Unit
            }

            19 -> {
                val viewModel = arg1 as RemoveAdsViewModel
                val activity = arg2 as Activity
                val product = value as SubscriptionPackage

                // The package and activity are set on the state before the IO coroutine starts,
                // because that coroutine reads them.
                val purchase = RemoveAdsState()
                purchase.subscriptionPackage = product
                purchase.activity = activity

                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = O_2(purchase, viewModel, null, 14)
                )

                Unit
            }

            20 -> {
                val scope = arg1 as CoroutineScope
                val viewModel = arg2 as GalbeRioResultViewModel
                val uri = value as Uri

                // Runs in the caller's scope rather than viewModelScope. Its lifetime follows that
                // scope.
                scope.launch(
                    Dispatchers.Main,
                    block = SuspendBlock(viewModel, uri, null, 23)
                )
                Unit
            }

            21 -> {
                val result = arg1 as GalbeRioResultViewModel
                val selectedPromptId = arg2 as State<*>
                val selectedImage = value as UserFace
                // Unlike the builder handler, there is no id check here. Any id, including 0, is
                // forwarded.
                val promptId = (selectedPromptId.value as Number).toLong()
                val imageFile = selectedImage.imageFile
                result.handleAction(
                    UpdateResultMapping(
                        promptId,
                        imageFile
                    )
                )
                Unit
            }

            22 -> {
                val viewModel = arg1 as FeedbackViewModel
                val message = arg2 as SubmitFeedback
                val reviewResult = value as ReviewResult

                Logger.tag("InAppReviewUtil")
                // The review status is only logged. The reset below runs whatever the outcome.
                DebugLog.debug(reviewResult.response.status.describe())

                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = FeedbackResetLambda(message, null, 0)
                )
                Unit
            }

            23 -> {
                val data = arg1 as ArrayList<*>
                val navController = arg2 as NavController
                val scope = value as LazyGridScope

                // No key is given, so grid items are keyed by position.
                scope.items(
                    data.size,
                    itemContent = composableLambdaInstance(
                        414340299,
                        true,
                        GalbeRioListLambda(4, data, navController)
                    )
                )
                Unit
            }

            24 -> {
                val cameraState = arg1 as CameraState
                val lifecycleOwner = arg2 as LifecycleOwner
                val context = value as Context

                // Each call creates a new PreviewView that fills its parent, since -1 is
                // MATCH_PARENT for both sides.
                val previewView = PreviewView(context)
                previewView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))

                val controller = cameraState.controller
                // The controller is bound to the lifecycle before it is attached to the view.
                controller.bindToLifecycle(lifecycleOwner)

                previewView.setController(controller)

                val previewStreamState = previewView.getPreviewStreamState()
                val observer = ArtGenerateCoroutine(cameraState, 16)
                // The observer is tied to lifecycleOwner, so LiveData removes it when that owner
                // is destroyed.
                previewStreamState.observe(
                    lifecycleOwner,
                    FunctionObserverAdapter(observer)
                )

                previewView
            }

            25 -> {
                val lifecycle = arg1 as Lifecycle
                val state = arg2 as MutableState<*>
                value as DisposableEffectScope

                val lifecycleObserver = LifecycleObserverImpl(state, 1)
                // The observer is added each time this effect enters.
                lifecycle.addObserver(lifecycleObserver)
                m0_2(4, lifecycle, lifecycleObserver)
            }

            26 -> {
                val route = arg1 as NavDestination
                val navController = arg2 as NavController
                val navOptionsBuilder = value as NavOptionsBuilder

                // Enter and exit animations are cleared for this navigation.
                navOptionsBuilder.anim {
                    enter = 0
                    exit = 0
                }

                // Back stack handling applies only when the target is a graph. Other destinations
                // navigate without popUpTo.
                if (route is NavGraph) {
                    val iter = g_2.n(route).iterator()
                    while (iter.hasNext()) {
                        val destinationInHierarchy = iter.next() as NavDestination
                        // Already inside this graph: leave the back stack as it is
                        if (destinationInHierarchy == navController.currentBackStackEntry?.destination?.parent) {
                            return Unit
                        }
                    }
                    // popUpTo is not inclusive, so the start destination stays. The state of
                    // popped entries is saved.
                    navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                }

                Unit
            }

            27 -> {
                val visibleEntries = arg1 as State<*>
                val composeNavigator = arg2 as ComposeNavigator
                value as DisposableEffectScope

                m0_2(10, visibleEntries, composeNavigator)
            }

            // The last branch of the first commit is built in UiActionDispatcher.kt.
            else -> throw IllegalArgumentException("UiActionDispatcher branch $branch is built")
        }
    }
}
