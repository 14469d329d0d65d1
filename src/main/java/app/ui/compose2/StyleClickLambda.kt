package app.ui.compose2

/** A style cell's click (kinds 0 and 1 alike): hands [style] to [onStyleClick]. */
class StyleClickLambda(
    private val onStyleClick: Function1<*, *>,
    private val style: Any?,
    @Suppress("unused") private val kind: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (onStyleClick as Function1<Any?, Any?>).invoke(style)
}
