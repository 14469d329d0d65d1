package co.garrebex.base.ui.features.home

/** [HomeNavigationAction] under the names the settings bodies build it by (HomeContent, HomeSheetContent). */
typealias NavigationActions = HomeNavigationAction

/** [HomeNavigationAction] under the name the settings header builds it by (upgrade 8, back 10). */
typealias NavControllerAction = HomeNavigationAction
