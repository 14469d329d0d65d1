package app.ui.compose2

import androidx.navigation.NavHostController
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.GalbeRioConfirmAction
import co.garrebex.base.ui.features.face_swap.GalbeRioShapes
import co.garrebex.base.ui.features.home.saved.SavedItemClickLambda
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import app.art.ui.ArtStyleComposablesKt
import app.ui.saved.SavedScreenUtils
import theme.AppTheme

// The kinds of StyleItemLambda that stay out of the build, moved as they are: kind 0 (a style
// row by id, whose row stays out) and kind 3 (the saved pager's pages over SavedScreenUtils'
// SavedItemsGrid form and SavedItemClickLambda). Same constructors and `when`.
class StyleItemLambdaUnbuilt private constructor(
    @JvmField val kind: Int,
    @JvmField val styles: List<Any?>,
    @JvmField val arg: Any?,
    @JvmField val selected: List<Any?>,
    @JvmField val lookup: Any?,
    @JvmField val catelog: Boolean,
    @JvmField val type: Any?,
) : Be.p_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kind 3 reuses the style slots for saved items: savedItems go in styles, state in arg,
     * otherItems in selected, viewModel in lookup and navController in type.
     */
    constructor(
        state: O0.a0_2<*>,
        savedItems: List<Any?>,
        catelog: Boolean,
        viewModel: SavedViewModel,
        navController: NavHostController,
        otherItems: List<Any?>,
    ) : this(3, savedItems, state, otherItems, viewModel, catelog, navController)

    /**
     * This is used for kinds 0 and 1, and the passed kind should be one of those, since other
     * kinds read the slots as different types.
     */
    constructor(
        list: List<Any?>,
        value: Any?,
        list1: List<Any?>,
        map: Map<*, *>,
        flag: Boolean,
        onClick: Be.k_2<*, *>,
        kind: Int,
    ) : this(kind, list, value, list1, map, flag, onClick)

    /**
     * indexArg and changedArg arrive untyped and are cast per kind. The kind 3 branch reads indexArg
     * as a page number and never reads changedArg.
     */
    override fun d(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedId = arg as Int?
                val flags = lookup as Map<*, *>
                val onStyleClick = type as Be.k_2<*, *>
                val index = indexArg as Int
                val composer = composerArg as O0.o_2
                var changed = changedArg as Int
                // Compose change flags for the index parameter
                if ((changed and 0x30) == 0) {
                    // 0x30 is 48, covering bits 16 and 32. Only when the caller set neither is one
                    // chosen from composer.d(index), so a value already supplied is kept.
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                var isSelected = false
                // 0x91 keeps bits 1, 16 and 128. The test is false only when that masked value is
                // exactly 144; for example changed = 146 gives 144, and the body then falls to
                // composer.S().
                if (composer.P(changed and 1, (changed and 0x91) != 144)) {
                    val style = styles[index] as ArtStyle
                    val id = style.id
                    // A null selectedId selects nothing.
                    if (selectedId != null && selectedId == id) {
                        isSelected = true
                    }
                    val name = style.name
                    val isMarked = selected.contains(name)
                    // Only an explicit false disables a style; a missing key or a null value
                    // leaves it enabled.
                    val isEnabled = flags[style.id] != false
                    // The click lambda is rebuilt only when composer.f flags onStyleClick or style
                    // as changed, or the slot still holds O0.k_2.a. Otherwise the stored one is
                    // reused.
                    val lambdaChanged = composer.f(onStyleClick) or composer.f(style)
                    var onClick = composer.K()
                    if (lambdaChanged || onClick === O0.k_2.a) {
                        onClick = StyleClickLambda(onStyleClick, style, 0)
                        composer.j0(onClick)
                    }
                    ArtStyleComposablesKt.ArtStyleItem(
                        style,
                        catelog,
                        isEnabled,
                        isSelected,
                        isMarked,
                        onClick as Be.a_2<ne.C_2>,
                        composer,
                        0
                    )
                } else {
                    composer.S()
                }
            }
            3 -> {
                val loadingState = arg as O0.a0_2<Boolean>
                val viewModel = lookup as SavedViewModel
                val navController = type as NavHostController
                val page = indexArg as Int
                val composer = composerArg as O0.o_2
                val empty = O0.k_2.a
                // Page 0 shows styles with the third argument false, and page 1 shows selected
                // with it true. Any other page emits only an empty group.
                if (page != 0) {
                    if (page != 1) {
                        composer.Y(1547502133)
                        composer.p(false)
                    } else {
                        composer.Y(1547195543)
                        val loading = loadingState.value
                        // The click lambda depends only on viewModel and navController. The page
                        // is fixed by the last argument to SavedItemClickLambda.
                        val lambdaChanged = composer.h(viewModel) or composer.h(navController)
                        var onClick = composer.K()
                        if (lambdaChanged || onClick === empty) {
                            onClick = SavedItemClickLambda(viewModel, navController, 1)
                            composer.j0(onClick)
                        }
                        SavedScreenUtils.SavedItemsGrid(
                            selected,
                            catelog,
                            true,
                            loading,
                            onClick as Be.k_2<*, *>,
                            composer,
                            384
                        )
                        composer.p(false)
                    }
                } else {
                    composer.Y(1546556726)
                    val loading = loadingState.value
                    val lambdaChanged = composer.h(viewModel) or composer.h(navController)
                    var onClick = composer.K()
                    if (lambdaChanged || onClick === empty) {
                        onClick = SavedItemClickLambda(viewModel, navController, 0)
                        composer.j0(onClick)
                    }
                    SavedScreenUtils.SavedItemsGrid(
                        styles,
                        catelog,
                        false,
                        loading,
                        onClick as Be.k_2<*, *>,
                        composer,
                        384
                    )
                    composer.p(false)
                }
            }
            else -> throw IllegalStateException("StyleItemLambda kind $kind is built")
        }
        return ne.C_2.a
    }
}
