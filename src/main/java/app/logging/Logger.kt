package app.logging

/** The app's Timber log ([logging.Logger]) under the name LazyTaskRunner reaches it by. */
object Logger {
    /** `Logger.shared.log(tag)` sets the tag of the next log line. */
    @JvmField
    val shared: logging.Logger = logging.Logger

    /** The same log under the name DispatchLambda's logging kinds reach it by. */
    @JvmField
    val instance: logging.Logger = logging.Logger
}
