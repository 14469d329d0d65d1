package launcher

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Measures and lays out every Compose view in [windows]. On a device the next frame's draw does
 * it; the host draws no frames, so a screen composed after the first layout (a new navigation
 * destination) would stay unmeasured, without its content and texts.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun layOutCompose(windows: List<View>) = windows.forEach { window ->
    forEachView(window) { if (it is ViewRootForTest) it.measureAndLayoutForTest() }
}

/** The semantics nodes of every Compose view in [windows], in tree order. */
fun composeNodes(windows: List<View>): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        all += node
        node.children.forEach(::walk)
    }
    windows.forEach { window -> forEachView(window) { if (it is ViewRootForTest) walk(it.semanticsOwner.unmergedRootSemanticsNode) } }
    return all
}

private fun forEachView(view: View, action: (View) -> Unit) {
    action(view)
    if (view is ViewGroup) (0 until view.childCount).forEach { forEachView(view.getChildAt(it), action) }
}
