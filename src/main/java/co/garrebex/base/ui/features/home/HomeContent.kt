/*
 * Composable content holder that renders one of several blocks, chosen by type when invoke runs.
 * The Shape/Context constructor always sets type 1, the support card. The ScrollableState/items
 * constructor passes the caller's type through, and any value other than 0 or 1 renders the
 * two-column grid. The stateOrShape and contextOrItems fields are reused by every block and cast
 * back inside invoke, so the constructor used must match the type or a ClassCastException follows.
 * Row click handlers are action objects held in remember and keyed on their inputs.
 */
package co.garrebex.base.ui.features.home

import co.garrebex.base.R
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.base.ui.features.setting.SettingsOptionRow
import co.garrebex.base.ui.features.setting.firstRowIcon
import co.garrebex.base.ui.features.setting.lastRowIcon
import co.garrebex.base.ui.features.setting.secondRowIcon
import co.garrebex.base.ui.features.setting.supportRowIcon
import app.art.ui.LinkActions as ContextActions
import com.facebook.appevents.o_2
import com.google.android.gms.internal.measurement.J1_2
import components.ScopeLambdas
import components.VerticalSpacer
import theme.AppColors
import theme.AppTypography

// Several content blocks share this class; [type] selects the one that runs.
class HomeContent private constructor(
    private val type: Int,
    private val stateOrShape: Any?,
    private val contextOrItems: Any?,
    private val isPremium: Boolean,
    private val navController: NavController,
) {
    /**
     * Hard-wires type 1 so the shape and context sit in the fields that the support branch casts.
     */
    constructor(shape: Shape, context: Context, isPremium: Boolean, navController: NavController) :
        this(1, shape, context, isPremium, navController)

    /**
     * The grid branch casts items to ArrayList and state to LazyGridState, so the arguments must
     * be those concrete types.
     */
    constructor(isPremium: Boolean, state: ScrollableState, items: List<*>, navController: NavController, type: Int) :
        this(type, state, items, isPremium, navController)

    /**
     * The support branch ignores scope, while the grid branch requires it to be PaddingValues.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (type) {
            1 -> {
                val shape = stateOrShape as Shape
                val context = contextOrItems as Context
                VerticalSpacer(24.dp)
                Text(
                    text = stringResource(R.string.settings_support),
                    style = AppTypography.current().subtitle.copy(color = AppColors.palette.text.copy(alpha = 0.47f)),
                )
                VerticalSpacer(8.dp)
                // Background and border share one shape, so the 1.5 dp outline follows the card's
                // corners.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(AppColors.palette.cardBackground, shape)
                            .border(1.5.dp, AppColors.palette.border.copy(alpha = 0.56f), shape),
                ) {
                    // Keyed on context, the action is built once per context and survives
                    // recomposition; the two rows differ only in the integer passed to
                    // ContextActions.
                    val openFirst = remember(context) { ContextActions(context, 5) }
                    SettingsOptionRow(
                        title = stringResource(R.string.settings_rate_us),
                        onClick = { openFirst() },
                        icon = firstRowIcon,
                    )
                    val openSecond = remember(context) { ContextActions(context, 6) }
                    SettingsOptionRow(
                        title = stringResource(R.string.settings_share_app),
                        onClick = { openSecond() },
                        icon = secondRowIcon,
                    )
                    // Type 1 routes HomeActions to its e-mail branch, and keying on isPremium
                    // rebuilds it so the subject label tracks the premium state.
                    val contactSupport = remember(context, isPremium) { HomeActions(context, isPremium, 1) }
                    SettingsOptionRow(
                        title = stringResource(R.string.settings_contact_support),
                        onClick = { contactSupport() },
                        icon = supportRowIcon,
                    )
                    val navigate = remember(navController) { NavigationActions(navController, 9) }
                    // showDivider false leaves no separator after the final row.
                    SettingsOptionRow(
                        title = stringResource(R.string.settings_manage_subscription),
                        showDivider = false,
                        onClick = { navigate() },
                        icon = lastRowIcon,
                    )
                }
            }

            // 0 (the home pager): HomeContentUnbuilt (out of the build, see the README).
            0 -> {}

            else -> {
                // Both casts, and the bare cast of scope below, throw if the state constructor got
                // a different state type or the caller passed a non-PaddingValues scope.
                val gridState = stateOrShape as LazyGridState
                val items = contextOrItems as ArrayList<*>
                // The cast result is not stored; it only enforces the type.
                scope as PaddingValues
                // Children of this scrollable column are spaced 8 dp apart.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState(), enabled = true),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    o_2.a(null, isPremium, currentComposer, 0)
                    // The grid's item content is a ScopeLambdas instance that stays remembered
                    // until items or navController change; content applies it to the grid's scope.
                    val gridContent = remember(items, navController) { ScopeLambdas(23, items, navController) }
                    // The arguments ask for exactly two fixed columns, 12 dp gaps both ways, 16 dp
                    // side padding and the caller's grid state, with weight 1f taking the column's
                    // remaining height.
                    J1_2.a(
                        columns = GridCells.Fixed(2),
                        modifier =
                            Modifier
                                .weight(1f)
                                .navigationBarsPadding(),
                        state = gridState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = { gridContent(this) },
                    )
                }
            }
        }
    }
}
