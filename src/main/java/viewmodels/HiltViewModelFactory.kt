package viewmodels

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.ipc.EntryPointResolver
import co.garrebex.base.ActivityEntryPoint
import co.garrebex.base.ComponentHolder
import co.garrebex.base.FragmentProviders

/**
 * The activity's view-model factory: a view model whose class is one of [viewModelKeys] is built
 * by the graph (the FragmentProviders holder of its id); any other class goes to [delegate].
 */
class HiltViewModelFactory(
    private val viewModelKeys: Sd.b_2,
    private val delegate: ViewModelProvider.Factory,
    private val components: ComponentHolder,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        fromGraph(modelClass) ?: delegate.create(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fromGraph(modelClass) ?: delegate.create(modelClass)

    /** A new [modelClass] from the graph, or null when the graph does not build that class. */
    private fun <T : ViewModel> fromGraph(modelClass: Class<T>): T? {
        if (viewModelKeys[modelClass] != true) return null
        // As in Hilt, every view model gets a view-model component of its own.
        val providers = FragmentProviders(components.component, components.parentComponent)
        // The keys are listed in ViewModelFactory's id order, which is the holders' order.
        val id = viewModelKeys.classNames.indexOf(modelClass.name)
        return modelClass.cast(providers.holders()[id].get())
    }

    companion object {
        /**
         * The factory of [activity]'s graph over [delegateFactory], for a view-model store owner
         * of that activity (a screen's back-stack entry): the graph's view models come from the
         * activity's components, any other class from [delegateFactory].
         */
        @JvmStatic
        fun createInternal(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
            val injector = EntryPointResolver.get(HiltMarker::class.java, activity) as ActivityEntryPoint
            val components = ComponentHolder(injector.singletonComponent, injector.fragmentProviders)
            return HiltViewModelFactory(injector.viewModelKeys(), delegateFactory, components)
        }
    }
}
