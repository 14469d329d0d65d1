package performance

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint
import androidx.annotation.RequiresApi

/**
 * The decoding load the app's videos ask of a decoder: the guide videos are at most full HD at 30
 * frames a second.
 */
@RequiresApi(29)
object PerformanceHelper {
    private var point: PerformancePoint? = null

    /** Builds the performance point once. */
    fun init() {
        if (point == null) point = PerformancePoint(1920, 1080, 30)
    }

    /** The performance point [init] built. */
    fun current(): PerformancePoint = point ?: PerformancePoint(1920, 1080, 30).also { point = it }
}
