package co.garrebex.base.ui.features.home

import androidx.compose.runtime.mutableStateOf
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.api.model.art.ml.GalbeRioMore

/**
 * Each call builds a new value for its index, including new state holders. Callers must keep the
 * result to share state. The indexes whose values need classes that exist nowhere are in
 * [LazyProviderUnbuilt], out of the build.
 */
internal class LazyProvider(private val providerIndex: Int) : () -> Any? {
    /**
     * Any index not listed, including negative ones, falls through to
     * GalbeRioMore.firstChildSerializer.
     */
    override fun invoke(): Any? = when (providerIndex) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf(false)
        3 -> 2
        4 -> Ratio.serializer()
        5 -> mutableStateOf(-1L)
        6 -> mutableStateOf(false)
        9 -> mutableStateOf(0f)
        11 -> mg.C_2(mg.n0_2.a, mg.n0_2.a, 1)
        12 -> ArtType.serializer()
        // The timestamp is read on each invocation, not when the provider is created.
        13 -> System.currentTimeMillis()
        // Index 14 deliberately yields null.
        14 -> null
        28 -> GalbeRioMore.secondChildSerializer()
        // The indexes moved to LazyProviderUnbuilt (out of the build) throw instead of falling
        // through to the last case.
        2, 7, 8, 10, in 15..27 -> throw IllegalStateException("LazyProvider $providerIndex is not in the build")
        else -> GalbeRioMore.firstChildSerializer()
    }
}
