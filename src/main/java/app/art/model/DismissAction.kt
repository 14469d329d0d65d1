package app.art.model

/**
 * The capture-free dismiss callback of the offer's confirm dialog (ComposeContentLambda); [kind]
 * is the variant its caller names.
 */
class DismissAction(@JvmField val kind: Int) : () -> Unit {
    // It captures nothing, so its body has no state to change.
    override fun invoke() = Unit
}
