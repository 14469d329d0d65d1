package imageload

import items.Item
import pairs.PairHandler

/**
 * The kinds of [CallbackHandler] other than 0, moved as they are: an `items.Item` and a
 * `pairs.PairHandler` that exist nowhere. Same constructor and `when`.
 */
class CallbackHandlerUnbuilt(
    private val kind: Int,
    private val target: Any,
    private val continuation: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val second = value as Item
                val handler = target as PairHandler
                val first = continuation as Item
                handler.handle(first, second)
                return Unit
            }
        }
    }
}
