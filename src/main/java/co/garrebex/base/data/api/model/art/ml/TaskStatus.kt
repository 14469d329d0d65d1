package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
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
    PENDING("PENDDING");

    companion object {
        /**
         * The enum serializer by constant name (TO_DO, IN_PROGRESS, ...), not by [status]; it is
         * the one the plugin's serializer() returns.
         */
        fun createSerializer(): KSerializer<TaskStatus> = serializer()
    }
}
