package app.ui.common

/**
 * The key of a lazy list item (an R8-merged selector; [kind] 1 is the camera's flash modes): the
 * item's name, so each mode keeps its slot when the list changes.
 */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as Enum<*>).name
}
