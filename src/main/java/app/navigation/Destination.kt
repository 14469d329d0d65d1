package app.navigation

/** The app's screens ([navigation.Screens]) under the name some handlers use. */
typealias Destination = navigation.Screens
