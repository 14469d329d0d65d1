/*
 * Renders the feedback form's body into a lazy list as one item: a title, a wrapping row of
 * pill-shaped reason toggles and, when OTHER is picked, a comment field. No state lives here. The
 * caller owns the selected-reason list, the comment text and the focus requester, and clicks and
 * typing write straight into them. Because those are snapshot state, each write recomposes the
 * pills and the field, so every read of selectedReasons.contains reflects the latest toggle.
 */
package co.garrebex.base.ui.features.result.feedback

import co.garrebex.base.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.art.ui.SearchBarWithHint
import components.VerticalSpacer
import theme.ArtColors
import theme.artTypography

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever lazy-list content is
 * expected, since Kotlin treats that type and LazyListScope.() -> Unit as interchangeable.
 */
class FeedbackContentLambda(
    private val selectedReasons: SnapshotStateList<FeedbackReasonList>,
    private val commentState: MutableState<TextFieldValue>,
    private val focusRequester: FocusRequester,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(scope: LazyListScope) {
        // The whole form is a single item, so it scrolls as one block rather than one row per
        // reason.
        scope.item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ArtColors.Surface)
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.feedback_title),
                    modifier = Modifier,
                    style = artTypography().title.copy(
                        fontSize = 16.sp,
                        fontWeight = O1.t_2.h
                    )
                )
                VerticalSpacer()
                FlowRow(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // This list fixes which reasons are offered and the order of the pills; a
                    // FeedbackReasonList constant left out of it has no toggle in this form.
                    listOf(
                        FeedbackReasonList.SEXUAL_CONTENT_OR_NUDITY,
                        FeedbackReasonList.CONFUSING_VISUALS,
                        FeedbackReasonList.CULTURAL_SENSITIVITY,
                        FeedbackReasonList.RACISM,
                        FeedbackReasonList.OTHER
                    ).map { reason ->
                        Box(
                            modifier = Modifier
                                .background(
                                    if (selectedReasons.contains(reason)) ArtColors.PrimaryMax else Color.Transparent,
                                    RoundedCornerShape(100)
                                )
                                .border(
                                    1.5.dp,
                                    if (selectedReasons.contains(reason))
                                        Color.Transparent
                                    else
                                        ArtColors.PrimaryMax.copy(alpha = 0.2f),
                                    RoundedCornerShape(100)
                                )
                                .clip(RoundedCornerShape(100))
                                .clickable {
                                    // Adding only when absent keeps each reason in the list at
                                    // most once, so a second tap removes it instead of duplicating
                                    // it; for example, tapping RACISM twice leaves selectedReasons
                                    // as it was before.
                                    if (selectedReasons.contains(reason)) {
                                        selectedReasons.remove(reason)
                                    } else {
                                        selectedReasons.add(reason)
                                    }
                                }
                                .padding(10.dp)
                        ) {
                            // Label resource chosen by the reason's declaration order
                            val labelRes = when (reason.ordinal) {
                                // The when relies on FeedbackReasonList's declaration order, so
                                // reordering or inserting enum constants would attach the wrong
                                // label, and a constant with ordinal 5 or more throws
                                // NoWhenBranchMatchedException.
                                0 -> R.string.feedback_reason_sexual_content
                                1 -> R.string.feedback_reason_confusing_visuals
                                2 -> R.string.feedback_reason_cultural_sensitivity
                                3 -> R.string.feedback_reason_racism
                                4 -> R.string.feedback_reason_other
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // A selected pill is filled with PrimaryMax, has a transparent border
                            // and shows Background-colored text; an unselected one is transparent
                            // with a faint PrimaryMax border at alpha 0.2 and PrimaryMax text.
                            Text(
                                text = stringResource(labelRes),
                                style = artTypography().body.copy(
                                    color = if (selectedReasons.contains(reason)) ArtColors.Background else ArtColors.PrimaryMax,
                                    fontSize = 14.sp,
                                    fontWeight = O1.t_2.f
                                )
                            )
                        }
                    }

                    // Deselecting OTHER hides the field but leaves commentState untouched, so
                    // earlier text comes back when OTHER is selected again.
                    if (selectedReasons.contains(FeedbackReasonList.OTHER)) {
                        // Edits and the clear action write back into the shared commentState,
                        // which the caller reads; clearing sets an empty TextFieldValue, which
                        // also puts the cursor back at the start.
                        SearchBarWithHint(
                            value = commentState.value,
                            hint = stringResource(R.string.feedback_comment_hint),
                            textStyle = artTypography().body.copy(
                                fontSize = 14.sp,
                                fontWeight = O1.t_2.e
                            ),
                            focusRequester = focusRequester,
                            onValueChange = {
                                commentState.value = it
                            },
                            onClear = {
                                commentState.value = TextFieldValue("")
                            }
                        )
                    }
                }
            }
        }
    }
}
