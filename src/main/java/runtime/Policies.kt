package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The Compose runtime's snapshot mutation policies under the name app.input.StateLambda reads. */
object Policies {
    /** The policy mutableStateOf uses when none is given: structural equality. */
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
