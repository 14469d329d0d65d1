package inject

import androidx.lifecycle.ViewModel
import co.garrebex.base.ServiceComponentImpl
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import savedstate.ViewModelStoreHolder

/**
 * Hilt's activity-retained component view model under the app's name: kept in the activity's
 * view-model store, it carries the activity-retained [component] and its [holder] across
 * configuration changes.
 */
class ComponentSupplier(val component: ServiceComponentImpl, val holder: ViewModelStoreHolder) : ViewModel() {

    override fun onCleared() {
        // As in Hilt: the activity-retained lifecycle ends when the activity is finished for good.
        (component.activityRetainedLifecycle as RetainedLifecycleImpl).dispatchOnCleared()
    }
}
