package app.monitor

import app.ui2.AppUiUtils

// Returns the two position values of the state as a list.
object DimensionSumFunction : Function2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        // p1 is ignored; p2 must be a ScreenState or this cast throws ClassCastException.
        val screenState = p2 as ScreenState

        return AppUiUtils.listOfArgs(
            screenState.firstVisibleItemIndex,
            screenState.firstVisibleItemScrollOffset
        )
    }
}
