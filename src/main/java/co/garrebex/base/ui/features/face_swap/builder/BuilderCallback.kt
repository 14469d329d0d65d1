/*
 * One function object serves several face swap builder callbacks, and the integer mode chooses the
 * branch that invoke runs. The public constructors pack their arguments into the same eight
 * generic fields, so each field's meaning depends on the mode. In the builder modes, source is the
 * scope, owner the view model, argument the builder arg and extra the nav controller. Mode 2 hands
 * a face to the view model as AddFace, together with a mode 0 callback that later receives the
 * prompt.
 */
package co.garrebex.base.ui.features.face_swap.builder

import androidx.navigation.NavHostController
import androidx.compose.foundation.shape.RoundedCornerShape
import O0.a0_2
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Ratio
import app.art.ui.ListItemAccessor
import app.art.ui.ratioItemContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FaceSwapRequest

/**
 * Callback shared by the face swap builder screen and the ratio row; [mode] selects what [invoke] does
 * with its argument.
 */
class BuilderCallback private constructor(
    val mode: Int,
    val source: Any?,
    val owner: Any?,
    val argument: Any?,
    val primaryFlag: Boolean,
    val extra: Any?,
    val secondaryFlag: Boolean,
    val state: a0_2<*>,
) : (Any?) -> Unit {

    /**
     * This is the only public constructor that lets the caller choose the mode; invoke's mode 2
     * branch uses it to build mode 0, and mode 3 can come only from here.
     */
    constructor(
        scope: CoroutineScope,
        arg: GalbeRioBuilderArg,
        primaryFlag: Boolean,
        navController: NavHostController,
        secondaryFlag: Boolean,
        viewModel: GalbeRioBuilderViewModel,
        state: a0_2<*>,
        mode: Int,
    ) : this(mode, scope, viewModel, arg, primaryFlag, navController, secondaryFlag, state)

    /**
     * Fixed mode 1: invoke expects a Uri.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: GalbeRioBuilderViewModel,
        arg: GalbeRioBuilderArg,
        primaryFlag: Boolean,
        navController: NavHostController,
        secondaryFlag: Boolean,
        state: a0_2<*>,
    ) : this(1, scope, viewModel, arg, primaryFlag, navController, secondaryFlag, state)

    /**
     * Fixed mode 2: invoke expects a FaceSwapRequest; the parameters match the mode 1 constructor
     * with the first two swapped.
     */
    constructor(
        viewModel: GalbeRioBuilderViewModel,
        scope: CoroutineScope,
        arg: GalbeRioBuilderArg,
        primaryFlag: Boolean,
        navController: NavHostController,
        secondaryFlag: Boolean,
        state: a0_2<*>,
    ) : this(2, scope, viewModel, arg, primaryFlag, navController, secondaryFlag, state)

    /**
     * Fixed mode 4, which the else branch handles: primaryFlag holds iconAnimation, secondaryFlag
     * holds isDarkMode, extra holds the shape and owner holds the click handler.
     */
    constructor(
        listItems: List<*>,
        ratio: Ratio,
        disable: RoundedCornerShape,
        iconAnimation: Boolean,
        isDarkMode: Boolean,
        onClick: (Ratio) -> Unit,
        showAdLimitState: a0_2<*>,
    ) : this(4, listItems, onClick, ratio, iconAnimation, disable, isDarkMode, showAdLimitState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Each branch casts the stored fields and the value back to its mode's types, so a value
        // of another type throws ClassCastException.
        when (mode) {
            0 -> {
                val scope = source as CoroutineScope
                val arg = argument as GalbeRioBuilderArg
                val navController = extra as NavHostController
                val viewModel = owner as GalbeRioBuilderViewModel
                // A null prompt, which addFace sends for a rejected face, launches nothing.
                val dto = value as ArtPromptDTO?
                if (dto != null) {
                    scope.launch(
                        Dispatchers.Main,
                        block = GenerateSuspendLambda(dto, arg, primaryFlag, navController, secondaryFlag, viewModel, state, null, 1) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            1 -> {
                val scope = source as CoroutineScope
                val viewModel = owner as GalbeRioBuilderViewModel
                val arg = argument as GalbeRioBuilderArg
                val navController = extra as NavHostController
                val uri = value as Uri
                // No dispatcher is given, so the block runs in the scope's own context.
                scope.launch(
                    block = GalbeRioSuspendLambda(scope, viewModel, uri, arg, primaryFlag, navController, secondaryFlag, state, null) as suspend CoroutineScope.() -> Unit
                )
            }

            2 -> {
                val viewModel = owner as GalbeRioBuilderViewModel
                val scope = source as CoroutineScope
                val arg = argument as GalbeRioBuilderArg
                val navController = extra as NavHostController
                val image = value as FaceSwapRequest
                // The view model runs addFace on IO, then calls the new mode 0 callback on Main
                // with the prompt, or with null when the face is rejected.
                viewModel.handleAction(
                    AddFace(
                        image,
                        BuilderCallback(scope, arg, primaryFlag, navController, secondaryFlag, viewModel, state, 0)
                    )
                )
            }

            3 -> {
                val scope = source as CoroutineScope
                val arg = argument as GalbeRioBuilderArg
                val navController = extra as NavHostController
                val viewModel = owner as GalbeRioBuilderViewModel
                // Same as mode 0 except for the last argument passed to GenerateSuspendLambda.
                val dto = value as ArtPromptDTO?
                if (dto != null) {
                    scope.launch(
                        Dispatchers.Main,
                        block = GenerateSuspendLambda(dto, arg, primaryFlag, navController, secondaryFlag, viewModel, state, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            else -> {
                // These casts check only the raw List and function types; the element and
                // parameter types are not checked here.
                val list = source as List<Ratio>
                val ratio = argument as Ratio
                val disable = extra as RoundedCornerShape
                val onClick = owner as (Ratio) -> Unit
                val layoutScope = value as LazyListScope
                // Emits one item per ratio with no stable keys; the content type comes from
                // ListItemAccessor built over the same list.
                layoutScope.items(
                    count = list.size,
                    key = null,
                    contentType = ListItemAccessor(list, 0),
                    itemContent = ratioItemContent(
                        list,
                        ratio,
                        disable,
                        primaryFlag,
                        secondaryFlag,
                        onClick,
                        state as a0_2<Ratio>,
                    ),
                )
            }
        }
    }
}
