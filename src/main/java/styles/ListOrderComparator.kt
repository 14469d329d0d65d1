package styles

import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * Orders styles by the position of their name in [order] (a remote-config order list); styles it
 * does not name come after, in their own order. [variant] is the shrunk lambda's index: both uses
 * (0 for server styles, 2 for ML styles) order by name.
 */
class ListOrderComparator(private val order: List<String>, private val variant: Int) : Comparator<ArtStyle> {
    override fun compare(a: ArtStyle, b: ArtStyle): Int = rank(a).compareTo(rank(b))

    private fun rank(style: ArtStyle): Int = order.indexOf(style.name).let { if (it < 0) Int.MAX_VALUE else it }
}
