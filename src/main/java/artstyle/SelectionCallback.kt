package artstyle

/**
 * UiActionDispatcher under the name the face-swap builder's content builds it by (branch 16, a
 * picked user face mapped onto the selected template face).
 */
typealias SelectionCallback = app.art.ui.UiActionDispatcher
