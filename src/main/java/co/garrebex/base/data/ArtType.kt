package co.garrebex.base.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Each type string equals its constant name, so either form serializes identically.
 */
@Keep
@Serializable
enum class ArtType(val type: String) {
  /** Text to Image. */
  TXT_IMG("TXT_IMG"),

  /** Image to Image. */
  IMG_IMG("IMG_IMG"),

  /** Face Swap. */
  FACE_SWAP("FACE_SWAP"),

  /** AI Editor. */
  AI_EDITOR("AI_EDITOR"),
}
