/*
 * Acts as a callback for choosing an output resolution. HD is always applied. RHD is applied for
 * premium users or once the free limit is reached; otherwise the choice goes to
 * launchResolutionCheck. WHD is applied only for premium users; others are sent to the
 * subscription screen with "PREMIUM_RESOLUTION". Applying a resolution means writing
 * selectedResolution and then emitting the matching UiEvent from a coroutine launched in scope.
 */
package co.garrebex.base.ui.features.result.face_swap

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.navigateToSubscription
import style.ArtStyleValue
import uievent.UiEvent
import uievent.UiEvents

internal class ResolutionSelectHandler(
    private val scope: CoroutineScope,
    private val isPremium: Boolean,
    private val isFreeLimitReached: Boolean,
    private val selectedResolution: MutableState<ArtStyleValue>,
    private val uiEvents: UiEvents,
    private val navigator: NavController,
) : Function1<ArtStyleValue, Unit> {

    override fun invoke(value: ArtStyleValue) {
        when (value) {
            ArtStyleValue.HD -> {
                // The state is written at once, before the launched emission runs, so the new
                // value is visible before any collector sees the event.
                selectedResolution.value = value
                scope.launch { uiEvents.emit(UiEvent.HD_Resolution) }
            }
            ArtStyleValue.RHD -> {
                if (isPremium || isFreeLimitReached) {
                    selectedResolution.value = value
                    scope.launch { uiEvents.emit(UiEvent.RHD_Resolution) }
                } else {
                    // Here selectedResolution is not written directly; launchResolutionCheck
                    // receives the state and the event stream and decides.
                    scope.launch {
                        launchResolutionCheck(
                            resolution = value,
                            scope = scope,
                            selectedResolution = selectedResolution,
                            uiEvents = uiEvents,
                        )
                    }
                }
            }
            ArtStyleValue.WHD -> {
                if (isPremium) {
                    selectedResolution.value = value
                    scope.launch { uiEvents.emit(UiEvent.WHD_Resolution) }
                } else {
                    // A non-premium WHD choice leaves selectedResolution unchanged.
                    navigator.navigateToSubscription("PREMIUM_RESOLUTION")
                }
            }
        }
    }
}
