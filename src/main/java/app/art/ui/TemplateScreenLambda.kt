/*
 * Reacts to a nullable Uri for a template screen. For kinds other than 0 and 1, a non-null value
 * first has Xf.H_2.B called with the scope, Dispatchers.Main and a block building
 * ShowErrorCoroutine from the two state holders and the context. It then sends
 * ClearRemoveWaterMark, keyed by TemplateUnlocks.keyFor of the template, to the ad-unlock view
 * model.
 */
package app.art.ui

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.net.Uri
import camera.TemplateUnlocks
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.template_detail.ShowErrorCoroutine
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.ClearRemoveWaterMark
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers

class TemplateScreenLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val paramA: Any?,
    private val valueState: O0.a0_2<Any?>,
    private val paramB: Any?,
    private val outerState: O0.a0_2<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 are in TemplateScreenLambdaUnbuilt, out of the build.
            0, 1 -> throw IllegalArgumentException("TemplateScreenLambda kind $kind is not in the build")
            else -> {
                val coroutineScope = firstArg as CoroutineScope
                val adUnlockedViewModel = secondArg as AdUnlockedViewModel
                val promptTemplate = paramA as PromptTemplate
                val context = paramB as Context

                // A non-Uri argument fails this cast, and null ends the call with no effect.
                val uri = p1 as Uri?
                if (uri != null) {
                    Xf.H_2.B(
                        coroutineScope,
                        Dispatchers.Main,
                        { ShowErrorCoroutine(valueState as MutableState<String>, context, outerState as MutableState<Boolean>) },
                        2
                    )
                    // Sent only after Xf.H_2.B returns, once per non-null Uri.
                    adUnlockedViewModel.onAction(
                        ClearRemoveWaterMark(
                            TemplateUnlocks.keyFor(promptTemplate)
                        )
                    )
                }
            }
        }
    }
}
