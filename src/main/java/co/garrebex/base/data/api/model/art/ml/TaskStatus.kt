package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Some wire strings differ from the constant names, so match on status, not name.
 */
@Keep
@Serializable
enum class TaskStatus(val status: String) {
    TO_DO("TO_DO"),
    IN_PROGRESS("INPROGRESS"),
    FINISHED("FINISHED"),
    CANCEL("CANNCEL"),
    FAILED("FAILED"),
    PENDING("PENDDING")
}
