/*
 * Carries the locals and result of ArtGenerateViewModel.generate across suspensions. invokeSuspend
 * stores the result, sets the top bit of label, and calls generate again with null, false, null
 * and this continuation.
 */
package co.garrebex.base.ui.features.art_generate

import kotlin.jvm.internal.A_2

/* Continuation holding the suspended state of ArtGenerateViewModel.generate */
class ArtGenerateContinuation(viewModel: ArtGenerateViewModel, completion: te.c_2) : te.c_2(completion) {
    var callback: Be.k_2? = null
    var firstRef: A_2? = null
    var results: List<*>? = null
    var secondRef: A_2? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0
    val viewModel: ArtGenerateViewModel = viewModel

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ArtGenerateViewModel.generate(viewModel, null, false, null, this)
    }
}
