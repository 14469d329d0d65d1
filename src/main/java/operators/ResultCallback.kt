package operators

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A shrunk lambda class of activity-result callbacks ([variant] picks the body). 14 is
 * MainActivity's: the activity registers its request but never launches it, so no result comes.
 */
class ResultCallback(private val variant: Int) : ActivityResultCallback<ActivityResult> {

    init {
        require(variant == 14) { "No result callback has case $variant" }
    }

    override fun onActivityResult(result: ActivityResult) = Unit
}
