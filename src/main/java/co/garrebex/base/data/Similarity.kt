/*
 * Defines three serializable similarity levels: strong, normal and weak.
 */
package co.garrebex.base.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep @Serializable enum class Similarity { STRONG, NORMAL, WEAK }
