package holder

/** Holds the loaded ad of one format until it is shown, and whether it is on screen now. */
open class AdHolder<T : Any> {
    /** The loaded ad; null before a load and after the ad was shown (an ad shows once). */
    @Volatile
    var ad: T? = null

    /** True while the ad is on screen. */
    @Volatile
    var isShowing: Boolean = false
}
