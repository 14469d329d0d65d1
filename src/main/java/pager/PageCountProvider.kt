package pager

/** A pager's page count: one page per item of [items] ([kind] 4: the result's pictures). */
class PageCountProvider(private val items: List<*>, private val kind: Int) : () -> Int {
    override fun invoke(): Int = items.size
}
