package co.garrebex.base.ui.features.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration

/**
 * The countdown composables of [HomeSection] under the holder name their restart block
 * ([TimedArtAction]) calls them by. Java passes a [Duration] as its raw long, so each member keeps
 * a plain JVM name instead of the mangled one.
 */
object PersistentListContent {
    /** [co.garrebex.base.ui.features.home.AnimatedCountdownTimer]. */
    @JvmStatic
    @JvmName("AnimatedCountdownTimer")
    @Composable
    fun AnimatedCountdownTimer(modifier: Modifier, remainingTime: Duration, variant: Int) =
        co.garrebex.base.ui.features.home.AnimatedCountdownTimer(modifier, remainingTime, variant)

    /** [co.garrebex.base.ui.features.home.CountdownTimer]. */
    @JvmStatic
    @JvmName("CountdownTimer")
    @Composable
    fun CountdownTimer(modifier: Modifier, remainingTime: Duration, variant: Int) =
        co.garrebex.base.ui.features.home.CountdownTimer(modifier, remainingTime, variant)
}
