/*
 * Indexes items by the numeric argument, throwing when it is out of range, and returns null.
 */
package app.art.ui

class ListItemAccessor(private val items: List<Any>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        items[(arg as Number).toInt()]
        return null
    }
}
