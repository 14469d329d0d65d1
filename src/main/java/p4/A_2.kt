package p4

/** Media3's `PlayerView` under its shrunk name. */
typealias A_2 = androidx.media3.ui.PlayerView
