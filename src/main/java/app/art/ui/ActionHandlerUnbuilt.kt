package app.art.ui

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavOptionsBuilder
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderSections
import com.google.android.gms.internal.measurement.J1_2
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlin.reflect.KClass
import analytics.AnalyticsManager
import analytics.tracker.QonversionTracker
import app.core.ActivityRegistry
import app.monitor.ConnectionEvent
import app.monitor.ConnectionState
import app.navigation.EmptyResult
import app.navigation.Screen
import app.utils.ColorUtils
import app.utils.ImageResult

/**
 * Dispatches on kind; every kind outside 0 to 28 takes the else branch and must receive a KClass.
 *
 * Out of the build: the kinds of ActionHandler other than 5, 7, 9 to 17, 23, 26 and 27 (those are
 * built in ActionHandler.kt), moved here as they were, with the kind-27 constructor over the shrunk
 * `ig.a_2`. They name classes that exist nowhere (`ColorUtils`, `Screen`, `QonversionTracker`,
 * `ActivityRegistry.connection`, `GalbeRioBuilderSections`, `EmptyResult`, `ImageResult`) and the
 * shrunk fields of the navigation and JSON builders (README).
 */
class ActionHandlerUnbuilt(val kind: Int) : Function1<Any?, Any?> {

    /** Creates the handler for kind 27; the argument is not used. */
    constructor(serializer: ig.a_2) : this(27)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { value as ColorUtils; Unit }
        1 -> {
            val builder = value as NavOptionsBuilder
            val route = J1_2.l(Screen.popUpTarget)
            // Throws before the builder is touched, so a blank route leaves it unchanged.
            if (route.isBlank()) {
                throw IllegalArgumentException("Cannot pop up to an empty route")
            }
            builder.e = route
            builder.d = -1
            builder.f = true
            builder.g = false
            Unit
        }
        2 -> {
            // A null id is ignored; the property is set once for each enabled QonversionTracker.
            val id = value as String?
            if (id != null) {
                for (tracker in AnalyticsManager.trackers) {
                    if (tracker is QonversionTracker && tracker.isEnabled()) {
                        Qonversion.shared.setUserProperty(QUserPropertyKey.FirebaseAppInstanceId, id)
                    }
                }
            }
            Unit
        }
        3 -> {
            (value as String?)!!
            for (tracker in AnalyticsManager.trackers) {
                if (tracker is QonversionTracker && tracker.isEnabled()) {
                }
            }
            Unit
        }
        4 -> {
            val builder = value as JsonBuilder
            builder.c = true
            builder.a = true
            Unit
        }
        6 -> {
            val builder = value as JsonBuilder
            builder.c = true
            builder.a = true
            builder.f = true
            builder.d = true
            builder.g = true
            builder.e = true
            builder.b = false
            Unit
        }
        8 -> { value as ImageResult; Unit }
        18 -> {
            val state = value as ConnectionState
            ActivityRegistry.connectionState.value = state
            // The new state is published before handleDisconnect runs, so observers already see
            // Closed or Failed; a null connection skips the handling.
            if (state == ConnectionState.Closed || state == ConnectionState.Failed) {
                ActivityRegistry.connection?.handleDisconnect()
            }
            Unit
        }
        19 -> { value as ConnectionEvent; Unit }
        20 -> { value as ConnectionState; Unit }
        21 -> {
            val scope = value as LazyListScope
            // The call order fixes the item order in the list.
            scope.item(content = GalbeRioBuilderSections.firstItem)
            scope.item(content = GalbeRioBuilderSections.secondItem)
            scope.item(content = GalbeRioBuilderSections.thirdItem)
            scope.item(content = GalbeRioBuilderSections.fourthItem)
            Unit
        }
        // A missing id and an id of "null" produce the same string.
        22 -> (value as FaceMapping).let { (it.id ?: "null") }
        24 -> (value as FaceMapping).let { (it.id ?: "null") }
        25 -> { value as DisposableEffectScope; EmptyResult(21) }
        // Falls back to ig.e_2 only when mg.Z_2.h accepts the class; otherwise the result is null.
        28 -> (value as KClass<*>).let { info -> D.c_2.y(info) ?: if (mg.Z_2.h(info)) ig.e_2(info) else null }
        else -> (value as KClass<*>).let { info -> val found = D.c_2.y(info) ?: if (mg.Z_2.h(info)) ig.e_2(info) else null; found?.let { X7.i_2.t(it) } }
    }
}
