package app.ui.generate

// The kinds of ActionCallback that can't compile here (README), as the first commit wrote them;
// this file is not in the build. The built class keeps kind 6.

import androidx.navigation.NavHostController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetState
import analytics.AnalyticsManager
import analytics.event.AnalyticsEvent
import android.app.Activity
import androidx.compose.runtime.MutableState
import app.art.ui.SheetStateJob
import app.billing.SubscriptionStub
import app.bookmark.BusyFlagJob
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.bookmark.Bookmark
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.face_swap.builder.navigateToGalbeRio
import co.garrebex.base.ui.features.result.feedback.ArtFeedback
import co.garrebex.base.ui.features.subscription.PurchaseAction
import co.garrebex.base.ui.features.subscription.SubscriptionPurchaseRequest
import co.garrebex.base.ui.features.subscription.SubscriptionState
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.features.txt_to_img.navigateToTextToImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class serves several click actions; [kind] picks the action and the four slots hold its captured values.
internal class ActionCallbackUnbuilt(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * The slots are filled in the order kind 5 reads them: callback, scope, bookmark, busy flag.
     */
    constructor(
        onBookmark: (Bookmark) -> Unit,
        bookmark: Bookmark,
        scope: CoroutineScope,
        isBusy: MutableState<Boolean>,
    ) : this(onBookmark, scope, bookmark, isBusy, 5)

    /**
     * The target is moved into the first slot and the visibility flag into the second, matching
     * the order the else branch reads.
     */
    constructor(
        isVisible: MutableState<Boolean>,
        target: FocusManager,
        navController: NavHostController,
        promptDto: ArtPromptDTO,
    ) : this(target, isVisible, navController, promptDto, 7)

    /**
     * The scope and sheet state move ahead of builderArg to match the slot order kind 2 reads.
     */
    constructor(
        sources: List<*>,
        builderArg: GalbeRioBuilderArg,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
    ) : this(sources, scope, sheetState, builderArg, 2)

    /**
     * Each branch casts its slots without checking. A kind built with a different slot layout
     * fails at the first cast, with ClassCastException for non-generic types.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val target = first as FocusManager
                val scope = second as CoroutineScope
                val sheetState = third as ModalBottomSheetState
                val otherSheetState = fourth as ModalBottomSheetState

                // A failure in this call is logged and swallowed, so the sheet job below still
                // launches.
                try {
                    FocusManager.a(target)
                } catch (e: Exception) {
                    Eg.a_2.a.n("T2IResult")
                    A.d_2.f()
                }
                scope.launch(block = SheetPairJob(sheetState, otherSheetState, 0))
            }

            1 -> {
                val stubRef = first as MutableState<SubscriptionState>
                val subscriptionViewModel = second as SubscriptionViewModel
                val activity = third as Activity
                val stubsRef = fourth as MutableState<SubscriptionStub?>

                // Nothing happens until a stub is loaded. When a past purchase exists, a
                // SubscriptionPurchaseRequest is sent instead of a PurchaseAction.
                if (stubsRef.value != null) {
                    if (stubRef.value.pastPurchase != null) {
                        subscriptionViewModel.onEvent(
                            SubscriptionPurchaseRequest(
                                stubsRef.value!!,
                                activity,
                            )
                        )
                    } else {
                        subscriptionViewModel.onEvent(PurchaseAction(stubsRef.value!!, activity))
                    }
                }
            }

            2 -> {
                val sources = first as List<*>
                val scope = second as CoroutineScope
                val sheetState = third as ModalBottomSheetState
                val builderArg = fourth as GalbeRioBuilderArg

                val amount = sources.size
                val category = builderArg.category
                val templateId = builderArg.style?.id

                // LinkedHashMap keeps the keys in insertion order. For example, 2 sources, style
                // id 0 and category "anime" give {amount=2, category=anime}. A null or zero id and
                // a null or empty category are left out.
                val params = LinkedHashMap<String, Any>()
                params["amount"] = amount
                if (templateId != null && templateId != 0L) {
                    params["template_id"] = templateId
                }
                if (!category.isNullOrEmpty()) {
                    params["category"] = category
                }

                Eg.a_2.a.n("AnalyticHelper")
                params.toString()
                A.d_2.d()
                AnalyticsManager.track(AnalyticsEvent("add_face", params))

                scope.launch(block = SheetStateJob(sheetState, 16))
            }

            3 -> {
                val promptDto = first as ArtPromptDTO
                val pending = second as MutableState<Boolean>
                val navController = third as NavHostController
                val builderArg = fourth as GalbeRioBuilderArg

                // The pending flag is cleared before navigating away.
                pending.value = false
                navigateToGalbeRio(navController, builderArg, promptDto)
            }

            4 -> {
                val onBeforeSelect = first as () -> Unit
                val onSelect = second as (Any?) -> Unit
                val options = third as Map<*, *>
                val pagerState = fourth as z0.x_2

                onBeforeSelect()
                // The key is picked by the map's iteration order. An empty map, or a page index
                // outside 0 until size, throws IndexOutOfBoundsException.
                onSelect(options.entries.toList()[pagerState.j()].key)
            }

            5 -> {
                val onBookmark = first as (Bookmark) -> Unit
                val scope = second as CoroutineScope
                val bookmark = third as Bookmark
                val isBusy = fourth as MutableState<Boolean>

                // The flag is set before the callback runs, so repeated taps while it is true do
                // nothing. The launched job receives the same flag.
                if (!isBusy.value) {
                    isBusy.value = true
                    onBookmark(bookmark)
                    scope.launch(block = BusyFlagJob(isBusy, 7))
                }
            }

            else -> {
                // This branch covers kind 7 and any kind without its own branch.
                val target = first as FocusManager
                val isVisible = second as MutableState<Boolean>
                val navController = third as NavHostController
                val promptDto = fourth as ArtPromptDTO

                isVisible.value = false
                navigateToTextToImage(target, navController, promptDto)
            }
        }
    }
}

