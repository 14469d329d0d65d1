package viewmodels

import androidx.lifecycle.SavedStateHandle
import co.garrebex.base.FragmentProviders
import co.garrebex.base.ServiceComponentImpl
import co.garrebex.base.SingletonComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Hilt's view-model component builder (ViewModelCBuilder): Hilt's view-model factory builds one
 * component per view model with it, a FragmentProviders over [singleton] and [retained].
 */
class ViewModelCBuilder(
    private val singleton: SingletonComponent,
    private val retained: ServiceComponentImpl,
) : ViewModelComponentBuilder {

    // No view model of the graph takes a SavedStateHandle or the view-model lifecycle, so the
    // component needs neither.
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent = FragmentProviders(singleton, retained)
}
