package savedstate

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Hilt's saved-state-handle holder of an activity-retained component under the app's name: keeps
 * the activity's view-model creation [extras] while the activity lives (MainActivity sets them in
 * onCreate and clears them in onDestroy). [isComponentActivity] is false for an activity that
 * has no view-model store of its own, which must not set extras.
 */
class ViewModelStoreHolder(val isComponentActivity: Boolean) {
    var extras: CreationExtras? = null
}
