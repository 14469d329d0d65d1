/*
 * Supplies a new ScreenState built with two zero arguments on each call.
 */
package app.monitor

object ScreenStateFactory : Function0<ScreenState> {
    override fun invoke(): ScreenState {
        return ScreenState(0, 0)
    }
}
