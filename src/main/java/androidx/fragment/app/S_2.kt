package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * AndroidX's activity-result contracts, which the shrinker merged into one class; [variant] picks
 * the contract. 4, MainActivity's, is StartActivityForResult: an intent in, the activity's
 * result out.
 */
class S_2(val variant: Int) : ActivityResultContract<Intent, ActivityResult>() {

    private val contract = when (variant) {
        4 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("No activity-result contract has case $variant")
    }

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
