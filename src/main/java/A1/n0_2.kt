package A1

/**
 * A lazy list's key function over [items] (an R8-merged lambda class; [kind] 20 is the flash
 * mode list): the key of the item at an index, as [selector] gives it.
 */
class n0_2(private val kind: Int, private val selector: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
