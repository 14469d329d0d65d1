package co.garrebex.base.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** server. */
@Keep
@Serializable
enum class Server {
  /** wb server. */
  WB,

  /** at server. */
  AT,

  /** ml server. */
  ML,
}
