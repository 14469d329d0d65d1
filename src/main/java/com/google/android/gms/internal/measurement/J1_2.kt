package com.google.android.gms.internal.measurement

import app.routing.ROUTE_ARGUMENT
import app.navigation.AppScreen
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Shrunk holder of Compose helpers; [a] is `LazyVerticalGrid`. */
object J1_2 {
    /**
     * `LazyVerticalGrid` in the argument order of its shrunk calls. A null [state], [flingBehavior]
     * or [userScrollEnabled] takes the grid's default; [composer], [changed] and [defaults] are the
     * caller's bookkeeping and are not needed here.
     */
    @Composable
    @JvmStatic
    fun a(
        columns: GridCells,
        modifier: Modifier = Modifier,
        state: LazyGridState? = null,
        contentPadding: PaddingValues = PaddingValues(),
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        flingBehavior: FlingBehavior? = null,
        reverseLayout: Boolean = false,
        userScrollEnabled: Boolean? = null,
        content: LazyGridScope.() -> Unit,
        composer: Composer = currentComposer,
        changed: Int = 0,
        defaults: Int = 0,
    ) {
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier,
            state = state ?: rememberLazyGridState(),
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled = userScrollEnabled ?: true,
            content = content,
        )
    }

    /**
     * The route pattern [screen] is registered under: its route with the optional JSON argument,
     * e.g. `home_screen?parametersArg={parametersArg}`.
     */
    @JvmStatic
    fun l(screen: AppScreen): String = "${screen.route}?$ROUTE_ARGUMENT={$ROUTE_ARGUMENT}"
}
