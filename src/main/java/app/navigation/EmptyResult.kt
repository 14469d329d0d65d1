package app.navigation

/**
 * What a screen leaves with when it has nothing to hand back: `D1_2.r(navController, EmptyResult)`
 * pops the screen on top (the editor's back check, the subscription screen after a purchase).
 */
object EmptyResult
