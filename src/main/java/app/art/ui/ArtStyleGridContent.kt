package app.art.ui

/** The style picker's grid content, [StyleGridContent]. */
typealias ArtStyleGridContent = StyleGridContent
