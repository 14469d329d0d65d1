package app.camera

import A1.q0_2
import android.content.Context
import co.garrebex.base.SingletonComponent
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * A shrunk lambda class (R8 merged several into it; [variant] picks the body) of which the app
 * reaches one body: 24, the supplier of the application's component (Hilt's component supplier
 * in the application), which builds the singleton component over [owner], the application.
 */
class ComponentCreator(private val owner: Any, private val variant: Int) : ComponentSupplier {

    init {
        require(variant == 24) { "No component supplier has case $variant" }
    }

    override fun get(): Any = SingletonComponent(q0_2(owner as Context))
}
