package app.art.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetState
import events.SelectionEvent
import feature.ArtStyleValue
import sheets.SheetActions
import templates.TemplateCategory

/**
 * Kinds 0 and 1 of [TemplateScreenLambda], moved as they were: they need classes that exist nowhere
 * (TemplateListItemContent, SheetActions, SelectionEvent, f1 list shims). Out of the build.
 *
 * kind picks the branch in invoke, and each branch casts the stored arguments to its own types.
 * Arguments must be passed in the order that branch expects, or a cast fails at invoke.
 */
class TemplateScreenLambdaUnbuilt(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val paramA: Any?,
    private val valueState: O0.a0_2<Any?>,
    private val paramB: Any?,
    private val outerState: O0.a0_2<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Builds kind 1. The parameters are reordered: lifecycleScope goes to secondArg, firstSheet to
     * paramA and secondSheet to paramB.
     */
    constructor(
        styleValue: ArtStyleValue,
        valueState: O0.a0_2<Any?>,
        lifecycleScope: CoroutineScope,
        outerState: O0.a0_2<Any?>,
        firstSheet: ModalBottomSheetState,
        secondSheet: ModalBottomSheetState
    ) : this(styleValue, lifecycleScope, firstSheet, valueState, secondSheet, outerState, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val categories = firstArg as List<TemplateCategory>
                val listHost = secondArg as f1.o_2
                val titleMap = paramA as Map<*, *>
                val navigator = paramB as FocusManager

                val listScope = p1 as v0.f_2
                // The count is categories.size, and TemplateListItemContent indexes the same list,
                // so both must use one list. The footer item is added after every category.
                v0.f_2.q(
                    listScope,
                    categories.size,
                    W0.d_2(
                        130819131,
                        TemplateListItemContent(categories, listHost, titleMap, valueState, navigator, outerState),
                        true
                    )
                )
                v0.f_2.o(listScope, ArtStyleComposablesKt.footerItem)
            }
            1 -> {
                val styleValue = firstArg as ArtStyleValue
                val lifecycleScope = secondArg as CoroutineScope
                val firstSheet = paramA as ModalBottomSheetState
                val secondSheet = paramB as ModalBottomSheetState

                // The style is stored before dismiss runs, so the state already holds it when
                // SelectionEvent.Apply is sent.
                valueState.value = styleValue
                SheetActions.dismiss(
                    lifecycleScope,
                    outerState,
                    firstSheet,
                    secondSheet,
                    SelectionEvent.Apply
                )
            }
            else -> throw IllegalArgumentException("kind $kind is the built TemplateScreenLambda's")
        }
    }
}
