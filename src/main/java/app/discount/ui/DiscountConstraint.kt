/*
 * A constraint object passed to constrainAs that anchors a badge to a given reference rather than
 * the parent. The left variant links start and top, the right variant links end and top, each with
 * -8.dp and -5.dp margins.
 */
package app.discount.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DiscountConstraint(
    private val isLeft: Boolean,
    private val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        if (isLeft) {
            scope.start.linkTo(header.start, -8.dp)
            scope.top.linkTo(header.top, -5.dp)
        } else {
            scope.end.linkTo(header.end, -8.dp)
            scope.top.linkTo(header.top, -5.dp)
        }
    }
}
