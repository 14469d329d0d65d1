package navigation

/** [Screens] under the name the intro uses. */
typealias Routes = Screens
