package co.garrebex.base.ui.features.splash

/** The splash screen's one event, starting up with the activity, under the name its view model takes. */
typealias SplashEvent = InitActivityState
