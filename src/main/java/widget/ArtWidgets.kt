package widget

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/** The generating screen's widgets, called with the composer by hand as its content does. */
object ArtWidgets {
    /** The generating animation: the app's `motions/generating.json`, played in a loop. */
    @JvmStatic
    fun GeneratingAnimation(changed: Int, composer: Composer) {
        composer.call(changed) {
            val composition = rememberLottieComposition(LottieCompositionSpec.Asset("motions/generating.json"))
            val progress = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
            LottieAnimation(composition.value, { progress.progress })
        }
    }

    /** Runs [onAbandoned] once it is composed: the server gave up on the generation. */
    @JvmStatic
    fun AbandonedEffect(onAbandoned: () -> Any?, composer: Composer, changed: Int) {
        composer.call(changed) {
            LaunchedEffect(Unit) { onAbandoned() }
        }
    }
}
