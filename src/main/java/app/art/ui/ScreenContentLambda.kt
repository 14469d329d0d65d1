/*
 * Supplies two-argument function objects whose job depends on branch. Branch 0 handles one pointer
 * event of a transform gesture, and the other branches compose the home, settings or template
 * detail screen. All captured values are stored as Any? and cast back inside invoke, so each
 * branch needs the constructor to have put matching types in matching slots. In branch 0 the Ref
 * holders are shared with the caller, which reads them after its event loop ends.
 * SnapshotCompareSuspendLambda passes its down, longPress and pointer2 holders for this.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.ui

import androidx.navigation.NavHostController
import O0.call
import g1.c
import t1.a
import t1.b
import androidx.lifecycle.ViewModel
import co.garrebex.base.AppThemeViewModel
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.composables.GestureUtils
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.home.HomeScreen
import co.garrebex.base.ui.features.home.HomeViewModel
import co.garrebex.base.ui.features.language.LanguageViewModel
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.setting.SettingsScreen
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.features.template_detail.TemplateDetailScreen
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so instances come only from the two secondary constructors.
 * A wrong type in any slot fails with ClassCastException when invoke runs, not at construction.
 */
class ScreenContentLambda private constructor(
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

    /**
     * Always builds branch 0. It stores the filter, the listener and the three Ref holders that
     * invoke updates on each event.
     */
    constructor(
        filter: TransformFilter,
        listener: TransformListener,
        transformed: Ref.BooleanRef,
        multiTouch: Ref.BooleanRef,
        lastChange: Ref.ObjectRef<Any?>
    ) : this(0, filter, listener, transformed, multiTouch, lastChange)

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (branch) {
            0 -> {
                val filter = scope as TransformFilter
                val listener =
                    callback as TransformListener
                val transformed = first as Ref.BooleanRef
                val multiTouch =
                    second as Ref.BooleanRef
                val lastChange = resultRef as Ref.ObjectRef<Any?>
                val pointerEvent = p1 as t1.j_2
                // The transform step runs only when the second argument is true. The Ref updates
                // after this block run for every event.
                if (p2 as Boolean) {
                    val currentSize = p0.q0_2.f(pointerEvent, true)
                    val previousSize = p0.q0_2.f(pointerEvent, false)
                    // Pinch zoom is the ratio of the current to the previous centroid size
                    val zoom: Float
                    // A zero on either side gives 1.0 instead of dividing by zero. For example,
                    // 150 over 100 gives 1.5, while 150 over 0 gives 1.0; with a pan for which
                    // g1.a_2.c(pan, 0L) is true, the transform is then skipped.
                    if (currentSize == 0.0f || previousSize == 0.0f) {
                        zoom = 1.0f
                    } else {
                        zoom = currentSize / previousSize
                    }
                    val pan = p0.q0_2.g(pointerEvent)
                    if (zoom != 1.0f || !g1.a_2.c(pan, 0L)) {
                        val centroid = p0.q0_2.e(pointerEvent, true)
                        val uptime = ((pointerEvent.a as List<*>)[0] as t1.r_2).b
                        // The filter sees pan and zoom first. Only when it returns true is the
                        // listener called and the event consumed, but a rejected step still sets
                        // transformed below.
                        if (filter.invoke(g1.a_2(pan), zoom) as Boolean) {
                            listener.onTransform(
                                g1.a_2(centroid),
                                g1.a_2(pan),
                                zoom,
                                uptime
                            )
                            GestureUtils.consumeAll(pointerEvent)
                        }
                    }
                    // This is set for every event whose second argument is true, even when nothing
                    // moved. The caller treats it as ruling out a tap.
                    transformed.element = true
                }
                val changes = pointerEvent.a
                // Two or more changes in one event mark the gesture as multi-touch for the caller.
                if ((changes as List<*>).size > 1) {
                    multiTouch.element = true
                }
                // The first change of the latest event is kept so the caller can compare its
                // uptime and position with the initial press.
                lastChange.element = (changes as List<*>)[0]
                return true
            }

            1 -> {
                val navController = scope as NavHostController
                val viewModel =
                    callback as HomeViewModel
                val appPremiumViewModel = first as AppPremiumViewModel
                val offerViewModel =
                    second as OfferViewModel
                val navArg = resultRef as HomeNavArg
                val composer = p1 as O0.o_2
                (p2 as Int)
                // Composes the home screen from the five captured values. The branches below
                // follow the same pattern with other screens and argument orders.
                composer.call(O0.b_2.z(1)) { HomeScreen(
                    navController,
                    viewModel,
                    appPremiumViewModel,
                    offerViewModel,
                    navArg,
                ) }
                return Unit
            }

            // Branch 2 (image to image) is in ScreenContentLambdaUnbuilt.kt, out of the build; here it
            // reaches the last branch.

            3 -> {
                val navController = scope as NavHostController
                val appPremiumViewModel = callback as AppPremiumViewModel
                val subscriptionViewModel =
                    first as SubscriptionViewModel
                val languageViewModel = second as LanguageViewModel
                val appThemeViewModel =
                    resultRef as AppThemeViewModel
                val composer = p1 as O0.o_2
                (p2 as Int)
                composer.call(O0.b_2.z(1)) { SettingsScreen(
                    navController,
                    appPremiumViewModel,
                    subscriptionViewModel,
                    languageViewModel,
                    appThemeViewModel,
                ) }
                return Unit
            }

            else -> {
                val navController = scope as NavHostController
                val promptTemplate = callback as PromptTemplate
                val templateDetailViewModel =
                    first as TemplateDetailViewModel
                val appPremiumViewModel = second as AppPremiumViewModel
                val adUnlockedViewModel =
                    resultRef as AdUnlockedViewModel
                val composer = p1 as O0.o_2
                (p2 as Int)
                composer.call(O0.b_2.z(1)) { TemplateDetailScreen(
                    navController,
                    promptTemplate,
                    templateDetailViewModel,
                    appPremiumViewModel,
                    adUnlockedViewModel,
                ) }
                return Unit
            }
        }
    }

    /**
     * Builds any branch from a navigation controller, two view models and two more values. Branch
     * moves to the front of the primary constructor's argument list.
     */
    constructor(
        scope: NavHostController,
        callback: Any?,
        first: ViewModel,
        second: ViewModel,
        resultRef: Any?,
        changed: Int,
        branch: Int
    ) : this(branch, scope, callback, first, second, resultRef)
}
