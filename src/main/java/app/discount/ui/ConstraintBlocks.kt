/*
 * Shared constraint lambdas for constrainAs. spreadBlock pins an element to the parent's top and
 * start and gives it fillToConstraints width. Every other block links top to the parent with a
 * -5.dp margin, plus one horizontal edge with -8.dp.
 */
package app.discount.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstraintBlocks {
    val spreadBlock: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top, 0.dp)
        start.linkTo(parent.start, 0.dp)
        width = Dimension.fillToConstraints
    }
    /**
     * topBlock, endBlock and centerBlock hold identical start/top constraints, and startBlock,
     * bottomBlock and fallbackBlock share the end/top pair, so a call site gets one of only two
     * placements.
     */
    val topBlock: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start, -8.dp)
        top.linkTo(parent.top, -5.dp)
    }
    val startBlock: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end, -8.dp)
        top.linkTo(parent.top, -5.dp)
    }
    val endBlock: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start, -8.dp)
        top.linkTo(parent.top, -5.dp)
    }
    val bottomBlock: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top, -5.dp)
        end.linkTo(parent.end, -8.dp)
    }
    val centerBlock: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start, -8.dp)
        top.linkTo(parent.top, -5.dp)
    }
    val fallbackBlock: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end, -8.dp)
        top.linkTo(parent.top, -5.dp)
    }
}
