/*
 * Lists selectable aspect ratios as width-to-height values and derives a label, an API parameter
 * and a sample pixel size from each entry. Lock status is read from remote config on every call.
 */
package co.garrebex.base.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.remoteconfig.RemoteConfigValues
import serialization.AppJson
import timber.log.Timber

@Keep
@Serializable
enum class Ratio(val ratio: Float) {
  R_ORIGINAL(0.0f),
  R_1_1(1.0f),
  R_3_4(0.75f),
  R_4_3(1.3333334f),
  R_9_16(0.5625f),
  R_16_9(1.7777778f);

  /**
   * R_16_9 becomes "16:9", and R_ORIGINAL becomes "Original".
   */
  fun displayName(): String =
    name
      .replace("R_", "")
      .replace("_", ":")
      .lowercase()
      .replaceFirstChar { it.uppercase() }

  /**
   * Only R_1_1 is shortened, to "ratio_1"; R_9_16 gives "ratio_9_16".
   */
  fun apiParamValue(): String =
    when (this) {
      R_1_1 -> "ratio_1"
      else -> name.replace("R_", "ratio_")
    }

  /**
   * Paired with sampleHeight so that width/height matches ratio, e.g. 768/1024 = 0.75; R_ORIGINAL
   * gives 0.
   */
  fun sampleWidth(): Int =
    when (this) {
      R_1_1 -> 1024
      R_3_4 -> 768
      R_4_3 -> 1024
      R_9_16 -> 768
      R_16_9 -> 1344
      R_ORIGINAL -> 0
    }

  fun sampleHeight(): Int =
    when (this) {
      R_1_1 -> 1024
      R_3_4 -> 1024
      R_4_3 -> 768
      R_9_16 -> 1344
      R_16_9 -> 768
      R_ORIGINAL -> 0
    }

  // Locked ratios come from remote config as a JSON list of enum names.
  fun isPremium(): Boolean {
    val lockedRatios: List<String> =
        try {
          val value = RemoteConfigValues.firebaseRemoteConfig.getString("format_locked")
          AppJson.json.decodeFromString(ListSerializer(String.serializer()), value)
        } catch (e: Exception) {
          Timber.tag(RemoteConfigValues.logTag)
          A.d_2.e()
          emptyList()
        }
    return lockedRatios.contains(name)
  }
}
