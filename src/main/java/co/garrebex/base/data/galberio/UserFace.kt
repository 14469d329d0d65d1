/*
 * Stores the path of a user face image with its creation time; createdAt defaults to the clock at
 * construction, in epoch milliseconds.
 */
package co.garrebex.base.data.galberio

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import kotlinx.serialization.Serializable
import java.util.Calendar

@Keep
@Serializable
@Entity
data class UserFace(
    @Id
    var id: Long = 0L,
    val imageFile: String = "",
    val createdAt: Long = Calendar.getInstance().timeInMillis,
)
