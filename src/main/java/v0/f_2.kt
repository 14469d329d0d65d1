package v0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Foundation's `LazyListScope` under its shrunk name, as the decompiled list bodies take it: they
 * cast their argument to this type and add items through [q], so their callers hand them the
 * real scope wrapped in this class.
 */
class f_2(scope: LazyListScope) : LazyListScope by scope {
    companion object {
        /** `items(count) { index -> content(index) }`, [content] being a compiled item lambda (scope, index). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun q(scope: f_2, count: Int, content: Any) =
            scope.items(count) { index -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, index, currentComposer, 0) }
    }

    /**
     * `items(count, key, contentType) { index -> content(index) }`, [content] being a compiled item
     * lambda (scope, index).
     */
    @Suppress("UNCHECKED_CAST")
    fun p(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: Any) =
        items(count, key, contentType) { index ->
            // A composable lambda object is called through its own interface (its arity checks fail).
            if (content is ComposableLambda) content.invoke(this, index, currentComposer, 0)
            else (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, index, currentComposer, 0)
        }
}
