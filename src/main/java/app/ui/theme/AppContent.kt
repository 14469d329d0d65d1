package app.ui.theme

import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.NavHostContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.SplashRoute

/**
 * The app's screens: the navigation graph (NavHostContent), starting at the splash screen. Back
 * first closes the drawer of [drawerState] when it is open, in [scope].
 */
@Composable
fun AppContent(drawerState: DrawerState, scope: CoroutineScope) {
    val navController = rememberNavController()
    BackHandler(enabled = drawerState.isOpen) {
        scope.launch { drawerState.close() }
    }
    NavHost(navController = navController, startDestination = SplashRoute.NAVIGATION) {
        NavHostContent(navController, 0)(this)
    }
}
