/*
 * Lists task states, each paired with its lowercase string form.
 */
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep

@Keep
enum class TaskState(val state: String) {
    COMPLETED("completed"),
    FAILED("failed"),
    GENERATING("generating"),
    PENDING("pending");
}
