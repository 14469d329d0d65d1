package r4

/** Navigation Compose's `ComposeNavigator` under its shrunk name. */
typealias g_2 = androidx.navigation.compose.ComposeNavigator
